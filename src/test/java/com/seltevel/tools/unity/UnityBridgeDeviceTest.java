/*
 * Runs UnityBridge's device-facing calls under Robolectric and checks what they send to the game
 * through UnityPlayer.messages or start as an Intent. setUp builds an activity, sets up the bridge
 * as the game does on start and names GameManager as the object that receives replies.
 */
package com.seltevel.tools.unity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeDeviceTest {
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityBridge.getInstance(application);
        UnityBridge.init(activity, application);
        UnityBridge.setEventObjectName("GameManager");
        // messages is static and outlives each test, so clearing it after setup makes index 0 the
        // reply to the test's own call.
        UnityPlayer.messages.clear();
    }

    @Test
    public void containsDataInPackageLooksInAssets() {
        assertTrue(UnityBridge.containsDataInPackage("game_data.txt"));
        assertFalse(UnityBridge.containsDataInPackage("missing.txt"));
    }

    @Test
    public void requestDeviceIdSendsAndroidId() {
        // Robolectric's device has no ANDROID_ID until one is written, so a known value is stored
        // for the reply to match.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c");
        UnityBridge.requestDeviceId();
        assertArrayEquals(new String[]{"GameManager", "receivedDeviceId", "5f2a9c"}, UnityPlayer.messages.get(0));
    }

    @Test
    public void licenceCheckIsRefused() {
        UnityBridge.requestGooglePlayDRM("MIIBIjANBgkq", "obfuscation", 42);
        // 561 is Policy.NOT_LICENSED, 0x0231, in decimal; LicenseChecker.checkAccess answers every
        // check with dontAllow and that reason.
        assertArrayEquals(new String[]{"GameManager", "receivedLicenseResult", "dontAllow:561"}, UnityPlayer.messages.get(0));
    }

    @Test
    public void installTrackingOpensLinkWithReferrer() {
        UnityBridge.trackSubscriptionInstall("https://play.google.com/store/apps/details?id=com.example.series");
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link already has a query, so the referrer follows with &, and the = inside its value
        // is percent-encoded as %3D.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.series&referrer=utm_source%3DTutoClub_Carousel",
                intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
