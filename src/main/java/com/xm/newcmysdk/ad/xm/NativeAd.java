/*
 * The Xiaomi native source, handing XMAd the XiaomiAd.NATIVE kind.
 */
package com.xm.newcmysdk.ad.xm;

import com.xm.cmycontrol.adsource.INativeAd;

import standin.XiaomiAd;

public class NativeAd extends XMAd implements INativeAd {
    public NativeAd() {
        super(XiaomiAd.NATIVE);
    }
}
