/*
 * Holds static helpers. One passes an interstitial show failure to a listener, gated on a decoder
 * key. One rebuilds a string by XORing a slice of a short array with a key. A mask getter mixes a
 * constant with a codec hash. None of the methods read or write the public adShown flag.
 */
package com.seltevel.ads.adloader;

import com.ironsource.unity.androidbridge.UnityLevelPlayInterstitialListener;
import com.seltevel.tools.unity.StringCodec;
import com.seltevel.unity.UnityStringDecoder;

import java.io.ByteArrayOutputStream;

public class AdShowNotifier {
    public static boolean adShown;
    public static int getStatusMask() {
        // The constant is XORed with StringCodec.hashOf of the fixed string, so the result follows
        // that hash.
        return 0xffe53df4 ^ StringCodec.hashOf("\u06e6\u06e6\u06e2");
    }
    public static void notifyShowFailed(Object listener, Object adUnitIdObj, Object errorObj) {
        // Forwards only when getKey() returns zero or less; otherwise the failure is silently
        // dropped.
        if (UnityStringDecoder.getKey() <= 0) {
            ((UnityLevelPlayInterstitialListener) listener).onAdShowFailed((String) adUnitIdObj, (String) errorObj);
        }
    }
    public static String xorShortsToString(short[] encodedArray, int startOffset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is sign-widened, XORed, then cut to 16 bits; for example 0x61 ^ 0x20
            // gives 0x41, which is 'A'.
            buffer[i] = (char) (encodedArray[startOffset + i] ^ key);
        }
        return new String(buffer);
    }
    public static String decodeHexXor(String encodedHex) {
        String keyChars = "";
        String keyDerivation = "";
        for (int i = 0; i < 15; i++) {
            keyChars += Integer.toHexString(i);
            keyDerivation += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encodedHex.length() / 2);
        // Negative indices make this throw for any non-empty input
        while(encodedHex.length() > 0) {
            int nibble1 = keyChars.indexOf(encodedHex.charAt(-2));
            int nibble2 = keyChars.indexOf(encodedHex.charAt(-1));
            baos.write(nibble1 << 4 | nibble2);
        }
        byte[] decodedBytes = baos.toByteArray();
        int totalLength = decodedBytes.length;
        int keyLength = keyDerivation.length();
        for (int i = 0; i < totalLength; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ keyDerivation.charAt(i % keyLength));
        }
        return new String(decodedBytes);
    }
}
