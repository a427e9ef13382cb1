/*
 * Holds the module name and version constants for xiaomiad.
 */
package com.xm.newcmysdk.config;

public class xiaomiadConfig {
    public static final String MODULE_NAME = "xiaomiad";
    public static final String MODULE_VERSION = "1.0.3";
}
