/*
 * Takes CMYSDK's ad events: the event, position_event, app ID and kind_source.
 */
package com.xm.cmycontrol.callback;

public interface AdReportCallBack {
    void adStatistics(String eventName, String position, String channel, String adId);
}
