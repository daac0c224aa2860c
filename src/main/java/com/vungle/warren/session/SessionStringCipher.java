/*
 * Converts encoded input into strings with three stateless static helpers. shortsToString XORs a
 * slice of shorts with one key. decodeString parses hex pairs into bytes and XORs them with a
 * digit key string. keyValue combines a fixed constant with StringCodec.hashOf. No method reads
 * the public mutable seed field.
 */
package com.vungle.warren.session;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class SessionStringCipher {
    public static int seed = 19;

    /**
     * Each short in data[offset .. offset+length) is XORed with key and cast to char, which keeps
     * the low 16 bits; for example 0x41 with key 1 gives 0x40, '@'. A slice past the end of data
     * throws ArrayIndexOutOfBoundsException.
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
        // hexDigits ends as "0123456789abcde", with no 'f'. Each round adds to key the decimal
        // text of (a random 0–9 value XOR i), which is one or two digits.
        for (i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + ((int) (Math.random() * 10.0D) ^ i);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(
                input.length() / 2);
        // Each character pair becomes one byte; for example "4a" gives 4<<4 | 10 = 74. An odd
        // input length makes charAt(i + 1) throw StringIndexOutOfBoundsException.
        for (i = 0; i < input.length(); i += 2) {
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
        // The return value is this constant XORed with StringCodec.hashOf of the literal, so both
        // must change together.
        return 0xffe53da2 ^ StringCodec.hashOf("\u06e6\u06e8\u06e3");
    }
}
