package okhttp3.internal.io;

import com.seltevel.tools.unity.StringCodec;

public class AdClosedGate {

    public static int level() {
        // -1 lets the guarded call in AdsInterstitialHelper.notifyAdClosedDemandOnly through.
        return StringCodec.hashOf("\u06e6\u06e5\u06e4") ^ 0xffe53dfa;
    }
}
