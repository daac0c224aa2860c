/*
 * Checks AdActivityBase under Robolectric against a local TrackingServer that records each request
 * line. ad() builds a model with eight tracker entries, and each link is the event name followed
 * by its list index, so a request path shows which entry fired. launch() starts the activity with
 * that model as the "ad_model" extra, then sets the referrer and the store url. Each test drives
 * trackEvent and handleClick, then checks the server requests, the click row, the game messages
 * that UnityPlayer recorded and the next started activity.
 */
package com.seltevel.ads.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import tracking.TrackingServer;

@RunWith(RobolectricTestRunner.class)
public class AdActivityBaseTest {
    private TrackingServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new TrackingServer();
        context = RuntimeEnvironment.getApplication();
        UnityBridge.setEventObjectName("GameManager");
        // The message list is shared by the whole process, so it is cleared here; each test can
        // then read messages from index 0.
        UnityPlayer.messages.clear();
    }

    @After
    public void tearDown() {
        // singular_enabled is static, so leaving it true would carry over into later tests.
        TutoAds.singular_enabled = false;
        server.stop();
    }

    private AdModel ad(String promotion_type, boolean v2) {
        ArrayList<TrackingEvent> events = new ArrayList<TrackingEvent>();
        for (String name : new String[]{"base_ad_impression", "open", "close", "base_ad_click",
                "custom_link_impression_v2", "custom_link_impression_v2", "custom_link_click_v2", "custom_link_click_v2"}) {
            TrackingEvent event = new TrackingEvent();
            event.setEvent(name);
            // Entry 6, the first click V2 entry, gets an empty link, and entry 7 gets a real one
            // ending in custom_link_click_v27; the last test checks that the started link is entry
            // 7's.
            event.setTrackingLink(name.equals("custom_link_click_v2") && events.size() == 6 ? "" : server.address() + "/" + name + events.size());
            events.add(event);
        }
        TrackerModel tracker = new TrackerModel();
        tracker.Init(events);
        // The production id has spaces around it, and the first test expects the int 12, so the
        // activity must strip them before parsing. Two conversion models let handleClick(1) find
        // index 1.
        return new AdModel(new VastModel(" 12 ", "com.example.ad"), tracker, promotion_type, v2,
                new ArrayList<ConversionModel>(Arrays.asList(new ConversionModel(), new ConversionModel())));
    }

    private AdActivityBase launch(AdModel model, String event_open) {
        Intent intent = new Intent(context, AdActivityBase.class).putExtra("ad_model", model);
        if (event_open != null) {
            intent.putExtra("event_open", event_open);
        }
        AdActivityBase activity = Robolectric.buildActivity(AdActivityBase.class, intent).setup().get();
        // Set after setup() and before any click, so handleClick sees these values.
        activity.referrer = "carousel";
        activity.url_store = "market://details?id=com.example.ad";
        return activity;
    }

    @Test
    public void intentLinksWinAndMissingOnesFallBackToTracker() {
        // An open link passed in the intent takes the place of the tracker's. Close falls back to
        // tracker entry 2, and error, with no link from either source, becomes the empty string.
        AdActivityBase activity = launch(ad("Store", false), "http://intent/open");
        assertEquals("http://intent/open", activity.event_open);
        assertEquals(server.address() + "/close2", activity.event_close);
        assertEquals("", activity.event_error);
        assertEquals(12, activity.production_app_id);
        assertEquals("com.example.ad", activity.ad_bundle_id);
    }

    @Test
    public void impressionAndClickAreSentOnceOpenAndCloseEveryTime() throws Exception {
        AdActivityBase activity = launch(ad("Store", false), null);
        // Two rounds are run. Impression and click must reach the server once, while open and
        // close repeat, so there are six requests, in the order the calls queued them.
        for (int i = 0; i < 2; i++) {
            activity.trackEvent(activity.CONST_EVENT_IMPRESSION, 0);
            activity.trackEvent(activity.CONST_EVENT_OPEN, 0);
            activity.handleClick(0);
            activity.trackEvent(activity.CONST_EVENT_CLOSE, 0);
        }
        BackgroundWork.await();
        assertEquals(Arrays.asList("GET /base_ad_impression0", "GET /open1", "GET /base_ad_click3", "GET /close2",
                "GET /open1", "GET /close2"), server.requests);
    }

    @Test
    public void clickRecordsRowTellsGameAndOpensStore() {
        AdActivityBase activity = launch(ad("Store", false), null);
        activity.handleClick(1);
        // The click row holds the ad's bundle id, the production id parsed to 12 and the referrer
        // set in launch.
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.seltevel.tools.SelteVelProvider/tutoAdsClicks"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("com.example.ad", cursor.getString(cursor.getColumnIndexOrThrow("bundle_id")));
            assertEquals(12, cursor.getInt(cursor.getColumnIndexOrThrow("production_app_id")));
            assertEquals("carousel", cursor.getString(cursor.getColumnIndexOrThrow("referrer")));
        }
        // The click reaches the game first, as adClicked with the id as text.
        assertArrayEquals(new String[]{"GameManager", "adClicked", "1"}, UnityPlayer.messages.get(0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.ad", store.getDataString());
    }

    @Test
    public void customPromotionHandsOnConversionModelAndCloses() {
        // For a Custom promotion, the click puts the chosen conversion model into the static field
        // and tells the game with conversionModelUpdated as the second message. It then finishes
        // the activity and starts no store activity.
        AdActivityBase activity = launch(ad("Custom", false), null);
        activity.handleClick(1);
        assertSame(activity.ad_model.getConversionModel(1), ConversionModel.last_updated_ad_model);
        assertTrue(activity.isFinishing());
        assertArrayEquals(new String[]{"GameManager", "conversionModelUpdated", ""}, UnityPlayer.messages.get(1));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void customTrackerV2LinksAreUsedWithSingular() throws Exception {
        // With Singular on and the V2 switch set, the impression also fires both custom impression
        // links, entries 4 and 5. The click still tracks the base click, but it opens entry 7's
        // link in place of the store url.
        TutoAds.singular_enabled = true;
        AdActivityBase activity = launch(ad("Store", true), null);
        activity.trackEvent(activity.CONST_EVENT_IMPRESSION, 0);
        activity.handleClick(0);
        BackgroundWork.await();
        assertEquals(Arrays.asList("GET /base_ad_impression0", "GET /custom_link_impression_v24",
                "GET /custom_link_impression_v25", "GET /base_ad_click3"), server.requests);
        assertEquals(server.address() + "/custom_link_click_v27", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
