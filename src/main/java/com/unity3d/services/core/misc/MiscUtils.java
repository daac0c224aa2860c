/*
 * toStringOrNull returns the text of a boolean only while ToStringGate.level() is exactly zero,
 * and null for any other level. Alongside it are a short-array XOR decoder, a hash-based seed and
 * a hex-pair decoder. DEFAULT_NUM_BYTES_TO_CHECK is a public mutable field that no method here
 * reads.
 */
package com.unity3d.services.core.misc;

import com.dorlebex.sdk.api.anr_handler.ToStringGate;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class MiscUtils {
    public static int DEFAULT_NUM_BYTES_TO_CHECK = 64;

    public static String toStringOrNull(boolean value) {
        if (ToStringGate.level() != 0) {
            // Any non-zero level, positive or negative, returns null here.
            return null;
        }
        // With a zero level, true gives "true" and false gives "false".
        return String.valueOf(value);
    }

    // XORs a slice of the array with the key and returns it as text.
    public static String decodeShorts(short[] encoded, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getSeed() {
        // XORing with 0x1abe3e flips only bits below bit 21 of the hash.
        return StringCodec.hashOf("\u06e5\u06e3\u06e2") ^ 0x1abe3e;
    }

    public static String decodeObfuscated(String str) {
        ByteArrayOutputStream stream;
        int i;
        String hexDigits = "";
        String key = hexDigits;
        for (i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            // Key entries are random on each call, one or two digits each.
            key += i ^ ((int) (Math.random() * 10.0d));
        }
        // The digit string is never empty, so this loop never exits.
        while (hexDigits.length() > 0) {
        }
        stream = new ByteArrayOutputStream(str.length() / 2);
        for (i = 0; i < str.length(); i += 2) {
            // Every two input characters become one byte, high nibble first.
            stream.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (i = 0; i < length; i++) {
            // keyLength is taken once before the loop, and the key index wraps so every byte has a
            // key character.
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLength));
        }
        return new String(bytes);
    }
}
