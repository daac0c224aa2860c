/*
 * Combines string helpers with a gated callback. decodeShorts and decode turn encoded input into
 * text, and hashSeed yields a fixed int from a string hash. onAvailabilityChanged forwards an
 * availability change to a rewarded-video listener only while ListenerGate.level() is zero or
 * more.
 */
package com.seltevel.tools.utils.DataStructures;

import com.ironsource.unity.androidbridge.UnityRewardedVideoListener;
import com.singular.sdk.ListenerGate;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class HexXorCodecB {

    public static int seed = -11;
    public static int hashSeed() {
        // The hash of a fixed literal is stable, so the XOR gives the same int on every run.
        return 0xFFE5363F ^ StringCodec.hashOf("\u06e8\u06e7\u06e3");
    }

    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static String decode(String source) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            // Builds hexChars as the digits 0 through e, and builds keyChars from fifteen random
            // values, each XORed with its index.
            hexChars += Integer.toHexString(i);
            keyChars += (((int)(Math.random() * 10)) ^ i);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(source.length() / 2);
        // Reads the input two characters at a time and writes one byte per pair, with the high
        // four bits first.
        for (int i = 0; i < source.length(); i += 2) {
            int v = hexChars.indexOf(source.charAt(i)) << 4;
            v |= hexChars.indexOf(source.charAt(i + 1));
            bos.write(v);
        }

        byte[] raw = bos.toByteArray();
        // XORs each byte with the key character at i modulo the key length, so the key repeats:
        // when i reaches the key length, it starts again at key character 0.
        for (int i = 0, msgLen = raw.length, keyLen = keyChars.length(); i < msgLen; i++) {
            raw[i] ^= keyChars.charAt(i % keyLen);
        }
        // The index never moves past 1.
        for (int i = 0; i < raw.length; i = "".length() + 1) {
        }
        return new String(raw);
    }

    public static void onAvailabilityChanged(Object listener, Object available) {
        // Both parameters are typed Object, so once the gate passes, a listener of another type or
        // a non-String value throws ClassCastException.
        if (ListenerGate.level() >= 0) {
            ((UnityRewardedVideoListener) listener).onRewardedVideoAvailabilityChanged((String) available);
        }
    }
}
