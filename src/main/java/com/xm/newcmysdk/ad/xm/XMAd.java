/*
 * Adapts one Xiaomi ad object to IAd. init keeps the listener and position ID, loadAd builds a
 * fresh XiaomiAd of the subclass's kind with this object as its listener and loads it, and showAd
 * puts that ad in a container. Each Xiaomi callback is passed on to the AdLifecycle from init,
 * with this object as the ad, so init must come before loadAd.
 */
package com.xm.newcmysdk.ad.xm;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IAd;
import com.xm.smallprograminterface.Log;

import standin.XiaomiAd;

/**
 * A Xiaomi ad source over the Xiaomi ad SDK; each subclass names its kind.
 */
abstract class XMAd implements IAd, XiaomiAd.Listener {
    private static final String TAG = "CMY_XM";
    private final int type;
    private AdLifecycle adLifecycle;
    /**
     * Empty until init, so loading before init requests an empty ID.
     */
    private String posId = "";
    private XiaomiAd ad;

    XMAd(int type) {
        this.type = type;
    }

    @Override
    public void init(Activity mActivity, AdLifecycle adLifecycle, String posId) {
        Log.d(TAG, "xm init, type = " + type + ", id = " + posId);
        this.adLifecycle = adLifecycle;
        this.posId = posId;
    }

    @Override
    public void loadAd() {
        // A new XiaomiAd is made on each load, so reloading drops the previous ad.
        ad = new XiaomiAd(type, this);
        ad.load(posId);
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        // ad is set only by loadAd, so showAd must follow it; CMYSDK calls showAd from onAdReady.
        ad.show(adContainer);
    }

    @Override
    public void onLoaded() {
        adLifecycle.onAdReady(this);
    }

    @Override
    public void onFailed(int code, String msg) {
        adLifecycle.onAdFailed(this, String.valueOf(code), msg);
    }

    @Override
    public void onShown() {
        adLifecycle.onAdShow(this);
    }

    @Override
    public void onClicked() {
        adLifecycle.onAdClick(this);
    }

    @Override
    public void onClosed() {
        adLifecycle.onAdClose(this);
    }

    @Override
    public void onRewarded() {
        adLifecycle.onAdReward(this);
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public String getADSourceName() {
        // CMYSDK reports this source as kind_xm, for example banner_xm.
        return "xm";
    }
}
