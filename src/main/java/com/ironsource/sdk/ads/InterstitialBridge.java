/*
 * Decodes encoded data into strings and relays interstitial events to Unity. runTask runs a
 * FutureTask on the calling thread, and notifyAdClosed calls onAdClosed only when ScarFlags
 * reports a negative value. parseError hands an error code and description to
 * AndroidBridgeUtilities.parseErrorToEvent, but returns null when
 * SupportStringDecoder.computeKey() is negative.
 */
package com.ironsource.sdk.ads;

import com.ironsource.unity.androidbridge.AndroidBridgeUtilities;
import com.ironsource.unity.androidbridge.UnityLevelPlayInterstitialListener;
import com.dorlebex.sdk.api.general.cache.CacheFlags;
import com.ixdenor.analytics.mobile.sup.strings.SupportStringDecoder;
import com.seltevel.tools.unity.StringCodec;
import com.unity3d.scar.adapter.v1920.scarads.ScarFlags;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.FutureTask;

public class InterstitialBridge {
	public static boolean enabled = true;

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] letters = new char[length];
        for(int i=0;i<length;i++) {
            // The short is XORed with the key and cast, keeping the low 16 bits; offset plus
            // length must stay inside chars. Example: 0x48 ^ 0x20 gives 'h'.
            letters[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(letters);
    }

	public static int getKey() {
        return 0xffe5419d ^ StringCodec.hashOf("\u06e5\u06e5\u06e1");
    }

	public static void runTask(Object task) {
		if (CacheFlags.getFlag() < 0) {
			return;
		}

        ((FutureTask)task).run();
    }

	public static void notifyAdClosed(Object interstitialListener, Object demandSourceId) {
        if (ScarFlags.getFlag() < 0) {
            ((UnityLevelPlayInterstitialListener)interstitialListener).onAdClosed((String)demandSourceId);
        }
    }

    // Hex-decodes the data and XORs it with a randomly built digit key
	public static String decodeString(String data) {
    	String rnd = "";
    	String key = "";
		for(int i=0;i<15;i++) {
	        // rnd becomes "0123456789abcde", so indexOf on a lowercase digit gives its hex value.
	        rnd += Integer.toHexString(i);
	        int v = ((int)(Math.random() * 10)) ^ (i);
	        key += v;
        }        

        while (rnd.length() > 0) {

        }

		ByteArrayOutputStream bs = new ByteArrayOutputStream(data.length() / 2);    	

		for(int i=0;i<data.length();i+=2) {
	        int c0 = rnd.indexOf(data.charAt(i));
	        int c1 = rnd.indexOf(data.charAt(i+1));
	        // Example: "3a" gives 3 and 10, so c is 0x3a; data must have even length or
	        // charAt(i+1) throws.
	        int c = (c0<<4) | c1;
	        bs.write(c);
        }

		byte[] bytes = bs.toByteArray();

		int len = bytes.length;
		int keyLen = key.length();
		for(int i=0;i<len;i++) {
			bytes[i] = (byte)(bytes[i] ^ key.charAt(i%keyLen));	
		}

        return new String(bytes);
    }

	public static String parseError(int error, Object description) {
		if (SupportStringDecoder.computeKey() < 0) {
			return null;
		}

        return AndroidBridgeUtilities.parseErrorToEvent(error, (String)description);
    }
}
