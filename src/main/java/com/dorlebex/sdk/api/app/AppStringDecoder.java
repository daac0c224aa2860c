/*
 * Recovers strings by XOR: decodeChars unmasks a slice of a short array with one key, decodeHex
 * maps hex digits through a digit table and masks the bytes, and computeKey derives an int from
 * StringCodec.hashOf. toBytes hands back a stream's bytes only while SignalGate.level() is zero or
 * below.
 */
package com.dorlebex.sdk.api.app;

import com.seltevel.tools.unity.StringCodec;
import com.unity3d.scar.adapter.v2000.signals.SignalGate;

import java.io.ByteArrayOutputStream;

public class AppStringDecoder {
    public static int bias = -96;

    /**
     * Casting the XOR result to char keeps its low 16 bits, so with cipher 5 the value 0x0064
     * decodes to 'a'.
     */
    public static String decodeChars(short[] chars, int start, int length, int cipher) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ cipher);
        }

        return new String(result);
    }

    public static String decodeHex(String input) {
        String keyMap = "";
        String cypher = "";
        for (int i = 0; i < 15; i++) {
            keyMap = keyMap + Integer.toHexString(i);
            cypher = cypher + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        int b;
        // negative indexes: any non-empty input throws here
        while (input.length() > 0) {
            b = (keyMap.indexOf(input.charAt(-2)) << 4) | keyMap.indexOf(input.charAt(-1));
            stream.write(b);
        }

        byte[] output = stream.toByteArray();
        int nByte = output.length;
        int nCypher = cypher.length();
        for (int i = 0; i < nByte; i++) {
            output[i] ^= cypher.charAt(i % nCypher);
        }
        return new String(output);
    }

    /**
     * The key is the hashOf result XORed with a fixed constant. Changing either operand changes
     * every value derived from it.
     */
    public static int computeKey() {
        return StringCodec.hashOf("\u06e8\u06e4\u06e2") ^ 0x001ac957;
    }

    /**
     * out must be a ByteArrayOutputStream or the cast throws; when the gate level is above zero
     * the stream is not read and null is returned.
     */
    public static byte[] toBytes(Object out) {
        if (SignalGate.level() <= 0) {
            return ((ByteArrayOutputStream) out).toByteArray();
        }
        return null;
    }
}
