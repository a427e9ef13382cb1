/*
 * Passes tagged debug and error messages straight to android.util.Log.
 */
package com.xm.smallprograminterface;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
