package com.xs.plugin.sdk;

import android.app.Activity;

/**
 * An ad that a driver hands over in the datas of an ad data event.
 */
public interface Media {
    static Media create(Object data) {
        // Throws ClassCastException when data is not a Media.
        return (Media) data;
    }

    /** The ad's View; its shown, clicked and closed events go to the listener. */
    Object getView(Activity activity, Options options, Listener listener);
}
