package com.ym.sdk.ymad.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.ym.sdk.YMSDK;

public class AppUtil {

    public static String getAppVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "" rather than an exception.
            return "";
        }
    }

    /**
     * The four margins of a param such as "0,120,0,0"; a missing or unreadable one is 0.
     */
    public static int[] getMarginArray(String key) {
        int[] margins = new int[4];
        String value = YMSDK.getParams(key);
        // For example, "0,120" gives {0,120,0,0}, and " 5,x,7,8,9" gives {5,0,7,8}; parts past the
        // fourth are ignored.
        String[] parts = value == null ? new String[0] : value.split(",");
        for (int i = 0; i < margins.length && i < parts.length; i++) {
            try {
                margins[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException ignored) {
                // stays 0
            }
        }
        return margins;
    }
}
