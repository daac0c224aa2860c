package com.seltevel.tools.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class InstallTracker {

    public enum UTMSource {
        TutoClub_Carousel
    }

    /**
     * Opens the link with the store's install referrer added, so that the install is credited to
     * the source.
     */
    public static void track(Context _context, String _link, UTMSource _source) {
        Uri uri = Uri.parse(_link).buildUpon()
                .appendQueryParameter("referrer", "utm_source=" + _source.name())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(intent);
    }
}
