/*
 * Content provider that serves four SQLite tables (shared preferences, two click logs and shared
 * files) under the authority formed by the package name plus ".SelteVelProvider". onCreate must
 * run first: it builds the authority, the URI matcher and the public content URIs as static
 * fields, then opens the database. Each of query, insert, update and delete matches the URI to a
 * table code and hands the table name, the database and the resolver to ContentProviderUtils. A
 * URI that matches no table gets null or 0 instead.
 */
package com.seltevel.tools.providers;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.seltevel.tools.utils.ContentProviderUtils;
import com.seltevel.tools.utils.Logger;

public class SelteVelContentProvider extends ContentProvider {

    private static final String DATABASE_NAME = "seltevel";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * and recreates every table, so all stored rows are lost.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * These statements use IF NOT EXISTS, so running them again on a database that already has the
     * tables leaves those tables and their rows untouched.
     */
    public static final String CREATE_DB_TABLE_SHARED_PREFERENCES =
            "CREATE TABLE IF NOT EXISTS sharedPrefs (pref_key TEXT (1024) NOT NULL, pref_value TEXT (1024) NOT NULL);";

    public static final String CREATE_DB_TABLE_TUTO_ADS_CLICKS =
            "CREATE TABLE IF NOT EXISTS tutoAdsClicks (bundle_id TEXT (256)  NOT NULL, production_app_id INT (10)  NOT NULL, referrer  TEXT (512)  NOT NULL, timestamp BIGINT (15) NOT NULL);";

    public static final String CREATE_DB_TABLE_SUBSCRIPTION_CLICKS =
            "CREATE TABLE IF NOT EXISTS subscriptionClicks (bundle_id TEXT (256)  NOT NULL, referrer  TEXT (512)  NOT NULL, timestamp BIGINT (15) NOT NULL);";

    public static final String CREATE_DB_TABLE_SHARED_FILES =
            "CREATE TABLE IF NOT EXISTS sharedFiles (file_key BLOB NOT NULL, file_data TEXT (1024) NOT NULL);";

    public static final String TABLE_NAME_SHARED_PREFERENCES = "sharedPrefs";
    public static final String TABLE_SHARED_PREFERENCES_ROW_PREF_KEY = "pref_key";
    public static final String TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE = "pref_value";

    public static final String TABLE_NAME_TUTO_ADS_CLICKS = "tutoAdsClicks";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID = "bundle_id";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID = "production_app_id";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_REFERRER = "referrer";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP = "timestamp";

    public static final String TABLE_NAME_SUBSCRIPTION_CLICKS = "subscriptionClicks";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID = "bundle_id";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER = "referrer";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_TIMESTAMP = "timestamp";

    public static final String TABLE_NAME_SHARED_FILES = "sharedFiles";
    public static final String TABLE_SHARED_FILES_ROW_FILE_KEY = "file_key";
    public static final String TABLE_SHARED_FILES_ROW_FILE_DATA = "file_data";

    /**
     * Match codes returned by uri_matcher; they must stay distinct from each other and from
     * UriMatcher.NO_MATCH (-1), which the switch statements send to their default branch.
     */
    private static final int INDEX_SHARED_PREFERENCES = 1;
    private static final int INDEX_TUTO_ADS_CLICKS = 2;
    private static final int INDEX_SUBSCRIPTION_CLICKS = 3;
    private static final int INDEX_SHARED_FILES = 4;

    /**
     * Static and assigned only in onCreate, so it is null until this provider has been created,
     * and a later onCreate in the same process replaces it.
     */
    private static UriMatcher uri_matcher;
    private SQLiteDatabase database;

    private static String AUTHORITY;
    private static String URL_BASE;

    /**
     * Public and static, but null until onCreate has run in this process. Other classes build the
     * same URI strings themselves instead of reading these fields.
     */
    public static Uri CONTENT_URI_SHARED_PREFERENCES;
    public static Uri CONTENT_URI_TUTO_ADS_CLICKS;
    public static Uri CONTENT_URI_SUBSCRIPTION_CLICKS;
    public static Uri CONTENT_URI_SHARED_FILES;


    @Override
    public boolean onCreate() {
        AUTHORITY = getContext().getPackageName() + ".SelteVelProvider";
        URL_BASE =  "content://" + AUTHORITY + "/";

        // Only the bare table paths are registered, so a URI with an extra segment, such as a row
        // id after the table name, matches nothing and falls to the default branch.
        uri_matcher = new UriMatcher(UriMatcher.NO_MATCH);
        uri_matcher.addURI(AUTHORITY, TABLE_NAME_SHARED_PREFERENCES, INDEX_SHARED_PREFERENCES );
        uri_matcher.addURI(AUTHORITY, TABLE_NAME_TUTO_ADS_CLICKS, INDEX_TUTO_ADS_CLICKS );
        uri_matcher.addURI(AUTHORITY, TABLE_NAME_SUBSCRIPTION_CLICKS, INDEX_SUBSCRIPTION_CLICKS );
        uri_matcher.addURI(AUTHORITY, TABLE_NAME_SHARED_FILES, INDEX_SHARED_FILES );

        CONTENT_URI_SHARED_PREFERENCES = Uri.parse(URL_BASE +  TABLE_NAME_SHARED_PREFERENCES );
        CONTENT_URI_TUTO_ADS_CLICKS = Uri.parse(URL_BASE +  TABLE_NAME_TUTO_ADS_CLICKS );
        CONTENT_URI_SUBSCRIPTION_CLICKS = Uri.parse(URL_BASE +  TABLE_NAME_SUBSCRIPTION_CLICKS );
        CONTENT_URI_SHARED_FILES = Uri.parse(URL_BASE +  TABLE_NAME_SHARED_FILES );

        // getWritableDatabase creates the file and calls DatabaseManager.onCreate or onUpgrade as
        // needed. An SQLiteException here is only logged and leaves database null.
        try {
            Context context = getContext();
            DatabaseManager dbManager = new DatabaseManager(context);
            database = dbManager.getWritableDatabase();
        }
        catch (SQLiteException e){
            Logger.d("TutoTools", "Exception: SelteVelContentProvider::onCreate: " + e.getMessage());
        }

        // Returning false reports to the framework that the provider failed to start. The CRUD
        // methods still pass the possibly null database on to ContentProviderUtils.
        return database != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        ContentResolver resolver = getContext().getContentResolver();
        // The resolver above is fetched before matching, so a URI that matches no table still
        // costs that lookup. Every branch sends the incoming uri except insert, which sends the
        // table's fixed content URI.
        int code = uri_matcher.match(uri);
        switch (code){
            case INDEX_SHARED_PREFERENCES:
                return ContentProviderUtils.tryQuery(SelteVelContentProvider.TABLE_NAME_SHARED_PREFERENCES, database, resolver, uri, projection, selection, selectionArgs, sortOrder);
            case INDEX_TUTO_ADS_CLICKS:
                return ContentProviderUtils.tryQuery(SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS, database, resolver, uri, projection, selection, selectionArgs, sortOrder);
            case INDEX_SUBSCRIPTION_CLICKS:
                return ContentProviderUtils.tryQuery(SelteVelContentProvider.TABLE_NAME_SUBSCRIPTION_CLICKS, database, resolver, uri, projection, selection, selectionArgs, sortOrder);
            case INDEX_SHARED_FILES:
                return ContentProviderUtils.tryQuery(SelteVelContentProvider.TABLE_NAME_SHARED_FILES, database, resolver, uri, projection, selection, selectionArgs, sortOrder);
            // A URI outside the four tables yields a null cursor rather than an exception, and
            // callers here treat a null cursor as a failed query.
            default:
                return null;
        }
    }

    /**
     * No MIME types are declared, so getType gives null for every URI, including the four table
     * URIs.
     */
    @Override
    public String getType(Uri uri) { return null; }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentResolver resolver = getContext().getContentResolver();
        int code = uri_matcher.match(uri);
        switch (code){
            case INDEX_SHARED_PREFERENCES:
                // Insert passes the static content URI for the table rather than the caller's uri,
                // so both resolve to the same path only after onCreate has set those fields.
                return ContentProviderUtils.tryInsert(SelteVelContentProvider.TABLE_NAME_SHARED_PREFERENCES, database, resolver, CONTENT_URI_SHARED_PREFERENCES, values);
            case INDEX_TUTO_ADS_CLICKS:
                return ContentProviderUtils.tryInsert(SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS, database, resolver, CONTENT_URI_TUTO_ADS_CLICKS, values);
            case INDEX_SUBSCRIPTION_CLICKS:
                return ContentProviderUtils.tryInsert(SelteVelContentProvider.TABLE_NAME_SUBSCRIPTION_CLICKS, database, resolver, CONTENT_URI_SUBSCRIPTION_CLICKS, values);
            case INDEX_SHARED_FILES:
                return ContentProviderUtils.tryInsert(SelteVelContentProvider.TABLE_NAME_SHARED_FILES, database, resolver, CONTENT_URI_SHARED_FILES, values);
            default:
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        ContentResolver resolver = getContext().getContentResolver();
        int code = uri_matcher.match(uri);
        switch (code){
            case INDEX_SHARED_PREFERENCES:
                return ContentProviderUtils.tryUpdate(SelteVelContentProvider.TABLE_NAME_SHARED_PREFERENCES, database, resolver, uri, values, selection, selectionArgs);
            case INDEX_TUTO_ADS_CLICKS:
                return ContentProviderUtils.tryUpdate(SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS, database, resolver, uri, values, selection, selectionArgs);
            case INDEX_SUBSCRIPTION_CLICKS:
                return ContentProviderUtils.tryUpdate(SelteVelContentProvider.TABLE_NAME_SUBSCRIPTION_CLICKS, database, resolver, uri, values, selection, selectionArgs);
            case INDEX_SHARED_FILES:
                return ContentProviderUtils.tryUpdate(SelteVelContentProvider.TABLE_NAME_SHARED_FILES, database, resolver, uri, values, selection, selectionArgs);
            // Zero rows affected is what callers get for an unknown URI, the same value a
            // successful update that matched no rows would give.
            default:
                return 0;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentResolver resolver = getContext().getContentResolver();
        int code = uri_matcher.match(uri);
        switch (code){
            case INDEX_SHARED_PREFERENCES:
                return ContentProviderUtils.tryDelete(SelteVelContentProvider.TABLE_NAME_SHARED_PREFERENCES, database, resolver, uri, selection, selectionArgs);
            case INDEX_TUTO_ADS_CLICKS:
                return ContentProviderUtils.tryDelete(SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS, database, resolver, uri, selection, selectionArgs);
            case INDEX_SUBSCRIPTION_CLICKS:
                return ContentProviderUtils.tryDelete(SelteVelContentProvider.TABLE_NAME_SUBSCRIPTION_CLICKS, database, resolver, uri, selection, selectionArgs);
            case INDEX_SHARED_FILES:
                return ContentProviderUtils.tryDelete(SelteVelContentProvider.TABLE_NAME_SHARED_FILES, database, resolver, uri, selection, selectionArgs);
            default:
                return 0;
        }
    }

    /**
     * Opens the database file named "seltevel" at DATABASE_VERSION and creates the four tables the
     * first time the file is opened.
     */
    private static class DatabaseManager extends SQLiteOpenHelper {
        DatabaseManager(Context context) {
            super(context, SelteVelContentProvider.DATABASE_NAME, null, SelteVelContentProvider.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SelteVelContentProvider.CREATE_DB_TABLE_SHARED_PREFERENCES);
            db.execSQL(SelteVelContentProvider.CREATE_DB_TABLE_TUTO_ADS_CLICKS);
            db.execSQL(SelteVelContentProvider.CREATE_DB_TABLE_SUBSCRIPTION_CLICKS);
            db.execSQL(SelteVelContentProvider.CREATE_DB_TABLE_SHARED_FILES);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Dropping before calling onCreate gives a fresh, empty schema. Any exception is only
            // logged, so a failure part-way can leave some tables dropped and not recreated.
            try{
                db.execSQL("DROP TABLE IF EXISTS " + SelteVelContentProvider.TABLE_NAME_SHARED_PREFERENCES);
                db.execSQL("DROP TABLE IF EXISTS " + SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS);
                db.execSQL("DROP TABLE IF EXISTS " + SelteVelContentProvider.TABLE_NAME_SUBSCRIPTION_CLICKS);
                db.execSQL("DROP TABLE IF EXISTS " + SelteVelContentProvider.TABLE_NAME_SHARED_FILES);
                onCreate(db);
            }
            catch (Exception e){
                Logger.d("TutoTools", "Exception: SelteVelContentProvider::onUpgrade: " + e.getMessage());
            }

        }
    }

}
