/*
 * Two static decoders: decodeChars XORs a slice of shorts with an int key into chars, and
 * decodeString reads lowercase hex pairs into bytes using a lookup alphabet and a random digit key
 * that it builds first.
 */
package com.ironsource.sdk.events;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class HexStringReader {
    public static int salt = 7;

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
        return 0xffe55120 ^ StringCodec.hashOf("\u06e1\u06df\u06e2");
    }

    // Hex-decodes the data and XORs it with a randomly built digit key
    public static String decodeString(String data) {
    	int pos = 0;
    	String rnd = "";
    	String key = "";
		for(int i=0;i<15;i++) {
	        // Builds the alphabet "0123456789abcde" for hex lookups and, alongside it, a digit key
	        // from Math.random XOR i.
	        rnd += Integer.toHexString(i);
	        int v = ((int)(Math.random() * 10)) ^ (i);
	        key += v;
        }        

		ByteArrayOutputStream bs = new ByteArrayOutputStream(data.length() / 2);    	

		for(int i=0;i<data.length();i+=2) {
	        int c0 = rnd.indexOf(data.charAt(i));
	        int c1 = rnd.indexOf(data.charAt(i+1));
	        // Example: "3a" yields c0 3, c1 10 and c 0x3a; odd-length data makes charAt(i+1)
	        // throw.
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
