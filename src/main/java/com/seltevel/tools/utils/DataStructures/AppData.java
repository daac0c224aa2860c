/*
 * Wraps the package name of one installed app; SharedPrefsManager builds that package's provider
 * uri from it.
 */
package com.seltevel.tools.utils.DataStructures;

public class AppData {
    private final String bundle_id;

    public AppData(String _bundle_id) {
        bundle_id = _bundle_id;
    }

    public String getBundleID() {
        return bundle_id;
    }
}
