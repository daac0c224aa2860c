package org.greenrobot.eventbus;

import com.seltevel.tools.unity.StringCodec;

public class _u6dfu6e0u6e2u6dfu6df {

    public static int _ۣ۟ۨۦۣ() {
        // 1 lets the guarded call in UnityObjectStringDecoder.equalsString through.
        return StringCodec.hashOf("\u06df\u06e0\u06e2") ^ 0x1aa720;
    }
}
