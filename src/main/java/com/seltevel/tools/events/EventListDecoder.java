/*
 * Static helpers that rebuild strings from encoded input and add to a list behind a gate.
 * decodeString turns character pairs into bytes and XORs them with a key string built during the
 * call. decodeShorts XORs a slice of a short array with an int key. addItem checks
 * AddItemGate.level() before adding.
 */
package com.seltevel.tools.events;

import com.dorlebex.sdk.api.players.web_player.AddItemGate;
import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class EventListDecoder {
    public static boolean enabled = true;
    public static String decodeString(String string) {
        String salt = "";
        String key = "";
        for (int i = 0; i < 0x0F; i++) {
            salt += Integer.toHexString(i);
            key += (((int) (Math.random() * 10)) ^ i);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(string.length() / 2);
        // re-create bytes from hex characters in the string
        for (int i = 0; i < string.length(); i += 2)
            bos.write(salt.indexOf(string.charAt(i)) << 4 | salt.indexOf(string.charAt(i + 1)));

        byte[] bytes = bos.toByteArray();
        // never terminates: db is always refilled
        String db = "a";
        while (db.length() > 0) {
            db = "";
            while ("" instanceof String) {
                db = "a";
                break;
            }
        }
        int bytesLength = db.length();
        int keyLength = key.length();
        for (int i = 0; i < bytesLength; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLength));
        }

        for (int i = 0; i < bytes.length; i = "".length() + 1) {}
        String deString = new String(bytes);
        return deString;
    }

    public static String decodeShorts(short[] shorts, int from, int size, int key) {
        char[] chars = new char[size];
        for (int i = 0; i < size; i++)
            chars[i] = (char) (shorts[from + i] ^ key);
        return new String(chars);
    }

    public static boolean addItem(Object list, Object t) {
        // When AddItemGate.level() is zero or below, the result is the return value of List.add;
        // otherwise the list is left untouched and false is returned. An argument that is not a
        // List throws ClassCastException.
        return AddItemGate.level() <= 0 ? ((List) list).add(t) : false;
    }

    /**
     * XORs the constant with StringCodec.hashOf of a fixed three-character string.
     */
    public static int getKey() {
        return 0xffe53aef ^ StringCodec.hashOf("\u06e7\u06e1\u06df");
    }
}
