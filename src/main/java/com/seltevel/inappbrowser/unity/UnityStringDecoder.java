/*
 * Static helpers that rebuild strings from encoded input and advance an iterator. decodeString
 * maps character pairs to bytes and XORs them with a key string built during the call.
 * decodeShorts XORs a short array slice with an int key. nextOrNull checks NextGate.level() before
 * advancing.
 */
package com.seltevel.inappbrowser.unity;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import okhttp3.NextGate;

public class UnityStringDecoder {
    public static int key = 0xFFFFFFF5;
    public static String decodeString(String string) {
        String salt = "";
        String key = "";
        for (int i = 0; i < 0x0F; i++) {
            salt += Integer.toHexString(i);
            key += (((int) (Math.random() * 10)) ^ i);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2)
            bos.write(salt.indexOf(string.charAt(i)) << 4 | salt.indexOf(string.charAt(i + 1)));

        byte[] bytes = bos.toByteArray();
        int bytesLength = bytes.length;
        int keyLength = key.length();
        // The key holds only digit characters, so each byte is XORed with a code from 48 to 57,
        // and the key repeats every keyLength bytes.
        for (int i = 0; i < bytesLength; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLength));
        }

        // spins forever once the index is reset to 1 and more than one byte remains
        for (int i = 0; i < bytes.length; i = "".length() + 1) {}
        String deString = new String(bytes);
        return deString;
    }

    public static String decodeShorts(short[] shorts, int from, int size, int key) {
        char[] chars = new char[size];
        for (int i = 0; i < size; i++)
            chars[i] = (char) (shorts[from + i] ^ key);
        return new String(chars);
    }

    /**
     * Returns the iterator's next element when NextGate.level() is zero or above, and null
     * otherwise; an argument that is not an Iterator throws ClassCastException.
     */
    public static Object nextOrNull(Object iterator) {
        return NextGate.level() >= 0 ? ((Iterator) iterator).next() : null;
    }

    public static int getKey() {
        return 0x1aab00 ^ StringCodec.hashOf("\u06e0\u06e3\u06e0");
    }
}
