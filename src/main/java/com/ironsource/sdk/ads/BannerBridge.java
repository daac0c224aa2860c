/*
 * Turns encoded data into strings and passes load failures to Unity LevelPlay listeners. The
 * notify methods cast their Object arguments to a listener and a String, but each first checks a
 * value read from another class and returns early on it.
 */
package com.ironsource.sdk.ads;

import com.ironsource.sdk.events.RewardedVideoEventBridge;
import com.ironsource.unity.androidbridge.UnityLevelPlayBannerListener;
import com.ironsource.unity.androidbridge.UnityLevelPlayInterstitialListener;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

import org.apache.commons.io.input.ProxyFlags;

public class BannerBridge {
	public static boolean enabled;

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] letters = new char[length];
        for(int i=0;i<length;i++) {
            letters[i] = (char)(chars[offset + i] ^ key);
        }
        return new String(letters);
    }

	public static int getKey() {
        // XORs a fixed constant with the hash StringCodec gives for a fixed string.
        return 0xffe5492c ^ StringCodec.hashOf("\u06e3\u06e5\u06e8");
    }

	public static void notifyBannerLoadFailed(Object listener, Object error) {
		// Forwards the failure only while RewardedVideoEventBridge.getKey() is positive; a wrong
		// listener or error type throws ClassCastException.
		if (RewardedVideoEventBridge.getKey() <= 0) {
			return;
		}
        ((UnityLevelPlayBannerListener)listener).onAdLoadFailed((String)error);
    }

	public static void notifyInterstitialLoadFailed(Object interstitialListener, Object error) {
        // Any positive ProxyFlags value suppresses the callback.
        if (ProxyFlags.getFlag() > 0) {
            return;
        }
        ((UnityLevelPlayInterstitialListener)interstitialListener).onAdLoadFailed((String)error);
    }

    // Hex-decodes the data and XORs it with a randomly built digit key
	public static String decodeString(String data) {
    	String rnd = "";
    	String key = "";
		for(int i=0;i<15;i++) {
	        rnd += Integer.toHexString(i);
	        // Each piece is a random digit XORed with i, from 0 up to 15, so key holds 15 to 30
	        // digit chars.
	        int v = ((int)(Math.random() * 10)) ^ (i);
	        key += v;
        }        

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
			bytes[i] = (byte)(bytes[i] ^ key.charAt(i%keyLen));	
		}

        return new String(bytes);
    }
}
