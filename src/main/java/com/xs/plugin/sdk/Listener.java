/*
 * Gets a driver's events: a Constant code, a code and message string, and data items.
 */
package com.xs.plugin.sdk;

import java.util.List;

public interface Listener {
    void onNotify(int evt, String code, String msg, List<Object> datas);
}
