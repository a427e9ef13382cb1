/*
 * Lists the ad calls that a channel's control takes: start-up, a splash in a given container, and
 * other ads chosen by type string and spot.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;

public interface AdControl {
    void initAd(Activity activity);

    void initNativeAd(Activity activity);

    void initRewardVideoAd(Activity activity);

    void showSplashAd(Activity activity, FrameLayout adContainer, SplashCallBack mSplashCallBack);

    void showAd(Activity activity, String adType, String adSpot);

    boolean isShowTimeAd();
}
