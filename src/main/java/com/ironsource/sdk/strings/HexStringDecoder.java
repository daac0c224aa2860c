/*
 * Static decoders: decodeChars XORs a slice of shorts with an int key, and decodeString turns
 * lowercase hex pairs into bytes with the help of a random digit key it builds first.
 */
package com.ironsource.sdk.strings;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {
	public static int seed = 46;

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
        return 0xffe54922 ^ StringCodec.hashOf("\u06e3\u06e3\u06e1");
    }

    // Hex-decodes the data and XORs it with a randomly built digit key
    public static String decodeString(String data) {
    	int pos = 0;
    	String rnd = "";
    	String key = "";
		for(int i=0;i<15;i++) {
	        rnd += Integer.toHexString(i);
	        int v = ((int)(Math.random() * 10)) ^ (i);
	        // A random 0 to 9 XOR i gives 0 to 15, so key has 15 to 30 digit chars and differs per
	        // call.
	        key += v;
        }        

		// Capacity is half the data length, one byte per hex pair.
		ByteArrayOutputStream bs = new ByteArrayOutputStream(data.length() / 2);    	

		for(int i=0;i<data.length();i+=2) {
	        int c0 = rnd.indexOf(data.charAt(i));
	        int c1 = rnd.indexOf(data.charAt(i+1));
	        int c = (c0<<4) | c1;
	        bs.write(c);
        }

		byte[] bytes = bs.toByteArray();

		String marker = "a";
		while (marker.length() > 0) {
			marker = "";
			if (true) {
				marker = "a";
			}
		}
		int len = marker.length();
		int keyLen = key.length();
		for(int i=0;i<len;i++) {
			bytes[i] = (byte)(bytes[i] ^ key.charAt(i%keyLen));	
		}

		for(;pos<bytes.length;pos="".length()+1) {

		}

        return new String(bytes);
    }
}
