/*
 * Builds the networks' app IDs from Constants, starts CMYSDK with them and the report callback,
 * then picks and starts the AdControl that the show methods forward to. A splash can go through
 * the control, whose parameter hook picks the networks, or straight to CMYSDK with a caller's
 * parameter. init must run before any show, since adControl is null until then.
 */
package com.ym.sdk.ymad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.callback.MyAdReportCallback;
import com.ym.sdk.ymad.control.adControl.AdControl;
import com.ym.sdk.ymad.control.adControl.AdControlFactory;
import com.ym.sdk.ymad.utils.Constants;

/**
 * The ad module: started by YMSDK.init, it runs the control for the channel and ydk, and takes the
 * game's ad calls on the activity that the game gave YMSDK.
 */
public class CMY {
    private static final CMY instance = new CMY();
    private AdControl adControl;

    public static CMY getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        // Must run before the builder reads the app IDs and before the factory reads variantName.
        Constants.init();
        AdParameter appIds = new AdParameter.Builder()
                .setKSAdParameter(Constants.KS_APP_ID)
                .setVIVOAdParameter(Constants.VIVO_APP_ID)
                .setOPPOAdParameter(Constants.OPPO_APP_ID)
                .setXiaomiAdParameter(Constants.XIAOMI_APP_ID)
                .build();
        // Comes before initAd, which may show the main banner through CMYSDK and so needs its
        // routes and report callback.
        CMYSDK.init(activity, appIds, MyAdReportCallback.getInstance());
        adControl = AdControlFactory.create(Constants.variantName, YMSDK.ydk);
        adControl.initAd(activity);
    }

    public void showSplash(Activity activity, AdParameter parameter, FrameLayout adContainer, SplashCallBack callBack) {
        showSplash(activity, parameter, "splash", adContainer, callBack);
    }

    public void showSplash(Activity activity, AdParameter parameter, String position, FrameLayout adContainer,
                           SplashCallBack callBack) {
        // CMYSDK tries each network itself, so onAdFailed comes once, when all fail or the
        // parameter is null; show, click and reward are ignored.
        CMYSDK.showAd(activity, "splash", parameter, position, adContainer, new AdLifecycle() {
            @Override
            public void onAdFailed(IAd ad, String code, String msg) {
                callBack.onAdFailed();
            }

            @Override
            public void onAdClose(IAd ad) {
                callBack.onAdDismissed();
            }
        });
    }

    public void showRewardVideo(Activity activity, String adSpot) {
        adControl.showAd(activity, "RewardVideoAD", adSpot);
    }

    /**
     * Uses the activity the game gave YMSDK.init, unlike the forms that take an activity.
     */
    public void showSplashAd(FrameLayout adContainer, SplashCallBack callBack) {
        adControl.showSplashAd(YMSDK.getInstance().getTopActivity(), adContainer, callBack);
    }

    public void showAd(String adType, String adSpot) {
        adControl.showAd(YMSDK.getInstance().getTopActivity(), adType, adSpot);
    }

    public boolean isShowTimeAd() {
        return adControl.isShowTimeAd();
    }
}
