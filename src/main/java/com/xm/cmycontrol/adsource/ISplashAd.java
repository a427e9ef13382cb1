/*
 * A marker type for ad sources that serve splash ads.
 */
package com.xm.cmycontrol.adsource;

public interface ISplashAd extends IAd {
}
