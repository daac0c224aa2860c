package tv.superawesome.lib.saclosewarning;

import com.seltevel.tools.unity.StringCodec;

public class RandomGate {

    public static int level() {
        // -1 lets the guarded call in PurchasingStringDecoder.getRandomOrZero through.
        return StringCodec.hashOf("\u06e4\u06e5\u06e8") ^ 0xffe54578;
    }
}
