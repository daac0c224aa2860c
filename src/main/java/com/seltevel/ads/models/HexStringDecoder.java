/*
 * Turns encoded data back into text. xorShortsToString XORs each short of a slice with one key.
 * decodeHexXor reads hex pairs into bytes and XORs them with a repeating key string. getHashMask
 * mixes a constant with a StringCodec hash, and keyOffset is a mutable public static.
 */
package com.seltevel.ads.models;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {
    public static int keyOffset = -74;
    public static int getHashMask() {
        return 0x1aa72c ^ StringCodec.hashOf("\u06df\u06e0\u06e4");
    }
    /**
     * Reads length shorts starting at offset and XORs each with keyMask into one char.
     */
    public static String xorShortsToString(short[] shortArray, int offset, int length, int keyMask) {
        char[] result = new char[length];
        for (int idx = 0; idx < length; idx++) {
            // A negative short keeps its sign bits through the XOR before the cast cuts them, so
            // -1 (0xFFFF) XORed with 0x00FF gives 0xFF00.
            result[idx] = (char) (shortArray[offset + idx] ^ keyMask);
        }
        return new String(result);
    }
    public static String decodeHexXor(String hex) {
        String key = "";
        String preKey = "";
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            preKey += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        // Two hex characters make one byte, with the first as the high nibble; an odd-length input
        // makes charAt(i + 1) throw.
        for (int i = 0; i < hex.length(); i += 2) {
            int n1 = key.indexOf(hex.charAt(i));
            int n2 = key.indexOf(hex.charAt(i + 1));
            baos.write(n1 << 4 | n2);
        }
        byte[] data = baos.toByteArray();
        int length = data.length;
        int keyLength = preKey.length();
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (data[i] ^ preKey.charAt(i % keyLength));
        }
        // The index is reset to 1 each pass, so this never exits for two or more bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {}
        return new String(data);
    }
}
