package com.ironsource.sdk.mediation;

import com.seltevel.tools.unity.StringCodec;

public class AddViewGate {

    public static int level() {
        // 1 lets the guarded call in ActivityViewUtils.addView through.
        return StringCodec.hashOf("\u06e8\u06e6\u06e6") ^ 0x1ac9a9;
    }
}
