/*
 * Sets up the ks plugin and keeps its Frontend in a static field that KSNative reads through
 * checkIsInitPlugin and getFrontend. init initializes the Manager and loads driver 0. Only when no
 * frontend is cached does it fetch one and initialize it with the app id. logEvent formats any
 * plugin event as its name, code, message and data count.
 */
package com.xm.newcmysdk.init;

import android.content.Context;

import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.connector.InitAD;
import com.xm.newcmysdk.config.ksad_pluginConfig;
import com.xm.smallprograminterface.Log;
import com.xs.plugin.sdk.Constant;
import com.xs.plugin.sdk.Frontend;
import com.xs.plugin.sdk.Listener;
import com.xs.plugin.sdk.Manager;
import com.xs.plugin.sdk.Options;

import java.util.List;

public class KSInit implements InitAD {

    private static Frontend mFrontend;

    @Override
    public void init(Context context) {
        Log.e("ks_plugin", "快手插件初始化 版本号:" + ksad_pluginConfig.MODULE_VERSION + "  ksAppId:" + CMYSDK.getAppIdParameter().getKsAdParameter());
        int ret = Manager.initialize(context.getApplicationContext());
        Log.e("ks_plugin", "快手混淆框架初始化结果：" + ret);
        boolean result = Manager.loadDriver(context, 0);
        Log.e("ks_plugin", "快手插件安装结果：" + result);

        // A repeated init call skips frontend setup once one is cached, but the Manager steps
        // above run every time.
        if (mFrontend == null) {
            Options options = new Options();
            options.setString("appId", CMYSDK.getAppIdParameter().getKsAdParameter());
            options.setBool("debug", false);
            mFrontend = Manager.getDriver(context, 0);
            // If getDriver returns null, mFrontend stays null, so checkIsInitPlugin returns false
            // and KSNative.loadAd reports failure.
            if (mFrontend != null) {
                Log.e("CMY_KS", "initKSHXPlugin start");
                mFrontend.initialize(context, options, new Listener() {
                    @Override
                    public void onNotify(int evt, String code, String msg, List<Object> datas) {
                        KSInit.logEvent("CMY_KS", evt, code, msg, datas);
                    }
                });
            } else {
                Log.e("CMY_KS", "getKSHXPlugin failed");
            }
        }
    }

    public static void logEvent(String tag, int evt, String code, String msg, List<Object> datas) {
        Log.d(tag, Constant.getEventName(evt) + " : code=" + code
                + " ,msg=" + msg
                + " ,data="
                + (datas == null ? "null" : datas.size()));
    }

    public static boolean checkIsInitPlugin() {
        return mFrontend != null;
    }

    public static Frontend getFrontend() {
        return mFrontend;
    }
}
