package com.xs.plugin.sdk;

import android.content.Context;

import com.xs.plugin.internal.Reporter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.ServiceLoader;

/**
 * Finds the ad drivers that are installed (java.util.ServiceLoader entries for Frontend) and
 * keeps those loaded, by index.
 */
public class Manager {
    private static final HashMap<Integer, Frontend> drivers = new HashMap<>();

    /** Readies the reporter; returns how many drivers are installed. */
    public static int initialize(Context context) {
        Reporter.create(context);
        int count = 0;
        for (Frontend ignored : installed()) {
            count++;
        }
        return count;
    }

    /** Loads the index-th installed driver, and reports whether it loaded. */
    public static boolean loadDriver(Context context, int index) {
        int i = 0;
        for (Frontend driver : installed()) {
            if (i++ == index) {
                drivers.put(index, driver);
                break;
            }
        }
        boolean loaded = drivers.containsKey(index);
        try {
            Reporter.post(context, "load_driver", new JSONObject().put("index", index).put("loaded", loaded));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loaded;
    }

    public static Frontend getDriver(Context context, int index) {
        return drivers.get(index);
    }

    private static ServiceLoader<Frontend> installed() {
        // The loader that holds Frontend, which on a test host is not the thread's.
        return ServiceLoader.load(Frontend.class, Frontend.class.getClassLoader());
    }
}
