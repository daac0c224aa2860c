/*
 * Static helpers that build strings from encoded input. decodeString reads a hex string two
 * characters per byte and XORs the bytes with a key it generates itself, decodeChars XORs an array
 * of shorts with a key the caller passes in, and computeKey masks a StringCodec hash with a fixed
 * constant. openIfReady forwards an interstitial-opened callback depending on RequestUtils status;
 * the methods share no state with each other.
 */
package com.dorlebex.sdk.api.interfaces;

import com.ironsource.unity.androidbridge.UnityInterstitialListener;
import com.seltevel.tools.unity.StringCodec;
import com.unity3d.services.core.request.RequestUtils;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    /**
     * decodeChars takes its own key parameter, which shadows this field inside that method.
     */
    public static int key = 26;

    public StringDecoder() {
	}
    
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
     * Output char i is chars[start + i] XOR key, so start + size must not exceed chars.length; a
     * size of 0 yields an empty string. Example: 123 ^ 26 = 97, which is 'a'.
     */
    public static String decodeChars(short[] chars, int start, int size, int key) {
        char[] decrypted = new char[size];
        for(int i=0; i<size; i++) {
            decrypted[i] = (char)(key ^ chars[start+i]);
        }
        return new String(decrypted);
    }

    /**
     * Throws ClassCastException unless listener is a UnityInterstitialListener.
     */
    public static void openIfReady(Object listener) {
        // The listener callback runs only when the status is zero or below; otherwise the call
        // does nothing.
        if (RequestUtils.getStatus() <= 0) {
            ((UnityInterstitialListener)listener).onInterstitialAdOpened();
        }
    }
    
    public static int computeKey() {
        // The result follows StringCodec.hashOf, with the XOR flipping a fixed set of its bits.
        return StringCodec.hashOf("\u06e6\u06e7\u06e6") ^ 0xffe53de7;
    }
}
