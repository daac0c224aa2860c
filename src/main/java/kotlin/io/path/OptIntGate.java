package kotlin.io.path;

import com.seltevel.tools.unity.StringCodec;

public class OptIntGate {

    public static int level() {
        // 0 lets the guarded call in VastStringCodec.optIntGuarded through.
        return StringCodec.hashOf("\u06e6\u06e7\u06df") ^ 0x1ac23e;
    }
}
