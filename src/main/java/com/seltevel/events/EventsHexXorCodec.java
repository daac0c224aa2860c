package com.seltevel.events;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

/**
 * Decoding helpers; keyConstant mixes a fixed mask with StringCodec.hashOf.
 */
public class EventsHexXorCodec {
    public static boolean enabled = true;

    public static int keyConstant() {
        return 0x1aa79d ^ StringCodec.hashOf("\u06df\u06e6\u06e5");
    }

    /**
     * Char i is chars[index + i] XOR key; a negative length throws.
     */
    public static String decodeShorts(short[] chars, int index, int length, int key) {
        char[] chars1 = new char[length];

        for (int i = 0; i < length; ++i) {
            chars1[i] = (char) (chars[index + i] ^ key);
        }

        return new String(chars1);
    }

    public static String decodeHexXor(String str) {
        int index = 0;
        String numbers = "";
        String keyStr = "";
        double random;

        // Key entries are i XOR a random 0..9, so the key is 15 to 30 digits and never empty.
        for (int i = 0; i < 15; i++) {
            numbers += Integer.toHexString(i);
            random = 10 * Math.random();
            keyStr += (i ^ (int) random);
        }

        // Convert from hex to byte array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);

        // Indexes out of bounds whenever the input is non-empty.
        while (str.length() > 0) {
            baos.write((numbers.indexOf(str.charAt(-2)) << 4 | numbers.indexOf(str.charAt(-1))));
        }

        // Byte array.
        byte[] orig2 = baos.toByteArray();
        int origIndex = orig2.length;
        int keyIndex = keyStr.length();

        // Byte index takes key char index % keyIndex; for example, byte 16 with a 15-digit key
        // uses char 1.
        for (; index < origIndex; index++) {
            orig2[index] ^= keyStr.charAt(index % keyIndex);
        }

        return new String(orig2);
    }

}
