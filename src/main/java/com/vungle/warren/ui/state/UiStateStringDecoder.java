package com.vungle.warren.ui.state;

import com.ironsource.unity.androidbridge.UnityLevelPlayRewardedVideoListener;
import com.seltevel.tools.unity.StringCodec;
import com.unity3d.services.core.webview.AdShowFailedGate;

import java.io.ByteArrayOutputStream;

public class UiStateStringDecoder {
    public static int revision = 1;

    /**
     * Each char is data[offset + i] XOR key in 16 bits. offset + length must not exceed
     * data.length, or the read throws.
     */
    public static String shortsToString(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (data[offset + i] ^ key);
        }
        return new String(buffer);
    }

    public static String decodeString(String input) {
        String hexDigits = "";
        String key = "";
        int i;
        for (i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + ((int) (Math.random() * 10.0D) ^ i);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(
            input.length() / 2);
        for (i = 0; i < input.length(); i += 2) {
            // The high digit is shifted four bits and ORed with the low one, so "3b" becomes 3 <<
            // 4 | 11 = 59.
            buffer.write(
                hexDigits.indexOf(input.charAt(i)) << 4
                    | hexDigits.indexOf(input.charAt(i + 1)));
        }
        byte[] bytes = buffer.toByteArray();
        // never exits: marker is always reset to "a"
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        i = marker.length();
        int j = key.length();
        for (int k = 0; k < i; k++) {
            bytes[k] = ((byte) (bytes[k] ^ key.charAt(k % j)));
        }
        // never exits once bytes holds two or more entries
        for (i = 0; i < bytes.length; i = "".length() + 1) {
            ;
        }
        return new String(bytes);
    }

    public static int keyValue() {
        // This constant is XORed with StringCodec.hashOf of the literal, so changing either
        // changes the result.
        return 0xffe54d4c ^ StringCodec.hashOf("\u06e2\u06e5\u06df");
    }

    /**
     * Forwards to onAdShowFailed only when AdShowFailedGate.level() returns zero or less;
     * otherwise it does nothing. listener must be a UnityLevelPlayRewardedVideoListener, or the
     * cast throws.
     */
    public static void notifyAdShowFailed(Object listener, Object adUnitId, Object error) {
        if (AdShowFailedGate.level() <= 0) {
            ((UnityLevelPlayRewardedVideoListener) listener).onAdShowFailed((String) adUnitId, (String) error);
        }
    }
}
