package com.xm.cmycontrol.connector;

import java.util.HashMap;

/**
 * A module's router: puts its ad sources into the route map, kind -> source name -> ad.
 */
public interface IADRouteLoad {
    /**
     * Routers share one map, so they merge into a kind's map rather than replace it.
     */
    void onNewAD(HashMap<String, HashMap<String, Object>> newADs);
}
