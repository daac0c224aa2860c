/*
 * Stores string key-value pairs in a table served by content providers whose authority is a
 * package name plus ".SelteVelProvider". Writes and deletes go only to this app's own provider.
 * Reads try each installed package in turn and return the first match, so a value that another app
 * wrote to such a provider can be read here. The Async variants queue the same work on AsyncTask's
 * serial executor, and getValueAsync hands its result to a game object as a message.
 */
package com.seltevel.tools.providers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.tools.utils.Logger;
import com.unity3d.player.UnityPlayer;

public class SharedPrefsManager {

    private static Uri prefsUri(String _bundle_id) {
        return Uri.parse("content://" + _bundle_id + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_SHARED_PREFERENCES);
    }

    public static void setValue(Context _context, String _key, String _value) {
        ContentResolver resolver = _context.getContentResolver();
        Uri uri = prefsUri(_context.getPackageName());
        ContentValues values = new ContentValues();
        values.put(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_KEY, _key);
        values.put(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE, _value);
        try {
            // When an update touches no row the key is new, so the values are inserted; a key that
            // is already there is overwritten, which keeps one row per key for writes made through
            // this method.
            if (resolver.update(uri, values, SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_KEY + "=?", new String[]{ _key }) == 0)
                resolver.insert(uri, values);
        }
        catch (Exception e) {
            Logger.d("TutoTools", "Exception: SharedPrefsManager::setValue: " + e.getMessage());
        }
    }

    public static String getValue(Context _context, String _key, String _default_value) {
        // A package that has no such provider gives a null cursor or an exception, and the loop
        // goes on either way. The packages come in the order the package manager lists them, so if
        // two apps hold the key, the first one listed wins.
        for (AppData app : InstalledAppsUtils.getAppList(_context)) {
            try (Cursor cursor = _context.getContentResolver().query(prefsUri(app.getBundleID()), new String[]{
                    SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE
            }, SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_KEY + "=?", new String[]{ _key }, null)) {
                if (cursor != null && cursor.moveToFirst())
                    return cursor.getString(0);
            }
            catch (Exception e) {
                Logger.d("TutoTools", "Exception: SharedPrefsManager::getValue: at bundle ID: " + app.getBundleID() + " with error: " + e.getMessage());
            }
        }
        // Reached only when no package returned a row for the key.
        return _default_value;
    }

    public static void removeValue(Context _context, String _key) {
        try {
            _context.getContentResolver().delete(prefsUri(_context.getPackageName()),
                    SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_KEY + "=?", new String[]{ _key });
        }
        catch (Exception e) {
            Logger.d("TutoTools", "Exception: SharedPrefsManager::removeValue: " + e.getMessage());
        }
    }

    public static void setValueAsync(Context _context, String _key, String _value) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> setValue(_context, _key, _value));
    }

    public static void getValueAsync(Context _context, String _key, String _obj_name) {
        // A missing key reaches the game as the empty string, because "" is the default passed
        // here.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> UnityPlayer.UnitySendMessage(_obj_name,
                SelteVelFileManager.EVENT_ON_RECEIVED_VALUE_ASYNC, getValue(_context, _key, "")));
    }

    public static void removeValueAsync(Context _context, String _key) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> removeValue(_context, _key));
    }
}
