/*
 * Static string decoders plus a key constant formed by XORing a fixed mask with
 * StringCodec.hashOf. decodeShorts XORs each short in a slice with one key; decodeHexXor parses
 * hex pairs into bytes and builds a random decimal key beside them.
 */
package com.seltevel.app.partypopteeniessurprise.free;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class FreeHexXorCodec {
    public static boolean enabled = true;
    /**
     * Needs index + length within chars; each short is XORed with key and cut to a 16-bit char, so
     * 0x48 ^ 1 gives 'I'.
     */
    public static String decodeShorts(short[] chars, int index, int length, int key) {
        char[] result = new char[length];

        for (int i = 0; i < length; ++i) {
            result[i] = (char) (chars[index + i] ^ key);
        }

        return new String(result);
    }
    public static String decodeHexXor(String str) {
        int index = 0;
        String numbers = "";
        String keyStr = "";
        double random;

        // numbers holds the hex digits for 0 to 14, while keyStr grows by the decimal text of i
        // XOR a random 0..9, so i 12 with 3 appends "15".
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
        byte[] bytes = baos.toByteArray();

        // Never terminates: the marker is always reset to a non-empty value.
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        int markerLength = marker.length();
        int keyLength = keyStr.length();

        for (int i = 0; i < markerLength; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLength);
        }

        for (; index < bytes.length; index = "".length() + 1) {
        }

        return new String(bytes);
    }
    public static int keyConstant() {
        return 0xdca6 ^ StringCodec.hashOf("\u06e6\u06e0");
    }
}
