/*
 * A marker type for ad sources that serve native ads.
 */
package com.xm.cmycontrol.adsource;

public interface INativeAd extends IAd {
}
