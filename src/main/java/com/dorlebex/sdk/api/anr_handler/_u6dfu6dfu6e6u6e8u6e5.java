package com.dorlebex.sdk.api.anr_handler;

import com.seltevel.tools.unity.StringCodec;

public class _u6dfu6dfu6e6u6e8u6e5 {

    public static int _ۡۢۧ() {
        // 0 lets the guarded call in MiscUtils.toStringOrNull through.
        return StringCodec.hashOf("\u06df\u06df\u06e6") ^ 0x1aa706;
    }
}
