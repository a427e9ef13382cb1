/*
 * A marker type for ad sources that serve banner ads.
 */
package com.xm.cmycontrol.adsource;

public interface IBannerAd extends IAd {
}
