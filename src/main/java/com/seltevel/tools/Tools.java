/*
 * Keeps the activity and application context given to init, then uses the context to check for
 * bundled assets and to read the Android ID, which goes back to the game as a message. init must
 * run first, because both methods read application_context.
 */
package com.seltevel.tools;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.seltevel.tools.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.io.InputStream;

public class Tools {

    public static final String EVENT_ON_RECEIVED_DEVICE_ID = "receivedDeviceId";

    private static Activity activity;
    private static Context application_context;

    public static void init(Activity _activity, Context _application_context) {
        activity = _activity;
        application_context = _application_context;
    }

    /**
     * Opening the asset is the test for whether it exists; try-with-resources closes the stream at
     * once, and any IOException, a missing file included, gives false.
     */
    public static boolean containsDataInPackage(String filename) {
        try (InputStream stream = application_context.getAssets().open(filename)) {
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }

    public static void requestDeviceId() {
        String device_id = Settings.Secure.getString(application_context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, EVENT_ON_RECEIVED_DEVICE_ID, device_id);
    }
}
