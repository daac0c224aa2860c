/*
 * Wraps the SQLite query, insert, update and delete that a content provider makes, so that an
 * SQLException is logged instead of thrown and content observers hear of each change. Each method
 * takes the table, the open database and the resolver. On failure, query and insert give null, and
 * update and delete give 0.
 */
package com.seltevel.tools.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ContentProviderUtils {

    public static Cursor tryQuery(String table, SQLiteDatabase database, ContentResolver resolver, Uri uri,
                                  String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            Cursor cursor = database.query(table, projection, selection, selectionArgs, null, null, sortOrder);
            // Registering the uri lets the cursor learn to reload when a later notifyChange fires
            // on that uri.
            cursor.setNotificationUri(resolver, uri);
            return cursor;
        }
        catch (SQLException e) {
            Logger.d("TutoTools", "Exception: ContentProviderUtils::tryQuery: " + table + ": " + e.getMessage());
            return null;
        }
    }

    public static Uri tryInsert(String table, SQLiteDatabase database, ContentResolver resolver, Uri content_uri, ContentValues values) {
        try {
            // Unlike insert, insertOrThrow raises SQLException when the insert fails, and that is
            // what sends control to the catch that returns null.
            long row_id = database.insertOrThrow(table, null, values);
            Uri row_uri = ContentUris.withAppendedId(content_uri, row_id);
            resolver.notifyChange(row_uri, null);
            return row_uri;
        }
        catch (SQLException e) {
            Logger.d("TutoTools", "Exception: ContentProviderUtils::tryInsert: " + table + ": " + e.getMessage());
            return null;
        }
    }

    public static int tryUpdate(String table, SQLiteDatabase database, ContentResolver resolver, Uri uri,
                                ContentValues values, String selection, String[] selectionArgs) {
        try {
            int count = database.update(table, values, selection, selectionArgs);
            // Observers are told even when count is 0 and no row changed.
            resolver.notifyChange(uri, null);
            return count;
        }
        catch (SQLException e) {
            Logger.d("TutoTools", "Exception: ContentProviderUtils::tryUpdate: " + table + ": " + e.getMessage());
            return 0;
        }
    }

    public static int tryDelete(String table, SQLiteDatabase database, ContentResolver resolver, Uri uri,
                                String selection, String[] selectionArgs) {
        try {
            int count = database.delete(table, selection, selectionArgs);
            resolver.notifyChange(uri, null);
            return count;
        }
        catch (SQLException e) {
            Logger.d("TutoTools", "Exception: ContentProviderUtils::tryDelete: " + table + ": " + e.getMessage());
            return 0;
        }
    }
}
