/*
 * Lists the package name of each installed application as AppData, in the order the package
 * manager returns them; flags 0 asks for no extra metadata.
 */
package com.seltevel.tools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.seltevel.tools.utils.DataStructures.AppData;

import java.util.ArrayList;

public class InstalledAppsUtils {

    public static ArrayList<AppData> getAppList(Context _context) {
        ArrayList<AppData> app_list = new ArrayList<AppData>();
        for (ApplicationInfo info : _context.getPackageManager().getInstalledApplications(0)) {
            app_list.add(new AppData(info.packageName));
        }
        return app_list;
    }
}
