package com.xm.cmycontrol;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IAd;
import com.xm.cmycontrol.callback.AdReportCallBack;
import com.xm.cmycontrol.routers.Newksad_pluginADRouters;
import com.xm.cmycontrol.routers.NewxiaomiadADRouters;
import com.xm.newcmysdk.init.KSInit;
import com.xm.smallprograminterface.Log;

import java.util.HashMap;

/**
 * Serves each kind of ad from the sources that the modules' routers register, trying an
 * AdParameter's networks in order.
 */
public class CMYSDK {
    /**
     * Log tag for the network failures and the no-ad case.
     */
    private static final String TAG = "CMY";
    /** The source name of each network, in AdParameter's order. */
    private static final String[] SOURCES = {"csj", "gdt", "mtg", "ks", "sm", "vivo", "oppo", "ow", "xm"};
    /** kind -> source name -> ad */
    private static final HashMap<String, HashMap<String, Object>> routes = new HashMap<>();
    /** kind -> the container it was last shown in */
    private static final HashMap<String, ViewGroup> containers = new HashMap<>();
    private static AdParameter appIdParameter;
    private static AdReportCallBack adReportCallBack;

    public static AdParameter getAppIdParameter() {
        return appIdParameter;
    }

    /**
     * Keeps the networks' app IDs, fills the route map from each module's router and starts each
     * module.
     */
    public static void init(Activity activity, AdParameter appIds, AdReportCallBack callBack) {
        appIdParameter = appIds;
        adReportCallBack = callBack;
        new NewxiaomiadADRouters().onNewAD(routes);
        new Newksad_pluginADRouters().onNewAD(routes);
        new KSInit().init(activity);
    }

    /**
     * Shows one kind of ad ("banner", "native", "rewardVideo", "splash", ...): the parameter's
     * networks are tried in order, passing over one that is unset ("1") or has no source of that
     * kind; the first that is ready is shown in the container, and a failure moves to the next.
     * The listener hears the shown ad's events, and onAdFailed when no network is left.
     */
    public static void showAd(Activity activity, String kind, AdParameter parameter, String position,
                              ViewGroup container, AdLifecycle listener) {
        // Kept before the null check, so hideAd still clears this container when the kind is off.
        containers.put(kind, container);
        if (parameter == null) {
            // The ad is null and the code is the string "null", as in the no-network-left case.
            listener.onAdFailed(null, "null", kind + " is off");
            return;
        }
        load(activity, kind, values(parameter), 0, position, container, listener);
    }

    public static void hideAd(String kind) {
        ViewGroup container = containers.get(kind);
        if (container != null) {
            container.removeAllViews();
        }
    }

    private static void load(Activity activity, String kind, String[] ids, int from, String position,
                             ViewGroup container, AdLifecycle listener) {
        // A kind that no router registered skips every network and fails at once.
        HashMap<String, Object> sources = routes.get(kind);
        for (int i = from; i < ids.length; i++) {
            IAd source = sources == null ? null : (IAd) sources.get(SOURCES[i]);
            // "1" marks a network as unset for this kind.
            if (source == null || "1".equals(ids[i])) {
                continue;
            }
            // A failure resumes after this network, so each network is tried at most once per
            // showAd.
            final int next = i + 1;
            // The app ID comes from the same network's slot in the init parameter, so init must
            // have run.
            final String appId = values(appIdParameter)[i];
            // The route map holds one instance per source, so a second showAd of the same kind
            // re-inits that same object.
            source.init(activity, new AdLifecycle() {
                private void report(IAd ad, String event) {
                    // Example: position "main", event "show", kind "banner", source "xm" gives
                    // adStatistics("show", "main_show", appId, "banner_xm").
                    adReportCallBack.adStatistics(event, position + "_" + event, appId,
                            kind + "_" + ad.getADSourceName());
                }

                @Override
                public void onAdReady(IAd ad) {
                    report(ad, "ready");
                    // A ready ad goes straight into the container passed to showAd.
                    ad.showAd(container);
                }

                @Override
                public void onAdFailed(IAd ad, String code, String msg) {
                    Log.e(TAG, kind + "_" + ad.getADSourceName() + " failed: " + code + " " + msg);
                    report(ad, "failed");
                    // Recursing from the callback continues the chain from the next index.
                    load(activity, kind, ids, next, position, container, listener);
                }

                @Override
                public void onAdShow(IAd ad) {
                    report(ad, "show");
                    listener.onAdShow(ad);
                }

                @Override
                public void onAdClick(IAd ad) {
                    report(ad, "click");
                    listener.onAdClick(ad);
                }

                @Override
                public void onAdClose(IAd ad) {
                    report(ad, "closed");
                    listener.onAdClose(ad);
                }

                @Override
                public void onAdReward(IAd ad) {
                    report(ad, "reward");
                    listener.onAdReward(ad);
                }
            }, ids[i]);
            source.loadAd();
            // Only one network loads at a time; the rest of the chain runs from its callbacks.
            return;
        }
        Log.e(TAG, kind + " at " + position + ": no ad");
        // Also reached when every network is unset or has no source of this kind.
        listener.onAdFailed(null, "null", "no " + kind + " ad");
    }

    /**
     * The order must match SOURCES. Slot 3 is ks in both, so the ks parameter picks the ks source.
     */
    private static String[] values(AdParameter p) {
        return new String[]{p.getCsjAdParameter(), p.getGdtAdParameter(), p.getMtgAdParameter(),
                p.getKsAdParameter(), p.getSmAdParameter(), p.getVivoAdParameter(),
                p.getOppoAdParameter(), p.getOwAdParameter(), p.getXiaomiAdParameter()};
    }
}
