/*
 * Tells a local ad's caller of reward, failure and statistics events.
 */
package com.ym.sdk.ymad.callback;

public interface LocalRewardCallback {
    void getReward();

    void rewardFailed();

    void adStatistics(String businessType, String keyName, String appId, String originalID);
}
