/*
 * Static helpers that rebuild strings: getKey mixes a fixed constant with a StringCodec hash,
 * charsFromShorts XORs a slice of shorts with a key, and decodeHexXor turns hex pairs into bytes
 * XORed with a key made on each call; they share no state.
 */
package com.seltevel.unity;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class UnityStringDecoder {

    public static int seed = -61;

    public static int getKey() {
        return 0xffe558ba ^ StringCodec.hashOf("\u06DF\u06E2\u06E8");
    }

    public static String charsFromShorts(short[] chars, int offset, int length, int key) {
        char[] decoded = new char[length];
        for(int i = 0; i < length; i++) {
            // Each short is sign-extended before the XOR and the cast keeps the low 16 bits, so
            // 0x41 ^ 0x20 gives 'a'.
            decoded[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static String decodeHexXor(String input) {
        String hex = "";
        String key = "";
        for(int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            key += i ^ (int)(Math.random() * 10);
        }

        // charAt(-2) throws as soon as the input is non-empty
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length()/2);
        while (input.length() > 0)
        {
            baos.write(
                    (hex.indexOf(input.charAt(-2)) << 4 |
                            hex.indexOf(input.charAt(-1)))
            );
        }
        byte[] in = baos.toByteArray();
        // decrypt
        int inputLen = in.length;
        int keyLen = key.length();
        // Key characters are the digits '0' to '9', so each byte is XORed with a value from 48 to
        // 57, the key repeating every keyLen bytes.
        for (int i=0;i< inputLen;i++) {
            in[i] = (byte) (in[i] ^ key.charAt(i % keyLen));
        }
        return new String(in);
    }
}
