/*
 * Stand-in for ironSource's Unity bridge, which can't be had here. It holds only what this
 * library calls on it.
 */
package com.ironsource.unity.androidbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidBridgeUtilities {

    /**
     * Gives {"error_code":code,"error_description":description} as JSON text; a null description
     * is left out.
     */
    public static String parseErrorToEvent(int code, String description) {
        JSONObject event = new JSONObject();
        try {
            event.put("error_code", code);
            event.put("error_description", description);
        } catch (JSONException e) {
            // put with a String key and an int or String value does not throw
        }
        return event.toString();
    }
}
