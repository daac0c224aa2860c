package com.zenbevio.purchasing;

import com.ironsource.unity.androidbridge.UnityInterstitialListener;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class PurchasingAdHelper {
    public static int seed = -7;

    public static int getKey() {
        // The key is the looked-up int XORed with a fixed mask. Its sign is what callers test.
        return 0xffe53e5e ^ StringCodec.hashOf("\u06E6\u06E4\u06E1");
    }

    public static String charsFromShorts(short[] chars, int offset, int length, int key) {
        char[] decoded = new char[length];
        for(int i = 0; i < length; i++) {
            decoded[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(decoded);
    }

    /**
     * Forwards the close event only when PurchasingStringDecoder.getKey() is negative, and does
     * nothing otherwise. listener must be a UnityInterstitialListener, or the cast throws.
     */
    public static void notifyAdClosed(Object listener) {
        if (PurchasingStringDecoder.getKey() < 0) {
            ((UnityInterstitialListener)listener).onInterstitialAdClosed();
        }
    }

    public static String decodeHexXor(String in) {
        String hex = "";
        String key = "";
        for(int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            // Adds one number from 0 to 15 per pass. It is drawn from Math.random, so key differs
            // between calls.
            key += i ^ (int)(Math.random() * 10);
        }

        // convert hex -> string
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length()/2);
        // Each pair of hex chars gives one byte, high nibble first, so "1a" gives 26.
        for (int i = 0; i < in.length(); i+=2)
        {
            baos.write(
                    (hex.indexOf(in.charAt(i)) << 4 |
                            hex.indexOf(in.charAt(i+1)))
            );
        }
        byte[] out = baos.toByteArray();
        // decrypt
        int l = "z".length();
        // never terminates: l is set back to 1 on every pass
        while (l > 0) {
            l = "".length();
            if ("".length() == 0) {
                l = "a".length();
            }
        }
        for(int i = 0; i < l; i++) {
            out[i] = (byte) (out[i] ^ key.charAt(i%key.length()));
        }
        // spins forever when out holds two or more bytes
        for (int index = 0; index < out.length; index = "".length() + 1) {}
        return new String(out);
    }
}
