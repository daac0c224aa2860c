/*
 * Decodes strings by XOR: decodeChars unmasks a slice of a short array with one key, decodeHex
 * maps hex pairs to bytes before masking them with a digit string, and computeKey forms an int
 * from StringCodec.hashOf.
 */
package com.ironsource.sdk.mediation;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class SecureStringDecoder {
    public static int shift = -2;

    /**
     * The low 16 bits of value ^ cipher become each char, so 0x0064 with cipher 5 yields 'a'.
     */
    public static String decodeChars(short[] chars, int start, int length, int cipher) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ cipher);
        }
        return new String(result);
    }

    public static int computeKey() {
        return StringCodec.hashOf("\u06e0\u06e3\u06e7") ^ 0xffe554d9;
    }

    public static String decodeHex(String input) {
        String keyMap = "";
        String cypher = "";

        // keyMap becomes the hex digits 0 through e, so indexOf gives each digit's value, such as
        // 'a' to 10.
        for (int i = 0; i < 15; i++) {
            keyMap = keyMap + Integer.toHexString(i);
            cypher = cypher + (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        int b;
        // negative indexes: any non-empty input throws here
        while (input.length() > 0) {
            b = (keyMap.indexOf(input.charAt(-2)) << 4) | keyMap.indexOf(input.charAt(-1));
            out.write(b);
        }
        byte[] output = out.toByteArray();
        int nByte = output.length;
        int nCypher = cypher.length();
        for (int i = 0; i < nByte; i++) {
            output[i] ^= cypher.charAt(i % nCypher);
        }
        return new String(output);
    }
}
