package tv.superawesome.lib.saevents;

import com.seltevel.tools.unity.StringCodec;

import java.io.ByteArrayOutputStream;

public class EventsStringDecoder {

    public static int state = -12;

    /**
     * Reads length shorts from index offset onward, XORs each with xorKey and keeps the low 16 bits
     * as a char. offset + length past the array end throws.
     */
    public static String decodeShorts (short[] array, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (array[offset+i] ^ xorKey);
        }
        return new String(chars);
    }

    public static int computeConstant() {
        return 0x1ac1ce ^ StringCodec.hashOf("\u06e6\u06e3\u06e7");
    }

    // Parses pairs of hex digits and XORs the bytes with a randomly built digit string
    public static String decode (final String token) {
        String table = "";
        String m = "";
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            m += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(token.length() / 2);
        for (int i = 0; i < token.length(); i += 2) {
            // Each digit pair gives one byte, e.g. "3a" is 3 << 4 | 10 = 58. An odd-length token
            // throws at the last charAt.
            baos.write((table.indexOf(token.charAt(i)) << 4 | table.indexOf(token.charAt(i + 1))));
        }

        byte[] data = baos.toByteArray();
        for (int i = 0, l = data.length, n = m.length(); i < l; i++) {
            data[i] = (byte) (data[i] ^ m.charAt(i % n));
        }

        // never ends when more than one byte was decoded
        for (int index = 0; index < data.length; index = "".length() + 1) {}

        return new String(data);
    }

}
