package com.seltevel.app.partypopteeniessurprise.free;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

/**
 * Same decoding helpers as the other codec classes, with its own key constant.
 */
public class FreeStringCodec {
    public static boolean enabled = true;
    /**
     * Output char i is chars[index + i] XOR key as a 16-bit char. A negative length or index +
     * length beyond the array throws.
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

        // The key string gets one or two decimal digits per step, giving 15 to 30 chars. keyLength
        // is therefore never zero for the later modulo.
        for (int i = 0; i < 15; i++) {
            numbers += Integer.toHexString(i);
            random = 10 * Math.random();
            keyStr += (i ^ (int) random);
        }

        // Convert from hex to byte array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);

        // Two hex chars make one byte, so an odd-length input throws. For example, "4a" gives 4 <<
        // 4 | 10 = 74.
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
        return 0xffe54262 ^ StringCodec.hashOf("\u06e5\u06df\u06e7");
    }
}
