/*
 * Holds the module name and version constants for cmycontrol.
 */
package com.xm.newcmysdk.config;

public class CmyControlConfig {
    public static final String MODULE_NAME = "cmycontrol";
    public static final String MODULE_VERSION = "1.6.6";
}
