package com.ym.sdk.ymad.utils;

import com.ym.sdk.YMSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The channel and its ad IDs; init fills every non-final String field from the param of the same
 * name, "" where the param is missing.
 */
public class Constants {
    /**
     * Final, so init leaves it as it is.
     */
    public static final String TAG = "YMAD";
    /**
     * A non-final String, so init fills it from the "variantName" param as well.
     */
    public static String variantName = "";
    /**
     * Not a String, so init never resets it.
     */
    public static boolean playingState = false;

    public static String KS_APP_ID = "";
    public static String KS_SPLASH_ID = "";
    public static String KS_BANNER_ID = "";
    public static String KS_FEED_ID = "";
    public static String KS_FULL_VIDEO_ID = "";
    public static String KS_VIDEO_ID = "";

    public static String CSJ_SPLASH_ID = "";
    public static String CSJ_BANNER_ID = "";
    public static String CSJ_FEED_ID = "";
    public static String CSJ_FULL_VIDEO_ID = "";
    public static String CSJ_VIDEO_ID = "";

    public static String GDT_SPLASH_ID = "";
    public static String GDT_BANNER_ID = "";
    public static String GDT_INTER_ID = "";
    public static String GDT_FULL_VIDEO_ID = "";
    public static String GDT_VIDEO_ID = "";

    public static String OW_FULL_VIDEO_ID = "";
    public static String OW_VIDEO_ID = "";

    public static String OPPO_APP_ID = "";
    public static String OPPO_SPLASH_ID = "";
    public static String OPPO_BANNER_ID = "";
    public static String OPPO_NATIVE_ID = "";
    public static String OPPO_INSERT_ID = "";
    public static String OPPO_FULL_VIDEO_ID = "";
    public static String OPPO_VIDEO_ID = "";

    public static String VIVO_APP_ID = "";
    public static String VIVO_SPLASH_ID = "";
    public static String VIVO_BANNER_ID = "";
    public static String VIVO_INSERT_ID = "";
    public static String VIVO_FULL_VIDEO_ID = "";
    public static String VIVO_REWARD_ID = "";
    public static String VIVO_FLOAT_ICON_ID = "";

    public static String XIAOMI_APP_ID = "";
    public static String XIAOMI_SPLASH_ID = "";
    public static String XIAOMI_BANNER_ID = "";
    public static String XIAOMI_NATIVE_ID = "";
    public static String XIAOMI_INSERT_ID = "";
    public static String XIAOMI_REWARD_ID = "";

    public static void init() {
        // getFields sees public fields only. A new public static String here is filled from the
        // param of the same name, and renaming a field changes which param it reads.
        for (Field field : Constants.class.getFields()) {
            if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())) {
                String value = YMSDK.getParams(field.getName());
                try {
                    field.set(null, value == null ? "" : value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
