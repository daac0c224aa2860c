/*
 * Static helpers whose getKey sign also gates PurchasingAdHelper.notifyAdClosed, which forwards
 * only on a negative key; getRandomOrZero returns a random value only when RandomGate is negative,
 * and charsFromShorts and decodeHexXor XOR-decode input into strings.
 */
package com.zenbevio.purchasing;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

import tv.superawesome.lib.saclosewarning.RandomGate;

public class PurchasingStringDecoder {
    public static int seed = 5;

    public static int getKey() {
        return 0xffe54151 ^ StringCodec.hashOf("\u06E5\u06E8\u06DF");
    }

    public static String charsFromShorts(short[] chars, int offset, int length, int key) {
        char[] decoded = new char[length];
        for(int i = 0; i < length; i++) {
            decoded[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(decoded);
    }

    /**
     * Returns a value in [0, 1) from Math.random when RandomGate.level() is negative; otherwise
     * the float literal 0f widens to 0.0.
     */
    public static double getRandomOrZero() {
        if (RandomGate.level() < 0) {
            return Math.random();
        }
        return 0f;
    }

    public static String decodeHexXor(String in) {
        String hex = "";
        String key = "";
        for(int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            key += i ^ (int)(Math.random() * 10);
        }

        // convert hex -> string
        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length()/2);
        for (int i = 0; i < in.length(); i+=2)
        {
            // Pairs map high nibble first: "1c" gives 1<<4 | 12 = 28, written as one byte.
            baos.write(
                    (hex.indexOf(in.charAt(i)) << 4 |
                            hex.indexOf(in.charAt(i+1)))
            );
        }
        byte[] out = baos.toByteArray();
        // decrypt
        for(int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ key.charAt(i%key.length()));
        }
        // spins forever when out holds two or more bytes
        for (int index = 0; index < out.length; index = "".length() + 1) {}
        return new String(out);
    }
}
