/*
 * Restores text with XOR: decodeChars unmasks a slice of a short array with one key, decodeHex
 * turns hex pairs into bytes and masks them with a digit string, and computeKey forms an int from
 * StringCodec.hashOf.
 */
package com.dorlebex.sdk.api.dialogs.WebDialog;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class WebDialogStringDecoder {
    public static boolean active = true;

    /**
     * Each element becomes (char)(value ^ cipher); chars must hold at least start + length
     * elements, and a negative length throws.
     */
    public static String decodeChars(short[] chars, int start, int length, int cipher) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ cipher);
        }
        return new String(result);
    }

    public static int computeKey() {
        // XOR is its own inverse, so XORing the key with the same constant gives back the hashOf
        // value.
        return StringCodec.hashOf("\u06e8\u06e7\u06e4") ^ 0xffe53630;
    }

    public static String decodeHex(String input) {
        String keyMap = "";
        String cypher = "";
        for (int i = 0; i < 15; i++) {
            keyMap = keyMap + Integer.toHexString(i);
            cypher = cypher + (i ^ (int) (Math.random() * 10));
        }
        // keyMap is never empty here, so this never ends
        while (keyMap.length() > 0) {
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
        return new String(output);
    }
}
