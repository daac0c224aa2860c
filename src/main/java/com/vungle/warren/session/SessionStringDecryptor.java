/*
 * Decodes strings with stateless static helpers. decodeString builds a lowercase hex digit table
 * and a key made of random digit text, reads input into a byte buffer, then XORs each byte with
 * the cycled key. shortsToString XORs a short slice with one key into chars. keyValue returns a
 * constant XORed with StringCodec.hashOf. The public enabled flag is read by no method here.
 */
package com.vungle.warren.session;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class SessionStringDecryptor {
    public static boolean enabled = true;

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
        // After 15 rounds hexDigits is "0123456789abcde", and key holds one decimal number per
        // round.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + ((int) (Math.random() * 10.0D) ^ i);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(
                input.length() / 2);
        // any non-empty input fails here with an out-of-range index
        while (input.length() > 0) {
            int dec1 = hexDigits.indexOf(input.charAt(-2)) << 4;
            int dec2 = hexDigits.indexOf(input.charAt(-1));
            buffer.write(dec1 | dec2);
        }

        byte[] bytes = buffer.toByteArray();
        int len = bytes.length;
        int keyLength = key.length();
        // Byte k is XORed with the char code of key character k % keyLength; a 5-byte buffer with
        // a 20-character key uses key characters 0 to 4.
        for (int k = 0; k < len; k++) {
            int keyCode = key.charAt(k % keyLength);
            bytes[k] = ((byte) (bytes[k] ^ keyCode));
        }
        return new String(bytes);
    }

    public static int keyValue() {
        // This constant XOR StringCodec.hashOf of the literal gives the result.
        return 0x1aa775 ^ StringCodec.hashOf("\u06df\u06e3\u06df");
    }
}
