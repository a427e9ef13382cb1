/*
 * Routes the game's ad calls by type string to CMYSDK. Each kind gets its parameter from a
 * subclass hook and a container: the activity's content view for reward and full videos, a native
 * view added on first use for native and interstitial ads, and a banner view added on first use.
 * Both added views are made once per control and reused. Reward video progress is kept in
 * Constants.playingState, and its outcome goes back to the game through YMSDK.onResult.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.utils.AppUtils;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.R;
import com.ym.sdk.ymad.localad.LocalAdManager;
import com.ym.sdk.ymad.utils.AppUtil;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Base of the controls that serve each kind of ad through CMYSDK for the AdParameter that the
 * subclass gives it; a null parameter turns that kind off. In each show the position is what
 * CMYSDK is asked for and reports; the two-argument forms use the spot as the position.
 */
abstract class BasePlayAllAdControl implements AdControl {
    protected static final String TAG = Constants.TAG;
    /**
     * Every event defaults to doing nothing, so banner, native and full video shows reach only
     * CMYSDK's report callback and tell the game nothing, not even failure.
     */
    private static final AdLifecycle NO_LISTENER = new AdLifecycle() {
    };
    /**
     * Made by the first native or interstitial show and kept; later shows only empty and refill
     * its container.
     */
    private View nativeView;
    private ViewGroup bannerContainer;

    /**
     * Each parameter hook is called on every show, so a subclass may change networks between
     * shows; null makes CMYSDK fail that kind at once.
     */
    protected abstract AdParameter initSplashParameter();

    protected abstract AdParameter initBannerParameter();

    protected abstract AdParameter initNativeParameter();

    protected abstract AdParameter initFullParameter();

    protected abstract AdParameter initRewardParameter();

    /**
     * The empty default keeps initAd from starting LocalAdManager.
     */
    protected String initFloatIconParameter() {
        return "";
    }

    @Override
    public void initAd(Activity activity) {
        // mainBannerShow "0" keeps the banner off the main screen.
        if (!"0".equals(YMSDK.getParams("mainBannerShow"))) {
            // Any value but "0", including a missing param, shows the banner at position "main".
            showBanner(activity, "main");
        }
        if (!TextUtils.isEmpty(initFloatIconParameter())) {
            // The manager is set up for the channel, then the icon is set up, then shown, in that
            // order.
            LocalAdManager.getInstance().factory(Constants.variantName);
            LocalAdManager.getInstance().initFloatIconAd(activity, initFloatIconParameter());
            LocalAdManager.getInstance().showFloatIconAd();
        }
    }

    @Override
    public void initNativeAd(Activity activity) {
    }

    @Override
    public void initRewardVideoAd(Activity activity) {
    }

    @Override
    public void showSplashAd(Activity activity, FrameLayout adContainer, SplashCallBack mSplashCallBack) {
        CMY.getInstance().showSplash(activity, initSplashParameter(), adContainer, mSplashCallBack);
    }

    @Override
    public void showAd(Activity activity, String adType, String adSpot) {
        // An unknown type does nothing and sends the game no onResult.
        switch (adType) {
            case "RewardVideoAD":
                showRewardVideo(activity, adSpot);
                break;
            case "CPAD":
                showCPAD(activity, adSpot);
                break;
            case "NativeStartAD":
                showNativeAd(activity, adSpot);
                break;
            case "NativeEndAD":
                hideNativeAd();
                break;
            case "ShowBanner":
            // Both names do the same thing, and so do the two hide names below.
            case "BannerStartAD":
                showBanner(activity, adSpot);
                break;
            case "HideBanner":
            case "BannerEndAD":
                hideBanner();
                break;
            case "SceneVideoAD":
                showSceneVideo(activity, adSpot);
                break;
            default:
                break;
        }
    }

    protected void showRewardVideo(Activity activity, String adSpot) {
        showRewardVideo(activity, adSpot, adSpot);
    }

    /**
     * Answers onResult(12, spot) once the reward is granted, and onResult(11, spot) when the video
     * ends without it or none could be shown; playingState is true until then.
     */
    protected void showRewardVideo(Activity activity, String adSpot, String position) {
        // Set before the show so it covers the whole load; end() clears it once the video closes
        // or no network is left.
        Constants.playingState = true;
        CMYSDK.showAd(activity, "rewardVideo", initRewardParameter(), position, content(activity), new AdLifecycle() {
            // Stops a close after a granted reward from also sending 11; reward then close gives
            // 12 only, and close alone gives 11.
            private boolean rewarded;

            @Override
            public void onAdReward(IAd ad) {
                rewarded = true;
                YMSDK.getInstance().onResult(12, adSpot);
            }

            @Override
            public void onAdClose(IAd ad) {
                end();
            }

            // CMYSDK moves past a failing network itself, so this runs only when none is left or
            // the parameter is null.
            @Override
            public void onAdFailed(IAd ad, String code, String msg) {
                end();
            }

            private void end() {
                Constants.playingState = false;
                if (!rewarded) {
                    YMSDK.getInstance().onResult(11, adSpot);
                }
            }
        });
    }

    protected void showCPAD(Activity activity, String adSpot) {
        showCPAD(activity, adSpot, adSpot);
    }

    /**
     * The interstitial is the native parameter's ad in the native view.
     */
    protected void showCPAD(Activity activity, String adSpot, String position) {
        // Uses the native kind, parameter and container, so interstitial and native shows replace
        // each other.
        showNativeAd(activity, adSpot, position);
    }

    protected void showNativeAd(Activity activity, String adSpot) {
        showNativeAd(activity, adSpot, adSpot);
    }

    protected void showNativeAd(Activity activity, String adSpot, String position) {
        if (nativeView == null) {
            // The four values are taken as left, top, right and bottom margins.
            int[] margins = AppUtil.getMarginArray("FeedAdPosition");
            nativeView = AppUtils.newNativeView(activity, margins[0], margins[1], margins[2], margins[3]);
        }
        ViewGroup adContainer = nativeView.findViewById(R.id.native_ad_container);
        // Clears the previous ad so a new one doesn't sit beside it; if every network fails, the
        // container stays empty.
        adContainer.removeAllViews();
        CMYSDK.showAd(activity, "native", initNativeParameter(), position, adContainer, NO_LISTENER);
    }

    protected void hideNativeAd() {
        // CMYSDK empties the container native was last shown in; the native view itself stays on
        // screen.
        CMYSDK.hideAd("native");
    }

    protected void showBanner(Activity activity, String adSpot) {
        showBanner(activity, adSpot, adSpot);
    }

    /**
     * The banner goes to the top when BannerPosition is "1", else to the bottom.
     */
    protected void showBanner(Activity activity, String adSpot, String position) {
        if (bannerContainer == null) {
            // The side is chosen only at creation, so a later BannerPosition change doesn't move
            // the banner.
            bannerContainer = AppUtils.newBannerView(activity, "1".equals(YMSDK.getParams("BannerPosition")));
        }
        // Like the native container, it is emptied before each show so ads don't pile up.
        bannerContainer.removeAllViews();
        CMYSDK.showAd(activity, "banner", initBannerParameter(), position, bannerContainer, NO_LISTENER);
    }

    protected void hideBanner() {
        CMYSDK.hideAd("banner");
    }

    protected void showSceneVideo(Activity activity, String adSpot) {
        showSceneVideo(activity, adSpot, adSpot);
    }

    protected void showSceneVideo(Activity activity, String adSpot, String position) {
        // Unlike reward video, it leaves playingState alone and sends no result.
        CMYSDK.showAd(activity, "fullVideo", initFullParameter(), position, content(activity), NO_LISTENER);
    }

    /**
     * android.R.id.content is the activity's own content frame, which covers the screen the game
     * draws in.
     */
    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
