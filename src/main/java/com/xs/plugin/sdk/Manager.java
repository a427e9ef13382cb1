package com.xs.plugin.sdk;

import android.content.Context;

import com.xs.plugin.internal.Reporter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Finds the ad drivers that are installed (java.util.ServiceLoader entries for Frontend) and
 * keeps those loaded, by index; initialize finds them.
 */
public class Manager {
    private static final List<Frontend> installed = new ArrayList<>();
    private static final HashMap<Integer, Frontend> drivers = new HashMap<>();

    /** Readies the reporter and finds the installed drivers; returns how many there are. */
    public static int initialize(Context context) {
        // Readied here, before loadDriver posts through it.
        Reporter.create(context);
        // Clearing first keeps a second initialize from doubling the entries; drivers already
        // loaded keep their indexes.
        installed.clear();
        // The loader that holds Frontend, which on a test host is not the thread's.
        for (Frontend driver : ServiceLoader.load(Frontend.class, Frontend.class.getClassLoader())) {
            installed.add(driver);
        }
        // Valid indexes for loadDriver run from 0 to this count minus 1.
        return installed.size();
    }

    /** Loads the index-th installed driver, and reports whether it loaded. */
    public static boolean loadDriver(Context context, int index) {
        // An out-of-range index loads nothing but is still reported, with loaded false.
        boolean loaded = index >= 0 && index < installed.size();
        if (loaded) {
            // Loading the same index again puts the same instance back.
            drivers.put(index, installed.get(index));
        }
        try {
            Reporter.post(context, "load_driver", new JSONObject().put("index", index).put("loaded", loaded));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loaded;
    }

    public static Frontend getDriver(Context context, int index) {
        // Null until loadDriver has loaded that index.
        return drivers.get(index);
    }
}
