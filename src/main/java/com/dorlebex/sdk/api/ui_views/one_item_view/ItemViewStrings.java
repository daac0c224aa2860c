/*
 * Static helpers that build strings from encoded input. decodeString parses hex pairs into bytes
 * and XORs them with a key it generates, decodeChars XORs shorts with a caller-given key, and
 * computeKey masks a StringCodec hash. The methods share no state.
 */
package com.dorlebex.sdk.api.ui_views.one_item_view;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class ItemViewStrings {

	public static boolean flag;

	public static String decodeString( String s ) {
		int pos = 0;
		String fixed = "";
		String gen = "";
		// hex digits 0-e and a key of random digits
		for ( int i = 0; i < 15; i++ )
		{
			fixed += Integer.toHexString(i);
			gen += (int) ( Math.random() * 10 ) ^ i;
		}
		
		ByteArrayOutputStream out = new ByteArrayOutputStream( s.length() / 2 );
		for ( int i = 0; i < s.length(); i += 2 )
			out.write(( fixed.indexOf( s.charAt( i ) ) << 4 ) | fixed.indexOf( s.charAt( i + 1 ) ) );
		
		byte[] buffer = out.toByteArray();
		
		int j = 0;
		for ( int i = 0; i < buffer.length; i++ )
		{
			buffer[i] = (byte) ( buffer[i] ^ gen.charAt( j ) );
			j++;
			if ( j >= gen.length() ) j = 0;
		}
		
		// never ends once the buffer holds two or more bytes
		for ( ; pos < buffer.length; pos = "".length() + 1 ) {}
		
		return new String( buffer );
	}
	
	/**
	 * Output char i is chars[start + i] XOR key, so start + size must stay within chars.length; a
	 * size of 0 gives an empty string. Example: 123 ^ 26 = 97, which is 'a'.
	 */
	public static String decodeChars(short[] chars, int start, int size, int key) {
        char[] decrypted = new char[size];
        for(int i=0; i<size; i++) {
            decrypted[i] = (char)(key ^ chars[start+i]);
        }
        return new String(decrypted);
    }
	
	public static int computeKey() {
        // The result follows StringCodec.hashOf, with the XOR flipping a fixed set of its bits.
        return StringCodec.hashOf("\u06e2\u06e4\u06df") ^ 0xffe54d32;
    }
}
