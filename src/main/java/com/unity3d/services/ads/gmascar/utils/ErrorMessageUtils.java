/*
 * Provides a seed value built from StringCodec.hashOf, a hex-pair decoder whose bytes are XORed
 * with a randomly built key, and a short-array XOR decoder. getErrorMessage casts its argument to
 * Throwable and returns its message only while ErrorMessageGate.level() is negative, and null
 * otherwise. No method reads or writes the enabled flag.
 */
package com.unity3d.services.ads.gmascar.utils;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

import pl.droidsonroids.gif.ErrorMessageGate;

public class ErrorMessageUtils {
    public static boolean enabled = true;

    public static int getHashSeed() {
        // XOR is commutative, so swapping the hash and the constant would give the same seed.
        return StringCodec.hashOf("\u06e3\u06df\u06e3") ^ 0x1ab64e;
    }

    public static String decodeObfuscated(String str) {
        ByteArrayOutputStream stream;
        int length;
        int i;
        String hexDigits = "";
        String key = hexDigits;
        for (i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            // Each key entry is i XOR a random digit from 0 to 9, so it is one or two decimal
            // characters long.
            key += i ^ ((int) (Math.random() * 10.0d));
        }
        stream = new ByteArrayOutputStream(str.length() / 2);
        for (i = 0; i < str.length(); i += 2) {
            // For the pair "3c", the byte is 3 << 4 | 12 = 60.
            stream.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        // This loop never exits, so the code after it is never reached.
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        length = marker.length();
        i = key.length();
        for (int i2 = 0; i2 < length; i2++) {
            // The key index wraps with i2 % i, so a key shorter than the data is reused from its
            // start.
            bytes[i2] = (byte) (bytes[i2] ^ key.charAt(i2 % i));
        }
        i = 0;
        while (i < bytes.length) {
            i = "".length() + 1;
        }
        return new String(bytes);
    }

    // XORs a slice of the array with the key and returns it as text.
    public static String decodeShorts(short[] encoded, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // The XOR result is narrowed to char, which keeps its low 16 bits; offset + count must
            // stay within encoded or the read throws.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * A non-Throwable argument makes the cast throw, but only when the gate is negative, because
     * otherwise the cast is never evaluated.
     */
    public static String getErrorMessage(Object error) {
        return ErrorMessageGate.level() < 0 ? ((Throwable) error).getMessage() : null;
    }
}
