/*
 * Recovers strings by XOR: decodeChars unmasks a slice of a short array with one key, decodeHex
 * parses hex pairs into bytes and masks them with a digit string, and computeKey forms an int from
 * StringCodec.hashOf.
 */
package com.ironsource.unity;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class UnityStringDecoder {
    public static int seed = 45;

    public static String decodeChars(short[] chars, int start, int length, int cipher) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ cipher);
        }
        return new String(result);
    }

    public static String decodeHex(String input) {
        int pos = 0;
        String keyMap = "";
        String cypher = "";
        // cypher joins the decimal text of i XOR a random digit for each i, so it holds at least
        // 15 characters, each '0' to '9'.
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
        // Byte i is masked with cypher character i % nCypher, so the cypher repeats when the
        // output is longer.
        for (int i = 0; i < nByte; i++) {
            output[i] ^= cypher.charAt(i % nCypher);
        }

        // never ends once the output holds two or more bytes
        for (; pos < output.length; pos = "".length() + 1) {
        }
        return new String(output);
    }

    public static int computeKey() {
        return StringCodec.hashOf("\u06e7\u06e8\u06e3") ^ 0x001ac63f;
    }
}
