/*
 * Exposes static entry points that each forward to a tools, preferences, file, licensing, tracking
 * or data helper, passing the stored application context where that helper takes one. The context
 * lives in a static field that only the constructor sets, so getInstance or the constructor must
 * run before any context-based call; otherwise those helpers receive null. init forwards to Tools
 * but does not set that field.
 */
package com.seltevel.tools.unity;

import android.app.Activity;
import android.content.Context;

import com.seltevel.tools.Tools;
import com.seltevel.tools.events.InstallTracker;
import com.seltevel.tools.licensing.GooglePlayLicensingWrapper;
import com.seltevel.tools.providers.SharedPrefsManager;
import com.seltevel.tools.providers.SubscriptionPrefsManager;
import com.seltevel.tools.providers.SelteVelFileManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.Logger;

public class UnityBridge {

    /**
     * Every static method below reads this one field, and each new instance overwrites it, so the
     * context passed last is the one used.
     */
    private static Context application_context;
    /**
     * Starts empty and is replaced only by setEventObjectName; this class stores the value but
     * never reads it.
     */
    public static String event_object_name = "";

    public UnityBridge(Context _application_context){
        application_context = _application_context;
    }

    /**
     * Builds a fresh instance on every call instead of caching one; its lasting effect is the
     * static context assignment in the constructor.
     */
    public static UnityBridge getInstance(Context app_context){
        return new UnityBridge(app_context);
    }

    /**
     * Leaves application_context untouched, so the context-based methods below still depend on the
     * constructor having run.
     */
    public static void init(Activity activity, Context application_context) {
        Tools.init(activity, application_context);
    }


    /*
        LOGGER
    */
    public static void setDebugMode(boolean debug) {
        // Sets a static Logger flag, so the choice applies to every later log call in the process,
        // not just to this bridge.
        Logger.print_debug_logs = debug;
    }


    /*
        SHARED PREFERENCES
    */
    public static void setValue(String key, String value) {
        // Preference reads, writes and removals all go through SharedPrefsManager with the stored
        // context.
        SharedPrefsManager.setValue(application_context, key, value);
    }

    public static String getValue(String key, String default_value) {
        return SharedPrefsManager.getValue(application_context, key, default_value);
    }

    public static void removeValue(String key) {
        SharedPrefsManager.removeValue(application_context, key);
    }



    /*
        ASYNCHRONOUS DATA
     */
    public static void setValueAsync(String key, String value) {
        SharedPrefsManager.setValueAsync(application_context, key, value);
    }

    public static void getValueAsync(String key, String obj_name) {
        // Nothing is returned here; key and obj_name are both handed to SharedPrefsManager, which
        // deals with any result.
        SharedPrefsManager.getValueAsync(application_context, key, obj_name);
    }

    public static void removeValueAsync(String key) {
        SharedPrefsManager.removeValueAsync(application_context, key);
    }



    /*
        FILE MANAGER
    */
    public static void saveFile(String key, String value)  {
        SelteVelFileManager.saveFile(application_context, key, value);
    }

    public static String getFileData(String key) {
        return SelteVelFileManager.getFileData(application_context, key);
    }

    public static void deleteData(String key) {
        // The method is named deleteData, but it calls SelteVelFileManager.deleteFile with the
        // same key.
        SelteVelFileManager.deleteFile(application_context, key);
    }


    /*
        ASYNCHRONOUS FILE MANAGER
    */
    public static void saveFileAsync(String key, byte[] bytes) {
        // Takes raw bytes, unlike the synchronous saveFile, which takes a String.
        SelteVelFileManager.saveFileAsync(application_context, key, bytes);
    }

    public static void getFileDataAsync(String key) {
        // Returns nothing; any data read is left for SelteVelFileManager to deliver.
        SelteVelFileManager.getFileDataAsync(application_context, key);
    }

    public static void deleteDataAsync(String key) {
        SelteVelFileManager.deleteFileAsync(application_context, key);
    }



    public static boolean containsDataInPackage(String filename) {
        // Does not use the stored context; Tools answers on its own.
        return Tools.containsDataInPackage(filename);
    }

    public static void requestDeviceId() {
        Tools.requestDeviceId();
    }

    public static void requestGooglePlayDRM(String _public_key, String _obfuscation_string, int _salt_value) {
        // Passes the key, string and salt unchanged to the licensing wrapper along with the stored
        // context; no checks are made here.
        GooglePlayLicensingWrapper.verifyLicense(application_context, _public_key, _obfuscation_string, _salt_value);
    }

    public static void trackSubscriptionInstall(String link) {
        // The source tag is fixed, so every install tracked through this method gets the same UTM
        // source.
        InstallTracker.track(application_context, link, InstallTracker.UTMSource.TutoClub_Carousel);
    }

    public static void trackSubscriptionClick(String series_name, String episode_id) {
        // Records the click by series name and episode id through SubscriptionPrefsManager.
        SubscriptionPrefsManager.setAdClick(application_context, series_name, episode_id);
    }

    public static void setEventObjectName(String object_name) {
        event_object_name = object_name;
    }

    public static void setPlatformName(String platform_name) {
        // This setter and setProductionAppId store their value through Data's static setters and
        // do not use the context.
        Data.setPlatformName(platform_name);
    }

    public static void setProductionAppId(String id) {
        Data.setProductionID(id);
    }
}
