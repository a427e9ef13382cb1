/*
 * Holds the module name and version constants for cmydata.
 */
package com.xm.newcmysdk.config;

public class cmydataConfig {
    public static final String MODULE_NAME = "cmydata";
    public static final String MODULE_VERSION = "1.1.0";
}
