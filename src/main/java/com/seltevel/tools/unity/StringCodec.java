/*
 * Holds static helpers for rebuilding strings and getting fixed ints. decodeShorts and
 * decodeShortsCopy XOR each short of an array slice with a single key and pack the results as
 * chars. hashOf returns an object's own hash code, hashSeed combines the hash of a fixed string
 * with a constant, and forName loads a class by name.
 */
package com.seltevel.tools.unity;

import java.io.ByteArrayOutputStream;

public class StringCodec {

    public static int seed = 96;

    /**
     * Delegates to the argument's own hashCode, so a null value throws NullPointerException.
     */
    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static int hashSeed() {
        // String.hashCode depends only on the content, so hashing a fixed literal and XORing it
        // with a fixed mask gives the same int on every run.
        return hashOf("\u06e1\u06e4\u06e3") ^ 0xFFE550D1;
    }

    public static Class<?> forName(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    /**
     * Reads length shorts starting at offset, XORs each with key and keeps the low 16 bits as a
     * char. For example, with key 5 a short of 104 becomes char 109. If offset plus length runs
     * past the array, an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(decoded);
    }

    /**
     * Performs the same computation as decodeShorts, so equal arguments give equal strings.
     */
    public static String decodeShortsCopy(short[] encoded, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static String decode(String hex) {
        String allowedChars = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            allowedChars += Integer.toHexString(i);
            key += (int)(Math.random() * 10) ^ i;
        }

        // The alphabet is never emptied, so this loop does not end.
        while (allowedChars.length() > 0) {
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int c1 = allowedChars.indexOf(hex.charAt(i)) << 4;
            int c2 = allowedChars.indexOf(hex.charAt(i + 1));
            out.write(c1 | c2);
        }

        byte[] bytes = out.toByteArray();
        for (int i = 0, size = bytes.length, keySize = key.length(); i < size; i++) {
            bytes[i] ^= key.charAt(i % keySize);
        }

        return new String(bytes);
    }
}
