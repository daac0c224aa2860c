/*
 * Turns encoded data into strings with stateless static helpers. decodeHex reads hex pairs into
 * bytes and XORs them with a key string of digits. shortsToString XORs a short slice with one key.
 * keyValue mixes a constant with StringCodec.hashOf. No method reads the public seed field.
 */
package com.vungle.warren.session;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class SessionStringDecoder {
    public static int seed = 21;

    public static String shortsToString(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (data[offset + i] ^ key);
        }
        return new String(buffer);
    }

    public static int keyValue() {
        // The result is this fixed constant XORed with StringCodec.hashOf of the literal, so it
        // changes whenever either one changes.
        return 0xffe53e2f ^ StringCodec.hashOf("\u06e6\u06e1\u06e8");
    }

    public static String decodeHex(String input) {
        String serial = "";
        String serialKey = "";
        // serial becomes the 15 lowercase hex digits 0 to e; serialKey collects the decimal text
        // of (random 0–9) XOR i for each i.
        for (int i = 0; i < 15; i++) {
            serial += Integer.toHexString(i);
            double random = Math.random();
            int key = (int) (random * 10);
            serialKey += key ^ i;
        }
        // never exits: serial always holds 15 digits here
        while (serial.length() > 0) {
        }

        ByteArrayOutputStream buf = new ByteArrayOutputStream(input.length() / 2);
        // Input is read two characters at a time, high nibble first; for example "1c" gives 1<<4 |
        // 12 = 28. Characters outside serial, such as 'f' or uppercase letters, index as -1.
        for (int i = 0; i < input.length(); i += 2) {
            int hex1 = serial.indexOf(input.charAt(i)); //hex to dec
            int hex2 = serial.indexOf(input.charAt(i + 1)); //hex to dec
            int hex1Shift = hex1 << 4;
            int dec = hex1Shift | hex2;

            buf.write(dec);
        }
        byte[] bytes = buf.toByteArray();

        int len = bytes.length;
        int keyLength = serialKey.length();
        // keyCode is the char code of a digit character, for example '7' is 55, and the key
        // repeats every keyLength bytes.
        for (int i = 0; i < len; i++) {
            int keyCode = serialKey.charAt(i % keyLength);
            bytes[i] = (byte) (bytes[i] ^ keyCode);
        }

        String out = new String(bytes);
        return out;
    }
}
