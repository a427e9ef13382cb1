package com.xm.cmycontrol.adsource;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * An ad source of one network for one kind of ad: init for a position ID, load, then show.
 */
public interface IAd {
    /**
     * posId is the network's ID from the AdParameter; init comes before loadAd.
     */
    void init(Activity activity, AdLifecycle adLifecycle, String posId);

    void loadAd();

    void showAd(ViewGroup adContainer);

    String getPosId();

    String getADSourceName();
}
