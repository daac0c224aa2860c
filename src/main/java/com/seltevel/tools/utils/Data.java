/*
 * Holds the platform name and the production id in static fields, shared by the whole process and
 * set only through the two setters.
 */
package com.seltevel.tools.utils;

public class Data {

    private static String platform_name;
    private static String production_id;

    public static void setPlatformName(String _platform_name) {
        platform_name = _platform_name;
    }

    public static void setProductionID(String _production_id) {
        production_id = _production_id;
    }
}
