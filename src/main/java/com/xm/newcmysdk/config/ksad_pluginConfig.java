/*
 * Holds the ksad_plugin name and version; KSInit logs the version.
 */
package com.xm.newcmysdk.config;

public class ksad_pluginConfig {
    public static final String MODULE_NAME = "ksad_plugin";
    public static final String MODULE_VERSION = "1.0.8";
}
