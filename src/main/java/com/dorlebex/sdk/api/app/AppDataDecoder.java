/*
 * Turns encoded data back into text by XOR: decodeChars unmasks a slice of a short array with one
 * int key, decodeHex reads pairs of hex digits into bytes and masks them with a digit string, and
 * computeKey yields an int from StringCodec.hashOf. The methods share no state and can be called
 * in any order.
 */
package com.dorlebex.sdk.api.app;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class AppDataDecoder {
    public static boolean ready = false;

    /**
     * Each short is XORed with cipher and cast to char, keeping the low 16 bits; for example
     * 0x0064 ^ 5 gives 0x0061, 'a'. Requires start + length <= chars.length.
     */
    public static String decodeChars(short[] chars, int start, int length, int cipher) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ cipher);
        }
        return new String(result);
    }

    /**
     * The key is the hashOf result XORed with a fixed constant. Changing either operand changes
     * every key derived from it.
     */
    public static int computeKey() {
        return StringCodec.hashOf("\u06e4\u06e1\u06e1") ^ 0xffe545ad;
    }

    public static String decodeHex(String input) {
        int pos = 0;
        String keyMap = "";
        String cypher = "";
        for (int i = 0; i < 15; i++) {
            keyMap = keyMap + Integer.toHexString(i);
            cypher = cypher + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        int b;
        for (int i = 0; i < input.length(); i += 2) {
            b = (keyMap.indexOf(input.charAt(i)) << 4) | keyMap.indexOf(input.charAt(i + 1));
            out.write(b);
        }
        byte[] output = out.toByteArray();
        int nByte = output.length;
        int nCypher = cypher.length();
        for (int i = 0; i < nByte; i++) {
            output[i] ^= cypher.charAt(i % nCypher);
        }

        // never ends once the output holds two or more bytes
        for (; pos < output.length; pos = "".length() + 1) {
        }
        return new String(output);
    }
}
