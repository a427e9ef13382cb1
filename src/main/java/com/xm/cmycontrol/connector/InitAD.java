/*
 * Starts a module with a Context before its ads are used.
 */
package com.xm.cmycontrol.connector;

import android.content.Context;

public interface InitAD {
    void init(Context context);
}
