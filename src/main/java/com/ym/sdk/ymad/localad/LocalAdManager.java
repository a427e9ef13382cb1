package com.ym.sdk.ymad.localad;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.cmycontrol.utils.AppUtils;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.R;
import com.ym.sdk.ymad.callback.LocalRewardCallback;

/**
 * Serves ads by plain IDs through CMYSDK's sources of the channel's one network; an empty ID
 * leaves that kind off, and its show fails.
 */
public class LocalAdManager {
    /**
     * The one instance; every caller shares the IDs, activity and banner container held here.
     */
    private static final LocalAdManager instance = new LocalAdManager();
    /**
     * Shared by banner, float icon, full video and native shows, so their events reach no caller.
     */
    private static final AdLifecycle NO_LISTENER = new AdLifecycle() {
    };
    private String variantName = "";
    private String appId = "";
    /**
     * This is the activity from the last init call of any kind. The shows that take no activity
     * use it, so some init must run before them.
     */
    private Activity activity;
    private String rewardVideoId = "";
    private String fullVideoId = "";
    private String floatIconId = "";
    private String bannerId = "";
    private ViewGroup bannerContainer;

    public static LocalAdManager getInstance() {
        return instance;
    }

    /**
     * Sets the network that serves the channel: vivo and oppo their own, any other xiaomi's.
     */
    public void factory(String variantName) {
        this.variantName = variantName;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    public void initRewardVideo(Activity activity, String id) {
        this.activity = activity;
        rewardVideoId = id;
    }

    public void initFullVideo(Activity activity, String id) {
        this.activity = activity;
        fullVideoId = id;
    }

    /**
     * Only the activity is kept here; showNative takes its ID and container on every call.
     */
    public void initNative(Activity activity, String id, ViewGroup adContainer) {
        this.activity = activity;
    }

    public void initFloatIconAd(Activity activity, String id) {
        this.activity = activity;
        floatIconId = id;
    }

    public void initBanner(Activity activity, String id, boolean alternatePosition) {
        this.activity = activity;
        bannerId = id;
        // Built once here and reused by every showBanner, so a later initBanner replaces the
        // container.
        bannerContainer = AppUtils.newBannerView(activity, alternatePosition);
    }

    public void showBanner() {
        show(activity, "banner", bannerId, bannerContainer, NO_LISTENER);
    }

    public void hideBanner() {
        // Hides by kind only; the container and ID are not needed.
        CMYSDK.hideAd("banner");
    }

    public void showFloatIconAd() {
        show(activity, "floatIcon", floatIconId, content(activity), NO_LISTENER);
    }

    public void showFullVideo() {
        show(activity, "fullVideo", fullVideoId, content(activity), NO_LISTENER);
    }

    public void showNative(Activity activity, String id, ViewGroup adContainer) {
        show(activity, "native", id, adContainer, NO_LISTENER);
    }

    public void showInsert(Activity activity, String id) {
        // The interstitial goes out as a "native" show, in a fresh native view with all four
        // margins 0.
        ViewGroup adContainer = AppUtils.newNativeView(activity, 0, 0, 0, 0).findViewById(R.id.native_ad_container);
        show(activity, "native", id, adContainer, NO_LISTENER);
    }

    /**
     * Shows the splash above a line with the app's name and version.
     */
    public void showSplash(Activity activity, FrameLayout adContainer, SplashCallBack callBack, String id,
                           String appName, String appVersion) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout splashContainer = new FrameLayout(activity);
        // Height 0 with weight 1 gives the splash all the height the label leaves free.
        layout.addView(splashContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView appLabel = new TextView(activity);
        appLabel.setText(appName + " " + appVersion);
        layout.addView(appLabel);
        // The layout is attached before the show so the splash container is already in the view
        // tree.
        adContainer.addView(layout);
        CMY.getInstance().showSplash(activity, parameter(id), splashContainer, callBack);
    }

    /**
     * getReward once the reward is granted, rewardFailed when the video ends without it or none
     * could be shown; the video's events go to adStatistics.
     */
    public void showRewardVideo(LocalRewardCallback callback) {
        show(activity, "rewardVideo", rewardVideoId, content(activity), new AdLifecycle() {
            // Kept per show, so a close after a granted reward does not also call rewardFailed.
            private boolean rewarded;

            private void report(IAd ad, String event) {
                // For example, a "show" from source "xm" reports ("show", "rewardVideo_show",
                // appId, "rewardVideo_xm").
                callback.adStatistics(event, "rewardVideo_" + event, appId, "rewardVideo_" + ad.getADSourceName());
            }

            @Override
            public void onAdShow(IAd ad) {
                report(ad, "show");
            }

            @Override
            public void onAdClick(IAd ad) {
                report(ad, "click");
            }

            @Override
            public void onAdReward(IAd ad) {
                report(ad, "reward");
                rewarded = true;
                callback.getReward();
            }

            @Override
            public void onAdClose(IAd ad) {
                report(ad, "closed");
                if (!rewarded) {
                    callback.rewardFailed();
                }
            }

            @Override
            public void onAdFailed(IAd ad, String code, String msg) {
                callback.rewardFailed();
            }
        });
    }

    private void show(Activity activity, String kind, String id, ViewGroup adContainer, AdLifecycle listener) {
        // The kind is passed both as the ad kind and as the position.
        CMYSDK.showAd(activity, kind, parameter(id), kind, adContainer, listener);
    }

    /** An empty ID stays the builder's "1", which CMYSDK passes over. */
    private AdParameter parameter(String id) {
        AdParameter.Builder builder = new AdParameter.Builder();
        // variantName must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (variantName) {
            case "vivo":
                builder.setVIVOAdParameter(id);
                break;
            case "oppo":
                builder.setOPPOAdParameter(id);
                break;
            default:
                builder.setXiaomiAdParameter(id);
                break;
        }
        return builder.build();
    }

    private static ViewGroup content(Activity activity) {
        // Full-screen kinds go on the activity's content view and so cover the whole content.
        return activity.findViewById(android.R.id.content);
    }
}
