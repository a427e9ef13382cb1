package com.ym.sdk;

import android.app.Activity;

import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.CMY;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's entry: the game hands it its activity, params and result listener in init, which sets
 * the ad module going.
 */
public class YMSDK {
    private static final String TAG = "YMSDK";
    /** The ad mode from the params: "99", "103", "404", ... */
    public static String ydk = "";
    /**
     * Replaced at init by the game's map.
     */
    private static Map<String, String> params = new HashMap<>();
    private static final YMSDK instance = new YMSDK();
    private Activity activity;
    private ResultListener listener;

    /** The game's result callback: 12 grants the reward for the spot in msg, 11 grants none. */
    public interface ResultListener {
        void onResult(int code, String msg);
    }

    public static YMSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, Map<String, String> params, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The game's map is kept as given, not copied.
        YMSDK.params = params;
        // Must be set before CMY.init, which picks the control from ydk.
        ydk = params.getOrDefault("ydk", "");
        // Starts the ads on the activity passed in here, which getTopActivity then returns.
        CMY.getInstance().init(activity);
    }

    public static String getParams(String key) {
        return params.get(key);
    }

    public Activity getTopActivity() {
        return activity;
    }

    public void onResult(int code, String msg) {
        LogUtil.d(TAG, "onResult code: " + code + ", msg: " + msg);
        // The game hears 12 or 11 with the ad spot in msg.
        listener.onResult(code, msg);
    }

    /**
     * Only logs; nothing is sent from here.
     */
    public void reportEvent(String businessType, String keyName, String appId, String originalID) {
        LogUtil.d(TAG, "reportEvent businessType: " + businessType + ", keyName: " + keyName
                + ", appId: " + appId + ", originalID: " + originalID);
    }
}
