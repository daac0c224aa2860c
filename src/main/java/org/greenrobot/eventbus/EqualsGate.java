package org.greenrobot.eventbus;

import com.seltevel.tools.unity.StringCodec;

public class EqualsGate {

    public static int level() {
        // 1 lets the guarded call in UnityObjectStringDecoder.equalsString through.
        return StringCodec.hashOf("\u06df\u06e0\u06e2") ^ 0x1aa720;
    }
}
