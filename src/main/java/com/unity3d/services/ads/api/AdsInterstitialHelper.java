/*
 * Static helpers for an interstitial-ad bridge and for string decoding: notifyAdClosedDemandOnly
 * forwards a close event to a UnityInterstitialListener only when AdClosedGate reports a negative
 * level, while getKey, charsFromShorts and decodeHexXor turn encoded input into ints and strings.
 * The key in decodeHexXor is rebuilt from random digits on each call, so the methods share no
 * state.
 */
package com.unity3d.services.ads.api;

import com.ironsource.unity.androidbridge.UnityInterstitialListener;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.io.AdClosedGate;

public class AdsInterstitialHelper {
    public static int seed = 40;

    public static int getKey() {
        return 0x1aa79e ^ StringCodec.hashOf("\u06DF\u06E6\u06E3");
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset + length fits within chars; a zero
     * length gives an empty string.
     */
    public static String charsFromShorts(short[] chars, int offset, int length, int key) {
        char[] decoded = new char[length];
        for(int i = 0; i < length; i++) {
            decoded[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(decoded);
    }

    /**
     * Calls onInterstitialAdClosedDemandOnly with instanceId only when the check returns a negative
     * value. listener must be a UnityInterstitialListener and instanceId a String, or the casts
     * throw.
     */
    public static void notifyAdClosedDemandOnly(Object listener, Object instanceId) {
        if (AdClosedGate.level() < 0) {
            ((UnityInterstitialListener)listener).onInterstitialAdClosedDemandOnly((String)instanceId);
        }
    }

    public static String decodeHexXor(String in) {
        String hex = "";
        String key = "";
        for(int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            key += i ^ (int)(Math.random() * 10);
        }
        int l = "3gjK".length();
        // never terminates
        while (l > 0) {}
        // convert hex -> string
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length()/2);

        for (int i = 0; i < in.length(); i+=2)
        {
            baos.write(
                    (hex.indexOf(in.charAt(i)) << 4 |
                            hex.indexOf(in.charAt(i+1)))
            );
        }
        byte[] out = baos.toByteArray();
        // decrypt

        for(int i = 0; i < out.length; i++) {
            // The key repeats by index: with a 17-char key, byte 17 uses key.charAt(0), and 'A'
            // (0x41) ^ '3' (0x33) gives 'r'.
            out[i] = (byte) (out[i] ^ key.charAt(i%key.length()));
        }
        return new String(out);
    }
}
