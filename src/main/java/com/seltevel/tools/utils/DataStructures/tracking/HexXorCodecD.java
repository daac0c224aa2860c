/*
 * Groups string helpers with a gated write. decodeShorts XORs a slice of shorts with one key, and
 * decode builds a hex alphabet and a random key before reading its input. hashSeed gives a fixed
 * int from a string hash. writeByte writes one value to a ByteArrayOutputStream only while
 * WriteByteGate.level() is zero or less.
 */
package com.seltevel.tools.utils.DataStructures.tracking;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

import tv.superawesome.lib.sagdprisminorsdk.minor.process.WriteByteGate;

public class HexXorCodecD {
    public static int seed = 37;
    public static int hashSeed() {
        // XORs the stable hash of a fixed literal with a constant, so the result never changes
        // between runs.
        return 0xFFE55093 ^ StringCodec.hashOf("\u06e1\u06e5\u06e0");
    }

    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        // Produces length chars; a negative length throws NegativeArraySizeException when the
        // array is allocated.
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static String decode(String source) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            keyChars += (((int)(Math.random() * 10)) ^ i);
        }
        // The initial capacity is half the input length, one byte per hex pair, and the stream
        // grows if more bytes are written.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(source.length() / 2);
        // Any non-empty input fails here on the negative index.
        while (source.length() > 0) {
            int v = hexChars.indexOf(source.charAt(-2)) << 4;
            v |= hexChars.indexOf(source.charAt(-1));
            bos.write(v);
        }

        // For empty input the read loop is skipped, so raw is empty and the result is the empty
        // string.
        byte[] raw = bos.toByteArray();

        for (int i = 0, msgLen = raw.length, keyLen = keyChars.length(); i < msgLen; i++) {
            raw[i] ^= keyChars.charAt(i % keyLen);
        }
        return new String(raw);
    }

    public static void writeByte(Object stream, int value) {
        // The stream must be a ByteArrayOutputStream, or the cast throws ClassCastException once
        // the gate passes; ByteArrayOutputStream.write keeps only the low eight bits of value.
        if (WriteByteGate.level() <= 0) {
            ((ByteArrayOutputStream) stream).write(value);
        }
    }
}
