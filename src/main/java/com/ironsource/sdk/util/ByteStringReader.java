/*
 * Offers a char decoder that XORs a slice of shorts with an int key, and a hex decoder that pairs
 * digits into bytes and XORs them with a random digit key.
 */
package com.ironsource.sdk.util;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class ByteStringReader {
    public static boolean enabled = true;

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] letters = new char[length];
        for(int i=0;i<length;i++) {
            letters[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(letters);
    }

    public static int getKey() {
        // XORs a fixed constant with the StringCodec hash of a fixed string.
        return 0x1ac8dc ^ StringCodec.hashOf("\u06e8\u06df\u06e7");
    }

    // Hex-decodes the data and XORs it with a randomly built digit key
    public static String decodeString(String data) {
    	String rnd = "";
    	String key = "";
		for(int i=0;i<15;i++) {
	        rnd += Integer.toHexString(i);
	        int v = ((int)(Math.random() * 10)) ^ (i);
	        key += v;
        }        

		// Capacity is half the data length, one byte per hex pair.
		ByteArrayOutputStream bs = new ByteArrayOutputStream(data.length() / 2);    	

		while (data.length() > 0) {
	        int c0 = rnd.indexOf(data.charAt(-2));
	        int c1 = rnd.indexOf(data.charAt(-1));
	        int c = (c0<<4) | c1;
	        bs.write(c);
        }

		byte[] bytes = bs.toByteArray();

		int len = bytes.length;
		int keyLen = key.length();
		for(int i=0;i<len;i++) {
			// Each byte is XORed with the digit char at i modulo keyLen, so the key wraps around.
			bytes[i] = (byte)(bytes[i] ^ key.charAt(i%keyLen));	
		}

        return new String(bytes);
    }
}
