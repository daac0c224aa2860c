package tv.superawesome.lib.saclosewarning;

import com.seltevel.tools.unity.StringCodec;

public class _u6e4u6e5u6e8u6df {

    public static int _ۡ۟ۧۨ() {
        // -1 lets the guarded call in PurchasingStringDecoder.getRandomOrZero through.
        return StringCodec.hashOf("\u06e4\u06e5\u06e8") ^ 0xffe54578;
    }
}
