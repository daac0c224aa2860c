/*
 * Adds one subscription click as a new row in this app's own provider, stamped with the current
 * time in milliseconds. The series name goes in the bundle id column and the episode id in the
 * referrer column, and insert runs without a try, so a provider exception reaches the caller.
 */
package com.seltevel.tools.providers;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public class SubscriptionPrefsManager {

    public static void setAdClick(Context _context, String _series_name, String _episode_id) {
        ContentValues values = new ContentValues();
        values.put(SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID, _series_name);
        values.put(SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER, _episode_id);
        values.put(SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_TIMESTAMP, System.currentTimeMillis());
        _context.getContentResolver().insert(Uri.parse("content://" + _context.getPackageName() + ".SelteVelProvider/"
                + SelteVelContentProvider.TABLE_NAME_SUBSCRIPTION_CLICKS), values);
    }
}
