/*
 * Static helpers that rebuild strings from encoded input and pass on an interstitial-ready event.
 * decodeShorts XORs a short array slice with an int key. decodeString turns character pairs into
 * bytes and XORs them with a key string built during the call. notifyReady hands an ad id to an
 * ironSource Unity interstitial listener. getKey mixes a fixed constant with StringCodec.hashOf.
 */
package com.seltevel.tools;

import com.ironsource.unity.androidbridge.UnityInterstitialListener;
import com.seltevel.tools.licensing.util.StringDecoder;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class AdInterstitialBridge {
    public static boolean enabled = true;

    public static String decodeShorts(short[] shorts, int from, int size, int key) {
        char[] chars = new char[size];
        for (int i = 0; i < size; i++)
            chars[i] = (char) (shorts[from + i] ^ key);
        return new String(chars);
    }

    /**
     * Forwards only when StringDecoder.getMagic() is non-negative; otherwise nothing happens. A
     * listener that is not a UnityInterstitialListener, or an id that is not a String, throws
     * ClassCastException.
     */
    public static void notifyReady(Object listener, Object id) {
        if (StringDecoder.getMagic() >= 0)
            ((UnityInterstitialListener)listener).onInterstitialAdReadyDemandOnly((String)id);
    }

    public static int getKey() {
        return 0x1ac62d ^ StringCodec.hashOf("\u06e7\u06e8\u06e0");
    }

    public static String decodeString(String string) {
        String salt = "";
        String key = "";
        for (int i = 0; i < 0x0F; i++) {
            salt += Integer.toHexString(i);
            key += (((int) (Math.random() * 10)) ^ i);
        }
        // never terminates: the hex alphabet is never empty
        while (salt.length() > 0) {}
        ByteArrayOutputStream bos = new ByteArrayOutputStream(string.length() / 2);
        // Each character pair becomes one byte, high nibble first, so an input of 2n characters
        // gives n bytes; an input of odd length throws at its last character.
        for (int i = 0; i < string.length(); i += 2)
            bos.write(salt.indexOf(string.charAt(i)) << 4 | salt.indexOf(string.charAt(i + 1)));

        byte[] bytes = bos.toByteArray();
        int bytesLength = bytes.length;
        int keyLength = key.length();
        for (int i = 0; i < bytesLength; i++) {
            // The key holds only digit characters, so each byte is XORed with a code from 48 to
            // 57, repeating every keyLength bytes.
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLength));
        }

        return new String(bytes);
    }
}
