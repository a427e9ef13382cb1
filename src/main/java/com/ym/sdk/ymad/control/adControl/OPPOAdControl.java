/*
 * Three OPPO ad controls. OPPO99AdControl goes through BasePlayAllAdControl with OPPO IDs, adds KS
 * parameters for native and full video, and answers reward requests with result 11 when
 * OPPO_VIDEO_ID is empty. OPPO103AdControl dispatches each ad type itself, passing the slot "o" to
 * every show call and to the splash. OPPO404Control goes through BaseLocalAdControl with only app,
 * splash and reward IDs. As a result, initAd skips the float icon and banner, and only reward
 * video can be shown.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

final class OPPOAdControl {
    // 以普通的方式接入OPPO
    static class OPPO99AdControl extends BasePlayAllAdControl {
        @Override
        public boolean isShowTimeAd() {
            return true;
        }

        @Override
        protected AdParameter initSplashParameter() {
            return new AdParameter.Builder()
                    .setOPPOAdParameter(Constants.OPPO_SPLASH_ID)
                    .build();
        }

        @Override
        protected AdParameter initBannerParameter() {
            return new AdParameter.Builder()
                    .setOPPOAdParameter(Constants.OPPO_BANNER_ID)
                    .build();
        }

        @Override
        protected AdParameter initNativeParameter() {
            return new AdParameter.Builder()
                    .setOPPOAdParameter(Constants.OPPO_NATIVE_ID + "_" + Constants.OPPO_INSERT_ID)
                    .setKSAdParameter(Constants.KS_FEED_ID)
                    .build();
        }

        @Override
        protected AdParameter initFullParameter() {
            return new AdParameter.Builder()
                    .setKSAdParameter(Constants.KS_FULL_VIDEO_ID)
                    .setOPPOAdParameter(Constants.OPPO_FULL_VIDEO_ID)
                    .build();
        }

        @Override
        protected AdParameter initRewardParameter() {
            return new AdParameter.Builder()
                    .setOPPOAdParameter(Constants.OPPO_VIDEO_ID)
                    .build();
        }

        @Override
        public void showAd(Activity activity, String adType, String adSpot) {
            // With no reward ID, the caller gets result 11 with a no-ad message, and the base
            // class never sees the request.
            if ("RewardVideoAD".equals(adType) && TextUtils.isEmpty(Constants.OPPO_VIDEO_ID)) {
                YMSDK.getInstance().onResult(11, "抱歉暂无广告");
                return;
            }
            super.showAd(activity, adType, adSpot);
        }

        @Override
        public void showSplashAd(Activity activity, FrameLayout adContainer, SplashCallBack mSplashCallBack) {
            // initSplashParameter is called again inside the delayed task, so the ad is shown with
            // a freshly built parameter, not the one checked here.
            if (initSplashParameter() == null) {
                LogUtil.e(TAG, "开屏广告参数为空！！不展示开屏");
                mSplashCallBack.onAdFailed();
                return;
            }
            // Waits 1000 ms on the main thread, compared with 1500 ms in BaseLocalAdControl.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                CMY.getInstance().showSplash(activity, initSplashParameter(), adContainer, mSplashCallBack);
            }, 1000);
        }
    }

    // 广告位统一为o
    static final class OPPO103AdControl extends OPPO99AdControl {
        @Override
        public boolean isShowTimeAd() {
            return false;
        }

        @Override
        public void showAd(Activity activity, String adType, String adSpot) {
            if ("RewardVideoAD".equals(adType) && TextUtils.isEmpty(Constants.OPPO_VIDEO_ID)) {
                YMSDK.getInstance().onResult(11, "抱歉暂无广告");
                return;
            }
            // adType must be non-null: a switch on a null String throws NullPointerException.
            switch (adType) {
                case "SceneVideoAD":
                    // Each show path passes the slot "o" to the base method.
                    showSceneVideo(activity, adSpot, "o");
                    break;
                case "RewardVideoAD":
                    showRewardVideo(activity, adSpot, "o");
                    break;
                case "CPAD":
                    showCPAD(activity, adSpot, "o");
                    break;
                case "NativeStartAD":
                    showNativeAd(activity, adSpot, "o");
                    break;
                case "NativeEndAD":
                    // The end and hide cases take no slot and ignore adSpot.
                    hideNativeAd();
                    break;
                case "ShowBanner":
                case "BannerStartAD":
                    showBanner(activity, adSpot, "o");
                    break;
                case "HideBanner":
                case "BannerEndAD":
                    hideBanner();
                    break;
                // Unknown types are ignored without a callback.
                default:
                    break;
            }
        }

        @Override
        public void showSplashAd(Activity activity, FrameLayout adContainer, SplashCallBack mSplashCallBack) {
            if (initSplashParameter() == null) {
                LogUtil.e(TAG, "开屏广告参数为空！！不展示开屏");
                mSplashCallBack.onAdFailed();
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Same as the parent, except that the splash is also tied to slot "o".
                CMY.getInstance().showSplash(activity, initSplashParameter(), "o", adContainer, mSplashCallBack);
            }, 1000);
        }
    }

    static final class OPPO404Control extends BaseLocalAdControl implements AdControl {
        @Override
        public boolean isShowTimeAd() {
            return false;
        }

        /**
         * Only app, splash and reward IDs are set. The empty IDs below make initAd skip the float
         * icon and banner, while initNative still runs with an empty ID.
         */
        @Override
        protected String initAppID() {
            return Constants.OPPO_APP_ID;
        }

        @Override
        protected String initSplashID() {
            return Constants.OPPO_SPLASH_ID;
        }

        @Override
        protected String initRewardVideoID() {
            return Constants.OPPO_VIDEO_ID;
        }

        @Override
        protected String initNativeID() {
            return "";
        }

        @Override
        protected String initBannerID() {
            return "";
        }

        @Override
        protected String initInsertID() {
            return "";
        }

        @Override
        protected String initFullVideoID() {
            return "";
        }

        @Override
        protected String initFloatIconID() {
            return "";
        }

        @Override
        public void showAd(Activity activity, String adType, String adSpot) {
            // Uses the same empty-reward-ID guard as the other OPPO controls.
            if ("RewardVideoAD".equals(adType) && TextUtils.isEmpty(Constants.OPPO_VIDEO_ID)) {
                YMSDK.getInstance().onResult(11, "抱歉暂无广告");
                return;
            }
            // Every other type is dropped. Because super.showAd is not called, the adSpot field is
            // set only inside showRewardVideo.
            if ("RewardVideoAD".equals(adType)) {
                showRewardVideo(adSpot);
            }
        }
    }
}
