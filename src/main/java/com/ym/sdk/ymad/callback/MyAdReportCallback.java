/*
 * Sends each ad statistics event to YMSDK's event reporting, then to every registered IReport
 * listener, through one eagerly built singleton. The listeners sit in a static list that all
 * callers share. When YMSDK.ydk is "99", a close event from a "native_xm" ad can also open a
 * reward video on the top activity.
 */
package com.ym.sdk.ymad.callback;

import com.xm.cmycontrol.callback.AdReportCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class MyAdReportCallback implements AdReportCallBack {

    /**
     * Kept in registration order, so listeners receive each event in that order.
     */
    private static List<IReport> reporters = new ArrayList<>();

    private MyAdReportCallback() {}

    private static MyAdReportCallback callback = new MyAdReportCallback();

    public static MyAdReportCallback getInstance() {
        return callback;
    }

    @Override
    public void adStatistics(String eventName, String position, String channel, String adId) {
        LogUtil.d(Constants.TAG + ":AdReport", "businessType: " + eventName + ", keyName: " + position + ", appId: " + channel + ", originalID: " + adId);
        YMSDK.getInstance().reportEvent(eventName, position, channel, adId);
        if (!reporters.isEmpty()) {
            for (IReport reporter : reporters) {
                reporter.event(eventName, position, channel, adId);
            }
        }
        // position and adId must be non-null here, because contains is called on both.
        if ("99".equals(YMSDK.ydk) && position.contains("closed") && adId.contains("native_xm")) {
            // Math.random() returns a value in [0, 1), so this branch runs about one time in five.
            if (Math.random() <= 0.2)
                CMY.getInstance().showRewardVideo(YMSDK.getInstance().getTopActivity(), "onNativeClose");
        }
    }

    public static void registerReporter(IReport reporter) {
        // contains compares with equals, so registering the same listener twice still leaves one
        // entry.
        if (!reporters.contains(reporter))
            reporters.add(reporter);
    }

    public static void unregisterReporter(IReport reporter) {
        reporters.remove(reporter);
    }
}
