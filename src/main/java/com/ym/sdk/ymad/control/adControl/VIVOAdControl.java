/*
 * Groups three ad controllers for VIVO builds. Each one picks ad unit IDs from Constants and turns
 * the ad-type strings passed to showAd into base-class show and hide calls. VIVO99AdControl and
 * VIVO103AdControl extend BasePlayAllAdControl and pass AdParameter objects to the CMY layer. The
 * first pairs VIVO IDs with KS IDs for most slots; the second uses VIVO IDs alone and adds a "v"
 * argument to each call. VIVO404Control extends BaseLocalAdControl and supplies plain ID strings
 * instead, keeping a flag so only the first native request on an instance is acted on. Both
 * play-all controllers reject an empty reward ID before dispatching, and they post the splash to
 * the main thread 1.5 seconds later.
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

/**
 * Describe VIVO广告控制类
 */
final class VIVOAdControl {

    /**
     * VIVO99的广告控制
     */
    static class VIVO99AdControl extends BasePlayAllAdControl {

        /**
         * 初始化开屏广告参数
         */
        @Override
        protected AdParameter initSplashParameter() {
            // Sets both a KS and a VIVO splash ID on one AdParameter, while the banner parameter
            // below carries only a VIVO ID.
            return new AdParameter.Builder().setKSAdParameter(Constants.KS_SPLASH_ID).setVIVOAdParameter(Constants.VIVO_SPLASH_ID).build();
        }

        /**
         * 初始化Banner广告参数
         */
        @Override
        protected AdParameter initBannerParameter() {
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_BANNER_ID).build();
        }

        /**
         * 初始化插屏广告参数
         */
        @Override
        protected AdParameter initNativeParameter() {
            // The native slot is filled with the VIVO insert ID rather than a native ID, together
            // with the KS feed ID.
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_INSERT_ID).setKSAdParameter(Constants.KS_FEED_ID).build();
        }

        /**
         * 初始化全屏广告参数
         */
        @Override
        protected AdParameter initFullParameter() {
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_FULL_VIDEO_ID)
                    .setKSAdParameter(Constants.KS_FULL_VIDEO_ID).build();
        }

        /**
         * 初始化激励视频广告参数
         */
        @Override
        protected AdParameter initRewardParameter() {
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_REWARD_ID).setKSAdParameter(Constants.KS_VIDEO_ID).build();
        }

        /**
         * 初始化悬浮icon广告参数
         */
        @Override
        protected String initFloatIconParameter() {
            // The float icon takes a plain ID String, not an AdParameter.
            return Constants.VIVO_FLOAT_ICON_ID;
        }

        /**
         * 展示对应的广告
         */
        @Override
        public void showAd(Activity activity, String type, String strategyName) {
            // This guard runs before any routing: if VIVO_REWARD_ID is null or empty, a
            // RewardVideoAD request is answered at once through YMSDK.onResult with code 11 and a
            // no-ad message, and nothing is loaded. Other types pass through even when the reward
            // ID is empty.
            if ("RewardVideoAD".equals(type) && TextUtils.isEmpty(Constants.VIVO_REWARD_ID)) {
                YMSDK.getInstance().onResult(11, "抱歉暂无广告");
                return;
            }
            // CPAD and NativeStartAD are redirected to showSceneVideo with no delay. Every other
            // type, including an unknown one, is left to the base class showAd.
            if ("CPAD".equals(type) || "NativeStartAD".equals(type)) {
                showSceneVideo(activity, strategyName);
            } else {
                super.showAd(activity, type, strategyName);
            }
        }

        /**
         * 是否展示时间秒表
         *
         * @return false: 不展示；true: 展示
         */
        @Override
        public boolean isShowTimeAd() {
            // Returns true here, while VIVO103AdControl and VIVO404Control both return false.
            return true;
        }

        /**
         * 展示开屏
         *
         * @param activity       activity
         * @param splashFrame    开屏广告展示容器
         * @param splashCallBack 开屏展示 加载回调
         */
        @Override
        public void showSplashAd(Activity activity, FrameLayout splashFrame, SplashCallBack splashCallBack) {
            // initSplashParameter builds a new AdParameter on each call, so this check and the
            // delayed call below work on separate instances. On null, the callback gets onAdFailed
            // at once and no splash is posted.
            if (initSplashParameter() == null) {
                LogUtil.e(TAG, "开屏广告参数为空！！不展示开屏");
                splashCallBack.onAdFailed();
                return;
            }
            // The splash is posted to the main looper 1500 ms later, so showSplashAd returns
            // before CMY.showSplash runs. The activity and callback are held by the lambda until
            // then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> CMY.getInstance().showSplash(activity, initSplashParameter(), splashFrame, splashCallBack), 1500);
        }
    }

    /**
     * VIVO103的广告控制
     */
    static final class VIVO103AdControl extends BasePlayAllAdControl {

        /**
         * 初始化开屏广告参数
         */
        @Override
        protected AdParameter initSplashParameter() {
            // Every parameter in this class carries only a VIVO ID; none of them sets a KS ID.
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_SPLASH_ID).build();
        }

        /**
         * 初始化Banner广告参数
         */
        @Override
        protected AdParameter initBannerParameter() {
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_BANNER_ID).build();
        }

        /**
         * 初始化插屏广告参数
         */
        @Override
        protected AdParameter initNativeParameter() {
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_INSERT_ID).build();
        }

        /**
         * 初始化全屏广告参数
         */
        @Override
        protected AdParameter initFullParameter() {
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_FULL_VIDEO_ID).build();
        }

        /**
         * 初始化激励视频广告参数
         */
        @Override
        protected AdParameter initRewardParameter() {
            return new AdParameter.Builder().setVIVOAdParameter(Constants.VIVO_REWARD_ID).build();
        }

        /**
         * 初始化悬浮icon广告参数
         */
        @Override
        protected String initFloatIconParameter() {
            return Constants.VIVO_FLOAT_ICON_ID;
        }

        /**
         * 展示对应的广告
         */
        @Override
        public void showAd(Activity activity, String type, String strategyName) {
            if ("RewardVideoAD".equals(type) && TextUtils.isEmpty(Constants.VIVO_REWARD_ID)) {
                YMSDK.getInstance().onResult(11, "抱歉暂无广告");
                return;
            }
            if ("CPAD".equals(type) || "NativeStartAD".equals(type)) {
                // CPAD and NativeStartAD are deferred by 1500 ms on the main looper and then shown
                // through showCPAD. The log line marks when the deferred call actually runs.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    LogUtil.e(TAG, "延时1.5S");
                    showCPAD(activity, strategyName, "v");
                }, 1500);
            } else {
                // Unlike VIVO99AdControl, the remaining types are dispatched here instead of
                // through super, each with the extra "v" argument. A type not listed leaves the
                // switch with no effect. type must not be null, because the equals checks above
                // let null through and a switch on a null String throws NullPointerException.
                switch (type) {
                    case "RewardVideoAD":
                        showRewardVideo(activity, strategyName, "v");
                        break;
                    case "ShowBanner":
                    case "BannerStartAD":
                        showBanner(activity, strategyName, "v");
                        break;
                    case "HideBanner":
                    case "BannerEndAD":
                        hideBanner();
                        break;
                    case "NativeEndAD":
                        hideNativeAd();
                        break;
                    case "SceneVideoAD":
                        showSceneVideo(activity, strategyName, "v");
                        break;
                }
            }
        }

        /**
         * 是否展示时间秒表
         *
         * @return false: 不展示；true: 展示
         */
        @Override
        public boolean isShowTimeAd() {
            return false;
        }

        /**
         * 展示开屏
         *
         * @param activity       activity
         * @param splashFrame    开屏广告展示容器
         * @param splashCallBack 开屏展示 加载回调
         */
        @Override
        public void showSplashAd(Activity activity, FrameLayout splashFrame, SplashCallBack splashCallBack) {
            if (initSplashParameter() == null) {
                LogUtil.e(TAG, "开屏广告参数为空！！不展示开屏");
                splashCallBack.onAdFailed();
                return;
            }
            // Uses the same 1500 ms main-thread delay as VIVO99AdControl, but passes "v" like the
            // other calls in this class.
            new Handler(Looper.getMainLooper()).postDelayed(() -> CMY.getInstance().showSplash(activity, initSplashParameter(),
                    "v", splashFrame, splashCallBack), 1500);
        }
    }

    /**
     * VIVO404的广告控制
     */
    static final class VIVO404Control extends BaseLocalAdControl implements AdControl {

        /**
         * Set on the first CPAD or NativeStartAD request. The shown code only ever sets it to
         * true, so any later such request on the same instance does nothing.
         */
        private boolean isShowCPAD;

        /**
         * 初始化APPID
         */
        @Override
        protected String initAppID() {
            return Constants.VIVO_APP_ID;
        }

        /**
         * 初始化开屏广告id
         */
        @Override
        protected String initSplashID() {
            return Constants.VIVO_SPLASH_ID;
        }

        /**
         * 初始化Banner广告id
         */
        @Override
        protected String initBannerID() {
            return Constants.VIVO_BANNER_ID;
        }

        /**
         * 初始化原生广告id
         */
        @Override
        protected String initNativeID() {
            // The native and insert IDs both resolve to VIVO_INSERT_ID.
            return Constants.VIVO_INSERT_ID;
        }

        /**
         * 初始化全屏视频广告id
         */
        @Override
        protected String initFullVideoID() {
            return Constants.VIVO_FULL_VIDEO_ID;
        }

        /**
         * 初始化激励视频广告id
         */
        @Override
        protected String initRewardVideoID() {
            return Constants.VIVO_REWARD_ID;
        }

        /**
         * 初始化插屏广告id
         */
        @Override
        protected String initInsertID() {
            return Constants.VIVO_INSERT_ID;
        }

        /**
         * 初始化悬浮icon广告id
         */
        @Override
        protected String initFloatIconID() {
            return Constants.VIVO_FLOAT_ICON_ID;
        }

        /**
         * 调用对应的广告
         *
         * @param type     广告类型
         * @param location 广告的位置
         */
        @Override
        public void showAd(Activity activity, String type, String location) {
            // Routes each type to a BaseLocalAdControl method. location is passed only to
            // showRewardVideo, unknown types hit the empty default, and a null type throws
            // NullPointerException.
            switch (type) {
                case "RewardVideoAD":
                    showRewardVideo(location);
                    break;
                case "NativeStartAD":
                case "CPAD":
                    // The flag is raised before showNative runs, so even if showNative throws,
                    // later requests are still ignored.
                    if (!isShowCPAD) {
                        isShowCPAD = true;
                        showNative(activity);
                    }
                    break;
                case "BannerStartAD":
                case "ShowBanner":
                    showBanner(activity);
                    break;
                case "BannerEndAD":
                case "HideBanner":
                    hideBanner();
                    break;
                // SceneVideoAD maps to the full-screen video, whose ID here is VIVO_FULL_VIDEO_ID.
                case "SceneVideoAD":
                    showFullVideo();
                    break;
                default:
                    break;
            }
        }

        /**
         * 代码模式控制时间秒表是否展示
         *
         * @return true: 展示时间秒表；false：不展示
         */
        @Override
        public boolean isShowTimeAd() {
            return false;
        }

    }
}
