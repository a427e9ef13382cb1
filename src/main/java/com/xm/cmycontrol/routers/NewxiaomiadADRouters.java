/*
 * Registers four ad implementations under the key "xm" in a map keyed by ad type. It reuses a
 * type's existing inner map so entries already stored under other keys stay, and adds a new one
 * when the type is absent.
 */
package com.xm.cmycontrol.routers;

import com.xm.cmycontrol.connector.IADRouteLoad;
import com.xm.newcmysdk.ad.xm.BannerAd;
import com.xm.newcmysdk.ad.xm.NativeAd;
import com.xm.newcmysdk.ad.xm.RewardAd;
import com.xm.newcmysdk.ad.xm.SplashAd;

import java.util.HashMap;

public class NewxiaomiadADRouters implements IADRouteLoad {
    @Override
    public void onNewAD(HashMap<String, HashMap<String, Object>> newADs) {
        // The arrays are parallel, so types[i] pairs with ADs[i], and their order and length must
        // match.
        String[] types = {"banner", "native", "rewardVideo", "splash"};
        Object[] ADs = {new BannerAd(), new NativeAd(), new RewardAd(), new SplashAd()};
        for (int i = 0; i < types.length; i++) {
            // 将会被route加载到List中的数据
            HashMap<String, Object> hashMap = new HashMap<>();
            if (newADs.containsKey(types[i])) {
                // 已有同样的类型，更新
                hashMap = newADs.get(types[i]);
                // A key present with a null value gets a fresh map instead of failing on put.
                if (hashMap == null) {
                    hashMap = new HashMap<>();
                }
                hashMap.put("xm", ADs[i]);
                newADs.put(types[i], hashMap);
            } else {
                // 没有同样的类型，添加
                hashMap.put("xm", ADs[i]);
                newADs.put(types[i], hashMap);
            }
        }
    }
}
