package com.dorlebex.sdk.api.anr_handler;

import com.seltevel.tools.unity.StringCodec;

public class ToStringGate {

    public static int level() {
        // 0 lets the guarded call in MiscUtils.toStringOrNull through.
        return StringCodec.hashOf("\u06df\u06df\u06e6") ^ 0x1aa706;
    }
}
