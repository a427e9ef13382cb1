/*
 * Names the event codes a driver sends through its Listener; getEventName turns each shown code
 * into its lower-case name.
 */
package com.xs.plugin.sdk;

public class Constant {
    public static final int EVT_INIT_SUCCESS = 1001;
    public static final int EVT_INIT_FAILED = 1002;
    public static final int EVT_AD_DATA_READY = 2007;
    public static final int EVT_AD_REQUEST_ERROR = 2008;
    public static final int EVT_AD_LOAD_ERROR = 3007;
    public static final int EVT_AD_CLICKED = 4030;
    public static final int EVT_AD_SHOWN = 4031;
    public static final int EVT_AD_CLOSED = 4032;

    /**
     * Each named constant maps to one fixed name, so callers can log or compare the text form.
     */
    public static String getEventName(int evt) {
        switch (evt) {
            case EVT_INIT_SUCCESS:
                return "init_success";
            case EVT_INIT_FAILED:
                return "init_failed";
            case EVT_AD_DATA_READY:
                return "ad_data_ready";
            case EVT_AD_REQUEST_ERROR:
                return "ad_request_error";
            case EVT_AD_LOAD_ERROR:
                return "ad_load_error";
            case EVT_AD_CLICKED:
                return "ad_clicked";
            case EVT_AD_SHOWN:
                return "ad_shown";
            case EVT_AD_CLOSED:
                return "ad_closed";
            default:
                // Any other code keeps its number; for example, 5000 gives "event_5000".
                return "event_" + evt;
        }
    }
}
