package com.xm.cmycontrol.callback;

/**
 * The game goes on after either call.
 */
public interface SplashCallBack {
    /**
     * Also called when no network could show the splash, or splash is off.
     */
    void onAdFailed();

    /** The splash showed and is done. */
    void onAdDismissed();
}
