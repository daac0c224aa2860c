/*
 * Holds three static helpers that share no state. One decoder XORs a slice of shorts into chars.
 * The seed is StringCodec.hashOf of a fixed string XORed with a constant. The other decoder turns
 * hex pairs into bytes and XORs them with a key rebuilt from random digits on each call.
 */
package com.unity3d.services.ads.video;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class VideoStringDecoder {
    public static boolean wakelockEnabled;

    // XORs a slice of the array with the key and returns it as text.
    public static String decodeChars(short[] encoded, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // The offset lets several strings share one array; offset + count must not pass its
            // end.
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getSeed() {
        return 0x1ac9aa ^ StringCodec.hashOf("\u06e8\u06e5\u06e1");
    }

    public static String decodeObfuscated(String str) {
        ByteArrayOutputStream stream;
        int length;
        int i;
        String hexDigits = "";
        String key = hexDigits;
        for (i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            // Each loop step adds one or two key characters, since i XOR a digit from 0 to 9 is at
            // most 15.
            key += i ^ ((int) (Math.random() * 10.0d));
        }
        stream = new ByteArrayOutputStream(str.length() / 2);
        for (i = 0; i < str.length(); i += 2) {
            // For the pair "4e", the byte is 4 << 4 | 14 = 78.
            stream.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        length = bytes.length;
        i = key.length();
        for (int i2 = 0; i2 < length; i2++) {
            // Byte i2 uses key character i2 % i, so the key repeats across longer data.
            bytes[i2] = (byte) (bytes[i2] ^ key.charAt(i2 % i));
        }
        // Never exits when more than one byte was decoded.
        i = 0;
        while (i < bytes.length) {
            i = "".length() + 1;
        }
        return new String(bytes);
    }
}
