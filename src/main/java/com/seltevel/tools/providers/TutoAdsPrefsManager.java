/*
 * Adds one ad click as a new row in this app's tuto ads clicks table through its own provider. The
 * row holds the bundle id, the production app id, the referrer and the current time in
 * milliseconds. Each call adds a row, so repeated clicks give repeated rows.
 */
package com.seltevel.tools.providers;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public class TutoAdsPrefsManager {

    public static void setAdClick(Context _context, String _bundle_id, String _referrer, int _production_app_id) {
        ContentValues values = new ContentValues();
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID, _bundle_id);
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID, _production_app_id);
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_REFERRER, _referrer);
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP, System.currentTimeMillis());
        _context.getContentResolver().insert(Uri.parse("content://" + _context.getPackageName() + ".SelteVelProvider/"
                + SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS), values);
    }
}
