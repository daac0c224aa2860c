/*
 * Offers stateless static string helpers. decodeString maps hex pairs to bytes through a 15-digit
 * table and XORs them with a key of random digit text. shortsToString XORs a short slice with a
 * single key into chars. keyValue returns StringCodec.hashOf of a literal XORed with a constant.
 * The enabled flag, false by default, is read by none of these methods.
 */
package tv.superawesome.lib.sabumperpage;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class SabumperPageStringDecoder {
    public static boolean enabled = false;

    public static String shortsToString(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (data[offset + i] ^ key);
        }
        return new String(buffer);
    }

    public static String decodeString(String input)
    {
        String hexDigits = "";
        String key = "";
        int i;
        // Each round appends hex digit i to hexDigits and the decimal text of (random 0–9) XOR i
        // to key, for example 7 XOR 3 = 4.
        for (i = 0; i < 15; i++)
        {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + ((int)(Math.random() * 10.0D) ^ i);
        }
        // never exits: hexDigits always holds 15 digits here
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(input.length() / 2);
        // Characters are read two at a time, the first as the high nibble; "2b" gives 2<<4 | 11 =
        // 43. An odd-length input throws at charAt(i + 1).
        for (i = 0; i < input.length(); i += 2)
        {
            int high = hexDigits.indexOf(input.charAt(i)) << 4;
            int low = hexDigits.indexOf(input.charAt(i + 1));
            buffer.write(high | low);
        }
        byte[] bytes = buffer.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        // The key repeats with index % keyLength, so inputs longer than the key reuse its
        // characters from the start.
        for (int index = 0; index < length; index++)
        {
            int keyCode = key.charAt(index % keyLength);
            bytes[index] = ((byte)(bytes[index] ^ keyCode));
        }
        return new String(bytes);
    }

    public static int keyValue() {
        // hashOf of the literal XOR this constant gives the result.
        return StringCodec.hashOf("\u06e3\u06e8\u06e5") ^ 0xffe54895;
    }
}
