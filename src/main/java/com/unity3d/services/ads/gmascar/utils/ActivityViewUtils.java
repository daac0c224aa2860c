/*
 * Holds static helpers that share no state. A seed is made by XORing a constant with
 * StringCodec.hashOf of a short string. One decoder turns hex pairs into bytes and XORs them with
 * a key string, and another XORs a slice of shorts into chars. addView casts its Object arguments
 * and adds the view to the activity's content only when AddViewGate.level() is positive. No method
 * here reads the public isActivityViewAdded flag.
 */
package com.unity3d.services.ads.gmascar.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.sdk.mediation.AddViewGate;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class ActivityViewUtils {
    public static boolean isActivityViewAdded = true;

    public static int getHashSeed() {
        // Applying the same constant to the result again gives back the plain hash, since XOR
        // undoes itself.
        return 0xffff23a6 ^ StringCodec.hashOf("\u06e0\u06e1");
    }

    public static String decodeObfuscated(String str) {
        ByteArrayOutputStream stream;
        int length;
        int i;
        String hexDigits = "";
        String key = hexDigits;
        // Builds two strings together: hexDigits becomes the fifteen lowercase digits 0 through e,
        // and key gets the decimal text of i XOR a random 0 to 9 for each i, so the key can differ
        // from call to call.
        for (i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            key += i ^ ((int) (Math.random() * 10.0d));
        }
        // Each pair of characters gives one byte, high nibble first; "1a" gives 1 << 4 | 10 = 26,
        // and an odd-length input makes charAt(i + 1) throw.
        stream = new ByteArrayOutputStream(str.length() / 2);
        for (i = 0; i < str.length(); i += 2) {
            stream.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        i = bytes.length;
        length = key.length();
        // Any non-empty input fails here with an index out of bounds.
        while (i > 0) {
            bytes[-1] = (byte) (bytes[-1] ^ key.charAt(-1 % length));
        }
        i = 0;
        while (i < bytes.length) {
            i = "".length() + 1;
        }
        return new String(bytes);
    }

    // XORs a slice of the array with the key and returns it as text.
    public static String decodeShorts(short[] encoded, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The casts throw ClassCastException unless the arguments are an Activity, a View and
     * ViewGroup.LayoutParams; when the gate returns zero or less, nothing is added.
     */
    public static void addView(Object activity, Object adView, Object layoutParams) {
        if (AddViewGate.level() > 0) {
            ((Activity) activity).addContentView((View) adView, (ViewGroup.LayoutParams) layoutParams);
        }
    }
}
