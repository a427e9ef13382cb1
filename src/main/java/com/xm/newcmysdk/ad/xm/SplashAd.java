/*
 * The Xiaomi splash source, handing XMAd the XiaomiAd.SPLASH kind.
 */
package com.xm.newcmysdk.ad.xm;

import com.xm.cmycontrol.adsource.ISplashAd;

import standin.XiaomiAd;

public class SplashAd extends XMAd implements ISplashAd {
    public SplashAd() {
        super(XiaomiAd.SPLASH);
    }
}
