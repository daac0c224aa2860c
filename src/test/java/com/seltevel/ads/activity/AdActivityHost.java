/*
 * Reads an ad description from the properties file named by -Dad, resolved against the command.dir
 * property or else the current directory. From it, the code builds the objects that
 * AdActivityBaseTest builds by hand: a TrackerModel from the six event keys, one ConversionModel
 * for each index from 0 to click_id, and an AdModel. It runs one impression, open, click and close
 * with click_id, waits for the background work, stops the server and prints each result.
 */
package com.seltevel.ads.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.seltevel.ads.TutoAds;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.TrackerModel;
import com.seltevel.ads.models.vast.TrackingEvent;
import com.seltevel.ads.models.vast.VastModel;
import com.seltevel.ads.models.vast.conversions.ConversionModel;
import com.seltevel.tools.BackgroundWork;
import com.seltevel.tools.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Properties;

import tracking.TrackingServer;

/**
 * Plays the part of a concrete ad screen and its launcher: builds the ad from a .properties file,
 * starts AdActivityBase with it, tracks impression and open, clicks, tracks close, and prints what
 * the tracking server, Android, the game and the tutoAdsClicks table received.
 * Run: mvn -q test -Dtest=AdActivityHost -Dad=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityHost {
    /**
     * The property keys are these TrackerModel constants, so the file's keys must match those
     * strings, and no other event can be given.
     */
    private static final String[] TRACKER_EVENTS = {TrackerModel.BASE_AD_IMPRESSION, TrackerModel.AD_OPEN,
            TrackerModel.AD_CLOSE, TrackerModel.BASE_AD_CLICK, TrackerModel.CUSTOM_LINK_IMPRESSION_V2, TrackerModel.CUSTOM_LINK_CLICK_V2};

    @Test
    public void run() throws Exception {
        String ad = System.getProperty("ad");
        if (ad == null) {
            throw new IllegalArgumentException("give the ad file with -Dad=FILE");
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("command.dir", ".")).resolve(ad), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        TrackingServer server = new TrackingServer();
        Context context = RuntimeEnvironment.getApplication();
        UnityBridge.setEventObjectName("GameManager");
        TutoAds.singular_enabled = Boolean.parseBoolean(properties.getProperty("singular_enabled"));
        // Defaults to 0 when absent; text that is not a number throws NumberFormatException before
        // anything starts.
        int click_id = Integer.parseInt(properties.getProperty("click_id", "0"));

        ArrayList<TrackingEvent> events = new ArrayList<TrackingEvent>();
        for (String name : TRACKER_EVENTS) {
            // A V2 event may name several links, separated by commas.
            for (String link : properties.getProperty(name, "").split(",", -1)) {
                TrackingEvent event = new TrackingEvent();
                event.setEvent(name);
                // {tracker} becomes the local server's address, so {tracker}/open points at that
                // server's /open path.
                event.setTrackingLink(link.trim().replace("{tracker}", server.address()));
                events.add(event);
            }
        }
        TrackerModel tracker = new TrackerModel();
        tracker.Init(events);
        ArrayList<ConversionModel> conversion_models = new ArrayList<ConversionModel>();
        // Filling indices 0 through click_id makes getConversionModel(click_id) valid; click_id 2
        // gives three models.
        for (int i = 0; i <= click_id; i++) {
            conversion_models.add(new ConversionModel());
        }
        // A missing production_app_id or bundle_id stays null, and Boolean.parseBoolean reads a
        // missing custom_tracker_v2 as false.
        AdModel ad_model = new AdModel(new VastModel(properties.getProperty("production_app_id"), properties.getProperty("bundle_id")),
                tracker, properties.getProperty("promotion_type"), Boolean.parseBoolean(properties.getProperty("custom_tracker_v2")),
                conversion_models);

        Intent intent = new Intent(context, AdActivityBase.class).putExtra("ad_model", ad_model);
        AdActivityBase activity = Robolectric.buildActivity(AdActivityBase.class, intent).setup().get();
        // Set after setup and before the click, as launch does in the test, so handleClick reads
        // these values.
        activity.url_store = properties.getProperty("url_store");
        activity.url_web = properties.getProperty("url_web");
        activity.referrer = properties.getProperty("referrer");

        activity.trackEvent(activity.CONST_EVENT_IMPRESSION, click_id);
        activity.trackEvent(activity.CONST_EVENT_OPEN, click_id);
        activity.handleClick(click_id);
        activity.trackEvent(activity.CONST_EVENT_CLOSE, click_id);
        // Waiting before stop lets every queued tracking request reach the server before its list
        // is printed.
        BackgroundWork.await();
        server.stop();

        System.out.println("Tracking server received:");
        for (String request : server.requests) {
            System.out.println("  " + request);
        }
        // Only the first activity that was started is printed.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Started: " + started.getAction() + " " + started.getDataString());
        }
        // Printed only when the static field is set; the comparison shows whether it holds the
        // very model at click_id.
        if (ConversionModel.last_updated_ad_model != null) {
            System.out.println("ConversionModel.last_updated_ad_model is the ad's conversion model " + click_id + ": "
                    + (activity.ad_model.getConversionModel(click_id) == ConversionModel.last_updated_ad_model)
                    + "; activity finishing: " + activity.isFinishing());
        }
        System.out.println("Messages sent to the game:");
        for (String[] message : UnityPlayer.messages) {
            // Each recorded message is object, method and payload, so a click with id 0 prints as
            // GameManager.adClicked(0).
            System.out.println("  " + message[0] + "." + message[1] + "(" + message[2] + ")");
        }
        System.out.println("tutoAdsClicks rows:");
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://" + context.getPackageName() + ".SelteVelProvider/tutoAdsClicks"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Columns are read by position, so bundle_id, production_app_id, referrer and
                // timestamp must be the first four, in that order.
                System.out.println("  bundle_id=" + cursor.getString(0) + " production_app_id=" + cursor.getInt(1)
                        + " referrer=" + cursor.getString(2) + " timestamp=" + cursor.getLong(3));
            }
        }
    }
}
