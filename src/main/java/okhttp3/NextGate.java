package okhttp3;

import com.seltevel.tools.unity.StringCodec;

public class NextGate {

    public static int level() {
        // 1 lets the guarded call in UnityStringDecoder.nextOrNull through.
        return StringCodec.hashOf("\u06df\u06e6\u06e1") ^ 0x1aa7db;
    }
}
