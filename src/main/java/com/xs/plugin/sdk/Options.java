/*
 * Holds an ad kind, fixed at construction, and a map of settings filled through chaining setters
 * and read back by typed getters.
 */
package com.xs.plugin.sdk;

import java.util.HashMap;

public class Options {
    /** A feed ad. */
    public static final int KIND_FEED = 4;
    private final int kind;
    private final HashMap<String, Object> values = new HashMap<>();

    public Options() {
        // Kind 0 when none is given.
        this(0);
    }

    public Options(int kind) {
        this.kind = kind;
    }

    public Options setLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    public Options setString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public Options setBool(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public int getKind() {
        return kind;
    }

    /**
     * A missing key reads as 0; a key set by setString or setBool fails the Long cast.
     */
    public long getLong(String key) {
        Object value = values.get(key);
        return value == null ? 0 : (Long) value;
    }

    public String getString(String key) {
        // Null for a missing key.
        return (String) values.get(key);
    }
}
