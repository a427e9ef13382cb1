/*
 * Groups three ad controllers for Xiaomi builds that pick ad unit IDs from Constants and route
 * ad-type strings to base-class calls. Xiaomi99AdControl extends BasePlayAllAdControl and pairs
 * Xiaomi IDs with KS IDs in AdParameter objects. It also rejects an empty reward ID before
 * dispatch and posts the splash to the main looper with no extra delay. Xiaomi404AdControl and
 * LocalAdControl extend BaseLocalAdControl and share the same app, splash, banner and reward IDs.
 * They differ only in that LocalAdControl supplies a native ID and handles CPAD and NativeStartAD.
 * Any slot a controller does not serve returns an empty string.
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
 * Describe 小米广告控制类
 */
final class XiaomiAdControl {

    /**
     * 小米99的广告控制
     */
    static class Xiaomi99AdControl extends BasePlayAllAdControl {

        /**
         * 初始化开屏广告参数
         */
        @Override
        protected AdParameter initSplashParameter() {
            return new AdParameter.Builder().setXiaomiAdParameter(Constants.XIAOMI_SPLASH_ID)
                    .setKSAdParameter(Constants.KS_SPLASH_ID).build();
        }

        /**
         * 初始化Banner广告参数
         */
        @Override
        protected AdParameter initBannerParameter() {
            return new AdParameter.Builder().setXiaomiAdParameter(Constants.XIAOMI_BANNER_ID).build();
        }

        /**
         * 初始化插屏广告参数
         */
        @Override
        protected AdParameter initNativeParameter() {
            // The native slot uses the Xiaomi native ID, while the full-screen parameter below
            // uses the Xiaomi insert ID.
            return new AdParameter.Builder().setXiaomiAdParameter(Constants.XIAOMI_NATIVE_ID)
                    .setKSAdParameter(Constants.KS_FEED_ID).build();
        }

        /**
         * 初始化全屏广告参数
         */
        @Override
        protected AdParameter initFullParameter() {
            return new AdParameter.Builder().setXiaomiAdParameter(Constants.XIAOMI_INSERT_ID)
                    .setKSAdParameter(Constants.KS_FULL_VIDEO_ID).build();
        }

        /**
         * 初始化激励视频广告参数
         */
        @Override
        protected AdParameter initRewardParameter() {
            return new AdParameter.Builder().setXiaomiAdParameter(Constants.XIAOMI_REWARD_ID)
                    .setKSAdParameter(Constants.KS_VIDEO_ID).build();
        }

        /**
         * 展示对应的广告
         */
        @Override
        public void showAd(Activity activity, String type, String strategyName) {
            // A RewardVideoAD request with a null or empty XIAOMI_REWARD_ID is answered through
            // onResult with code 11, and nothing is loaded.
            if ("RewardVideoAD".equals(type) && TextUtils.isEmpty(Constants.XIAOMI_REWARD_ID)) {
                YMSDK.getInstance().onResult(11, "抱歉暂无广告");
                return;
            }
            // NativeEndAD is dropped here, so the base class never receives it.
            if ("NativeEndAD".equals(type)) {
                return;
            }
            // SceneVideoAD is served by showNativeAd rather than a video. Everything else,
            // including unknown types, goes to the base showAd.
            if ("SceneVideoAD".equals(type)) {
                showNativeAd(activity, strategyName);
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
            // A null splash parameter fails the callback at once and posts nothing.
            if (initSplashParameter() == null) {
                LogUtil.e(TAG, "开屏广告参数为空！！不展示开屏");
                splashCallBack.onAdFailed();
                return;
            }
            // Even with a 0 ms delay, the splash runs on a later pass of the main looper and never
            // inside this call, so showSplashAd returns first even when it is called on the main
            // thread. The VIVO controllers wait 1500 ms here instead.
            new Handler(Looper.getMainLooper()).postDelayed(() -> CMY.getInstance().showSplash(activity, initSplashParameter(), splashFrame, splashCallBack), 0);
        }
    }

    /**
     * 小米404的广告控制
     */
    static final class Xiaomi404AdControl extends BaseLocalAdControl implements AdControl {

        /**
         * 初始化APPID
         */
        @Override
        protected String initAppID() {
            return Constants.XIAOMI_APP_ID;
        }

        /**
         * 初始化开屏广告id
         */
        @Override
        protected String initSplashID() {
            return Constants.XIAOMI_SPLASH_ID;
        }

        /**
         * 初始化Banner广告id
         */
        @Override
        protected String initBannerID() {
            return Constants.XIAOMI_BANNER_ID;
        }

        /**
         * 初始化原生广告id
         */
        @Override
        protected String initNativeID() {
            // The native, full-video, insert and float-icon slots all get empty IDs, and showAd
            // below never requests native or full-video ads.
            return "";
        }

        /**
         * 初始化全屏视频广告id
         */
        @Override
        protected String initFullVideoID() {
            return "";
        }

        /**
         * 初始化激励视频广告id
         */
        @Override
        protected String initRewardVideoID() {
            return Constants.XIAOMI_REWARD_ID;
        }

        /**
         * 初始化插屏广告id
         */
        @Override
        protected String initInsertID() {
            return "";
        }

        /**
         * 初始化悬浮icon广告id
         */
        @Override
        protected String initFloatIconID() {
            return "";
        }

        /**
         * 调用对应的广告
         *
         * @param type     广告类型
         * @param location 广告的位置
         */
        @Override
        public void showAd(Activity activity, String type, String location) {
            // Only reward and banner types are handled. CPAD, NativeStartAD, SceneVideoAD and any
            // other type leave the switch with no effect, and a null type throws
            // NullPointerException.
            switch (type) {
                case "RewardVideoAD":// 激励视频广告
                    showRewardVideo(location);
                    break;
                case "BannerStartAD":// banner显示
                case "ShowBanner":
                    showBanner(activity);
                    break;
                case "BannerEndAD":// banner隐藏
                case "HideBanner":
                    hideBanner();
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

    /**
     * 本地广告控制
     */
    static final class LocalAdControl extends BaseLocalAdControl implements AdControl {

        /**
         * 初始化APPID
         */
        @Override
        protected String initAppID() {
            return Constants.XIAOMI_APP_ID;
        }

        /**
         * 初始化开屏广告id
         */
        @Override
        protected String initSplashID() {
            return Constants.XIAOMI_SPLASH_ID;
        }

        /**
         * 初始化Banner广告id
         */
        @Override
        protected String initBannerID() {
            return Constants.XIAOMI_BANNER_ID;
        }

        /**
         * 初始化原生广告id
         */
        @Override
        protected String initNativeID() {
            // This is the one ID that differs from Xiaomi404AdControl: the native slot gets
            // XIAOMI_NATIVE_ID, which lets CPAD and NativeStartAD be served.
            return Constants.XIAOMI_NATIVE_ID;
        }

        /**
         * 初始化全屏视频广告id
         */
        @Override
        protected String initFullVideoID() {
            return "";
        }

        /**
         * 初始化激励视频广告id
         */
        @Override
        protected String initRewardVideoID() {
            return Constants.XIAOMI_REWARD_ID;
        }

        /**
         * 初始化插屏广告id
         */
        @Override
        protected String initInsertID() {
            return "";
        }

        /**
         * 初始化悬浮icon广告id
         */
        @Override
        protected String initFloatIconID() {
            return "";
        }

        /**
         * 调用对应的广告
         *
         * @param type     广告类型
         * @param location 广告的位置
         */
        @Override
        public void showAd(Activity activity, String type, String location) {
            switch (type) {
                case "RewardVideoAD":// 激励视频广告
                    showRewardVideo(location);
                    break;
                // CPAD and NativeStartAD call showNative on every request; unlike VIVO404Control,
                // no flag limits this to the first one.
                case "CPAD":
                case "NativeStartAD":
                    showNative(activity);
                    break;
                case "BannerStartAD":// banner显示
                case "ShowBanner":
                    showBanner(activity);
                    break;
                case "BannerEndAD":// banner隐藏
                case "HideBanner":
                    hideBanner();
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
            // Returns false, the same as Xiaomi404AdControl.
            return false;
        }

    }
}
