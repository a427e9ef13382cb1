/*
 * Base for ad controls that drive LocalAdManager with plain string IDs, which subclasses supply
 * through the abstract init*ID methods. initSDK builds a native view from the FeedAdPosition
 * margins, keeps its ad container and initializes LocalAdManager with the app ID. Both initAd and
 * showSplashAd call initSDK first, so the container exists before native ads are set up. Reward
 * video results go back through YMSDK.onResult, and Constants.playingState stays true while a
 * reward video is in flight.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.utils.AppUtils;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.R;
import com.ym.sdk.ymad.callback.LocalRewardCallback;
import com.ym.sdk.ymad.localad.LocalAdManager;
import com.ym.sdk.ymad.utils.AppUtil;
import com.ym.sdk.ymad.utils.Constants;

abstract class BaseLocalAdControl implements AdControl {
    private static final String TAG = Constants.TAG;
    /**
     * Holds the spot from the latest showAd or showRewardVideo call.
     */
    private String adSpot = "";
    private View nativeView;
    /**
     * Null until initSDK runs, so showNative throws unless initAd or showSplashAd has run first.
     */
    private ViewGroup adContainer;

    BaseLocalAdControl() {
        // Runs once for each control instance, keyed by Constants.variantName.
        LocalAdManager.getInstance().factory(Constants.variantName);
    }

    @Override
    public void initAd(Activity activity) {
        // Must come first, because it sets the adContainer that initNative receives below.
        initSDK(activity);
        LocalAdManager.getInstance().initRewardVideo(activity, initRewardVideoID());
        LocalAdManager.getInstance().initFullVideo(activity, initFullVideoID());
        LocalAdManager.getInstance().initNative(activity, initNativeID(), adContainer);
        // The float icon and the banner are optional: an empty ID from the subclass skips them
        // entirely.
        if (!TextUtils.isEmpty(initFloatIconID())) {
            LocalAdManager.getInstance().initFloatIconAd(activity, initFloatIconID());
            LocalAdManager.getInstance().showFloatIconAd();
        }
        if (!TextUtils.isEmpty(initBannerID())) {
            // The last argument is true only when the BannerPosition parameter is exactly "1".
            LocalAdManager.getInstance().initBanner(activity, initBannerID(), "1".equals(YMSDK.getParams("BannerPosition")));
            // Only "0" hides the banner; any other value, including a missing one, shows it.
            if ("0".equals(YMSDK.getParams("mainBannerShow"))) {
                LogUtil.e(TAG, "主界面不显示Banner");
                LocalAdManager.getInstance().hideBanner();
            } else {
                LocalAdManager.getInstance().showBanner();
            }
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
        initSDK(activity);
        String appName = activity.getString(R.string.app_name);
        String appVersion = AppUtil.getAppVersion(activity);
        // App name and version are read before posting, so the task only captures them; it runs
        // 1500 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            LogUtil.e(Constants.TAG, "开始展示开屏");
            LocalAdManager.getInstance().showSplash(activity, adContainer, mSplashCallBack, initSplashID(), appName, appVersion);
        }, 1500);
    }

    @Override
    public void showAd(Activity activity, String adType, String adSpot) {
        this.adSpot = adSpot;
    }

    protected void initSDK(Activity activity) {
        // The array must hold at least four margins, which are passed in order.
        int[] position = AppUtil.getMarginArray("FeedAdPosition");
        nativeView = AppUtils.newNativeView(activity, position[0], position[1], position[2], position[3]);
        adContainer = nativeView.findViewById(R.id.native_ad_container);
        nativeView.findViewById(R.id.fl_close).setVisibility(View.GONE);
        LocalAdManager.getInstance().init(activity.getApplication(), initAppID());
    }

    protected void showBanner(Activity activity) {
        LocalAdManager.getInstance().showBanner();
    }

    protected void hideBanner() {
        LocalAdManager.getInstance().hideBanner();
    }

    protected void showInsert(Activity activity) {
        LocalAdManager.getInstance().showInsert(activity, initInsertID());
    }

    protected void showNative(Activity activity) {
        adContainer.removeAllViews();
        LocalAdManager.getInstance().showNative(activity, initNativeID(), adContainer);
    }

    protected void showFullVideo() {
        LocalAdManager.getInstance().showFullVideo();
    }

    protected void showRewardVideo(final String adSpot) {
        this.adSpot = adSpot;
        Constants.playingState = true;
        LogUtil.e(TAG, "激励RewardVideoAD--" + adSpot);
        // The callback captures the adSpot parameter rather than the field, so a later call cannot
        // change which spot this result reports.
        LocalAdManager.getInstance().showRewardVideo(new LocalRewardCallback() {
            @Override
            public void getReward() {
                YMSDK.getInstance().onResult(12, adSpot);
                // playingState is reset only by getReward or rewardFailed; if neither fires, it
                // stays true.
                Constants.playingState = false;
            }

            @Override
            public void rewardFailed() {
                // Only the "BUY" spot gets its name back with result 11; any other spot reports an
                // empty string.
                if (adSpot.equals("BUY")) {
                    YMSDK.getInstance().onResult(11, adSpot);
                } else
                    YMSDK.getInstance().onResult(11, "");
                Constants.playingState = false;
            }

            @Override
            public void adStatistics(String businessType, String keyName, String appId, String originalID) {
                // Reward events go only to YMSDK.reportEvent, not to the listeners registered in
                // MyAdReportCallback.
                YMSDK.getInstance().reportEvent(businessType, keyName, appId, originalID);
            }
        });
    }

    protected abstract String initAppID();

    protected abstract String initSplashID();

    protected abstract String initRewardVideoID();

    protected abstract String initNativeID();

    protected abstract String initBannerID();

    protected abstract String initInsertID();

    protected abstract String initFullVideoID();

    protected abstract String initFloatIconID();
}
