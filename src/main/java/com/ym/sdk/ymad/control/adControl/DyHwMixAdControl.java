/*
 * Holds three ad control variants. AdControl99 gives BasePlayAllAdControl a CSJ, GDT and KS
 * parameter for each ad type and turns timed ads on. AdControl103 inherits all of that and only
 * turns timed ads off. AdControl404 builds on BaseNormalAdControl and supplies only reward
 * parameters. It routes only reward requests and fails the splash at once.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.utils.Constants;

final class DyHwMixAdControl {
    static class AdControl99 extends BasePlayAllAdControl {
        @Override
        public boolean isShowTimeAd() {
            return true;
        }

        /**
         * Each call builds a new AdParameter; nothing is cached between calls.
         */
        @Override
        protected AdParameter initSplashParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_SPLASH_ID)
                    .setGDTAdParameter(Constants.GDT_SPLASH_ID)
                    .setKSAdParameter(Constants.KS_SPLASH_ID)
                    .build();
        }

        @Override
        protected AdParameter initBannerParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_BANNER_ID)
                    .setGDTAdParameter(Constants.GDT_BANNER_ID)
                    .setKSAdParameter(Constants.KS_BANNER_ID)
                    .build();
        }

        @Override
        protected AdParameter initNativeParameter() {
            // For the native slot, GDT gets the INTER constant while CSJ and KS get their FEED
            // constants.
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_FEED_ID)
                    .setGDTAdParameter(Constants.GDT_INTER_ID)
                    .setKSAdParameter(Constants.KS_FEED_ID)
                    .build();
        }

        @Override
        protected AdParameter initFullParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_FULL_VIDEO_ID)
                    .setGDTAdParameter(Constants.GDT_FULL_VIDEO_ID)
                    .setKSAdParameter(Constants.KS_FULL_VIDEO_ID)
                    .build();
        }

        @Override
        protected AdParameter initRewardParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_VIDEO_ID)
                    .setGDTAdParameter(Constants.GDT_VIDEO_ID)
                    .setKSAdParameter(Constants.KS_VIDEO_ID)
                    .build();
        }
    }

    // 只有激励视频，开屏直接失败
    static final class AdControl404 extends BaseNormalAdControl {

        @Override
        public boolean isShowTimeAd() {
            return false;
        }

        /**
         * Returns null for splash, banner, native and full video. showAd below only reaches the
         * reward path, and showSplashAd never reads this method.
         */
        @Override
        protected AdParameter initSplashParameter() {
            return null;
        }

        @Override
        protected AdParameter initBannerParameter() {
            return null;
        }

        @Override
        protected AdParameter initNativeParameter() {
            return null;
        }

        @Override
        protected AdParameter initFullParameter() {
            return null;
        }

        @Override
        protected AdParameter initRewardParameter() {
            return new AdParameter.Builder()
                    .setCSJAdParameter(Constants.CSJ_VIDEO_ID)
                    .setGDTAdParameter(Constants.GDT_VIDEO_ID)
                    .setKSAdParameter(Constants.KS_VIDEO_ID)
                    .build();
        }

        @Override
        public void showAd(Activity activity, String adType, String adSpot) {
            // Any other adType, including banner and native requests, is dropped without a
            // callback.
            if ("RewardVideoAD".equals(adType)) {
                showRewardVideo(activity, adSpot);
            }
        }

        @Override
        public void showSplashAd(Activity activity, FrameLayout adContainer, SplashCallBack mSplashCallBack) {
            // The failure fires synchronously, so the caller moves past the splash at once without
            // any delay.
            mSplashCallBack.onAdFailed();
        }
    }

    /**
     * Uses the same parameters as AdControl99; only isShowTimeAd differs.
     */
    static final class AdControl103 extends AdControl99 {
        @Override
        public boolean isShowTimeAd() {
            return false;
        }
    }
}
