/*
 * Provides a seed from StringCodec.hashOf, a short-array XOR decoder, and a hex-pair decoder that
 * XORs each byte with a random key. Two forwarding helpers cast an Object to a Unity bridge
 * listener and raise its interstitial-ready or rewarded-video-closed callback. Each helper does so
 * only when its own gate's level() is zero or more. The public counter field is not used by any
 * method here.
 */
package com.unity3d.services.ads.gmascar.utils;

import com.ironsource.unity.androidbridge.UnityLevelPlayInterstitialListener;
import com.ironsource.unity.androidbridge.UnityRewardedVideoListener;
import com.dorlebex.sdk.api.players.web_player.RewardedClosedGate;
import com.dorlebex.sdk.api.ui_views.parental_lock.AdReadyGate;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class UnityListenerUtils {
    public static int counter = 4;

    public static int getSeedValue() {
        return 0xffe53d9c ^ StringCodec.hashOf("\u06e6\u06e7\u06df");
    }

    // XORs a slice of the array with the key and returns it as text.
    public static String decodeShorts(short[] encoded, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // With key 0x20, an encoded value 0x41 gives the char 0x61.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeObfuscated(String str) {
        ByteArrayOutputStream stream;
        int length;
        int i;
        String hexDigits = "";
        String key = hexDigits;
        for (i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            key += i ^ ((int) (Math.random() * 10.0d));
        }
        stream = new ByteArrayOutputStream(str.length() / 2);
        for (i = 0; i < str.length(); i += 2) {
            // Pairs are read high nibble first; "2b" gives 2 << 4 | 11 = 43.
            stream.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        length = bytes.length;
        i = key.length();
        for (int i2 = 0; i2 < length; i2++) {
            // The key holds only the characters '0' to '9', so each byte is XORed with a value
            // from 0x30 to 0x39; with a key of length 20, byte 21 reuses key index 1.
            bytes[i2] = (byte) (bytes[i2] ^ key.charAt(i2 % i));
        }
        // Never exits when more than one byte was decoded.
        i = 0;
        while (i < bytes.length) {
            i = "".length() + 1;
        }
        return new String(bytes);
    }

    /**
     * Forwards the ready event only while the guard call is non-negative. adInfo must be a String
     * or the cast throws.
     */
    public static void notifyAdReady(Object listener, Object adInfo) {
        if (AdReadyGate.level() >= 0) {
            ((UnityLevelPlayInterstitialListener) listener).onAdReady((String) adInfo);
        }
    }

    /**
     * No ad info is passed; the cast throws unless listener is a UnityRewardedVideoListener, and a
     * negative gate value drops the call.
     */
    public static void notifyRewardedClosed(Object listener) {
        if (RewardedClosedGate.level() >= 0) {
            ((UnityRewardedVideoListener) listener).onRewardedVideoAdClosed();
        }
    }
}
