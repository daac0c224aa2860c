package com.seltevel.ads;

import android.os.AsyncTask;

import com.seltevel.tools.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

public class TrackEvent {

    /** Sends a GET to the link on a background thread. A null or empty link sends nothing. */
    public static void dispatchEvent(String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                Logger.d("TutoAds", "Tracked " + link + ": " + connection.getResponseCode());
                connection.disconnect();
            }
            catch (Exception e) {
                Logger.d("TutoAds", "Exception: TrackEvent::dispatchEvent: " + link + ": " + e.getMessage());
            }
        });
    }
}
