package com.xs.plugin.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * An ad driver, found by Manager through java.util.ServiceLoader; it answers through the listener
 * with the events of Constant.
 */
public interface Frontend {
    void initialize(Context context, Options options, Listener listener);

    /**
     * The answer comes through the listener, with the ad in the datas of EVT_AD_DATA_READY.
     */
    void request(Activity activity, Options options, Listener listener);
}
