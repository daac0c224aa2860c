/*
 * Static helpers: a key constant from a fixed mask XOR StringCodec.hashOf, two string decoders,
 * and a forwarder for a demand-only rewarded-video load event. notifyAdLoaded passes the instance
 * id on only when AdLoadedGate.level() is zero or below. decodeHexXor turns hex pairs into bytes
 * and XORs them with a random digit key.
 */
package com.seltevel.events;

import com.ironsource.sdk.ads.AdLoadedGate;
import com.ironsource.unity.androidbridge.UnityRewardedVideoListener;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class RewardedVideoEvents {
     public static int seed = 63;
    public static int keyConstant() {
        return 0x1ac5d3 ^ StringCodec.hashOf("\u06e7\u06e6\u06e6");
    }

    /**
     * Each short from index onward is XORed with key; index + length past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] chars, int index, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; ++i) {
            result[i] = (char) (chars[index + i] ^ key);
        }

        return new String(result);
    }

    /**
     * Both arguments are cast, so a wrong listener type or a non-String id throws
     * ClassCastException once the gate lets the call through.
     */
    public static void notifyAdLoaded(Object listener, Object instanceId){
        if (AdLoadedGate.level() <= 0)
            ((UnityRewardedVideoListener) listener).onRewardedVideoAdLoadedDemandOnly((String) instanceId);
    }

    public static String decodeHexXor(String str) {
        int index = 0;
        String numbers = "";
        String keyStr = "";
        double random;

        for (int i = 0; i < 15; i++) {
            numbers += Integer.toHexString(i);
            random = 10 * Math.random();
            keyStr += (i ^ (int) random);
        }

        // Convert from hex to byte array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);

        for (int i = 0; i < str.length(); i += 2) {
            baos.write((numbers.indexOf(str.charAt(i)) << 4 | numbers.indexOf(str.charAt(i + 1))));
        }

        // Byte array.
        byte[] decoded = baos.toByteArray();
        int byteCount = decoded.length;
        int keyLength = keyStr.length();

        // Each byte is XORed with key char i % keyLength, wrapping when the data outgrows the key.
        for (int i = 0; i < byteCount; i++) {
            // Key chars are '0'..'9', codes 48..57, so byte 0x41 XOR '1' (0x31) gives 0x70.
            decoded[i] ^= keyStr.charAt(i % keyLength);
        }

        // Spins forever once the array holds two or more bytes.
        for (; index < decoded.length; index = "".length() + 1) {
        }

        return new String(decoded);
    }
}
