/*
 * The Xiaomi reward video source, handing XMAd the XiaomiAd.REWARD_VIDEO kind.
 */
package com.xm.newcmysdk.ad.xm;

import com.xm.cmycontrol.adsource.IRewardVideoAd;

import standin.XiaomiAd;

public class RewardAd extends XMAd implements IRewardVideoAd {
    public RewardAd() {
        super(XiaomiAd.REWARD_VIDEO);
    }
}
