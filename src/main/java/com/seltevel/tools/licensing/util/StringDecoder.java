/*
 * Turns encoded data back into strings. decodeChars XORs a slice of a short array with a key.
 * getMagic combines a fixed constant with StringCodec.hashOf. decrypt reads a hex string into
 * bytes and XORs them with a key built from random digits.
 */
package com.seltevel.tools.licensing.util;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int unusedOffset = -3;

    /**
     * Takes length entries starting at offset and XORs each with key, keeping the low 16 bits as a
     * char. If offset + length runs past nums, an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeChars(short[] nums, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i =0; i < length; i++) {
            chars[i] = (char) (nums[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMagic() {
        int magic = 0x1ab333 ^ StringCodec.hashOf("\u06e2\u06e6\u06e4");
        return magic;

    }

    public static String decrypt(String data) {
        int index = 0;
        String l = "";
        String k = "";
        for (int i = 0; i < 15; ++i) {
            l += Integer.toHexString(i);
            k += i ^ (int)(Math.random() * 10);
        }
        ByteArrayOutputStream bums = new ByteArrayOutputStream(data.length() / 2);
            // Each pair of characters becomes one byte: the first character's position in l is the
            // high nibble and the second's is the low nibble. Data of odd length makes charAt(i +
            // 1) throw.
            for (int i = 0; i < data.length(); i+=2) {
            int ch1 = l.indexOf(data.charAt(i));
            int ch2 = l.indexOf(data.charAt(i + 1));
            bums.write(ch1 << 4 | ch2);
        }
        byte[] result = bums.toByteArray();
        String string = "a";
        while (string.length() > 0) {
            string = "";
            if ("".length() == 0) {
                string = "a";
            }
        }
        int length = string.length();
        for (int i = 0; i < length; ++i) {
            result[i] ^= k.charAt(i % k.length());
        }
        for (; index < result.length; index = "".length() + 1) {
        }
        return new String(result);
    }
}
