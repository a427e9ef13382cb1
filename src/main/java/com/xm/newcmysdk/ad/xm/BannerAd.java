/*
 * The Xiaomi banner source, handing XMAd the XiaomiAd.BANNER kind.
 */
package com.xm.newcmysdk.ad.xm;

import com.xm.cmycontrol.adsource.IBannerAd;

import standin.XiaomiAd;

public class BannerAd extends XMAd implements IBannerAd {
    public BannerAd() {
        super(XiaomiAd.BANNER);
    }
}
