package com.xm.cmycontrol.adsource;

/**
 * What an ad source reports; a listener overrides the events it needs.
 */
public interface AdLifecycle {
    default void onAdReady(IAd ad) {
    }

    /**
     * The ad is null when the kind is off or no network is left.
     */
    default void onAdFailed(IAd ad, String code, String msg) {
    }

    default void onAdShow(IAd ad) {
    }

    default void onAdClick(IAd ad) {
    }

    default void onAdClose(IAd ad) {
    }

    /** A reward video granted its reward. */
    default void onAdReward(IAd ad) {
    }
}
