/*
 * Passes debug messages to Log.d only after print_debug_logs is set to true, so by default every
 * message is dropped.
 */
package com.seltevel.tools.utils;

import android.util.Log;

public class Logger {

    public static boolean print_debug_logs = false;

    public static void d(String tag, String message) {
        if (print_debug_logs) {
            Log.d(tag, message);
        }
    }
}
