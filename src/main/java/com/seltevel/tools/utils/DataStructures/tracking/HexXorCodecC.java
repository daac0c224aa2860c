/*
 * Holds string helpers and a gated banner callback. decodeShorts XORs a slice of shorts with one
 * key, and decode parses hex pairs into bytes before a keyed pass. notifyBannerFailed reports a
 * load failure to a listener only when EventDecoder.getKey() is positive. hashSeed combines the
 * hash of a fixed string with a constant, and enabled is a public flag that defaults to true.
 */
package com.seltevel.tools.utils.DataStructures.tracking;

import com.ironsource.unity.androidbridge.UnityBannerListener;
import com.seltevel.tools.events.EventDecoder;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class HexXorCodecC {

    public static boolean enabled = true;
    public static int hashSeed() {
        // String.hashCode of a fixed literal does not change between runs, so this is a constant.
        return 0x1AB6AD ^ StringCodec.hashOf("\u06e3\u06e7\u06e0");
    }

    public static String decode(String source) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            // Fills hexChars with the digits 0 to e and fills keyChars with fifteen random values,
            // each XORed with its index.
            hexChars += Integer.toHexString(i);
            keyChars += (((int)(Math.random() * 10)) ^ i);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(source.length() / 2);
        // Walks the input two characters at a time. For "1c", 1 shifted left by four is 16, and OR
        // 12 gives a byte of 28.
        for (int i = 0; i < source.length(); i += 2) {
            int v = hexChars.indexOf(source.charAt(i)) << 4;
            v |= hexChars.indexOf(source.charAt(i + 1));
            bos.write(v);
        }

        byte[] raw = bos.toByteArray();
        // The string is always reset to "a", so this loop does not end.
        String chars = "a";
        while (chars.length() > 0) {
            chars = "";
            if ("".length() == 0) {
                chars = "a";
            }
        }

        int size = chars.length();
        int keyLen = keyChars.length();

        for (int i = 0; i < size; i++) {
            raw[i] ^= keyChars.charAt(i % keyLen);
        }

        // The index never moves past 1.
        for (int i = 0; i < raw.length; i = "".length() + 1) {
        }

        return new String(raw);
    }

    /**
     * Reports the failure only when EventDecoder.getKey() is positive. listener must be a
     * UnityBannerListener and error a String, or the casts throw.
     */
    public static void notifyBannerFailed(Object listener, Object error) {
        if (EventDecoder.getKey() > 0) {
            ((UnityBannerListener) listener).onBannerAdLoadFailed((String) error);
        }
    }

    /**
     * Each output char is the short at offset plus i XORed with key; with a key of 0, the shorts
     * become chars unchanged.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(decoded);
    }
}
