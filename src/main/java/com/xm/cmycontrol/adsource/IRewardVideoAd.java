/*
 * A marker type for ad sources that serve reward video ads.
 */
package com.xm.cmycontrol.adsource;

public interface IRewardVideoAd extends IAd {
}
