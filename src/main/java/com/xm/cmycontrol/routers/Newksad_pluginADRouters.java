/*
 * Adds a KSNative as the "ks" source of native ads to the route map, keeping other sources there.
 */
package com.xm.cmycontrol.routers;

import com.xm.cmycontrol.connector.IADRouteLoad;
import com.xm.newcmysdk.ad.ks.KSNative;

import java.util.HashMap;

public class Newksad_pluginADRouters implements IADRouteLoad {
    @Override
    public void onNewAD(HashMap<String, HashMap<String, Object>> newADs) {
        // 已有同样的类型则合并，没有则添加
        HashMap<String, Object> hashMap = newADs.get("native");
        if (hashMap == null) {
            hashMap = new HashMap<>();
            newADs.put("native", hashMap);
        }
        // A later router putting "ks" under "native" would replace this source.
        hashMap.put("ks", new KSNative());
    }
}
