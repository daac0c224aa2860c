package com.unity3d.scar.adapter.v2000.signals;

import com.seltevel.tools.unity.StringCodec;

public class SignalGate {

    public static int level() {
        // -1 lets the guarded call in AppStringDecoder.toBytes through.
        return StringCodec.hashOf("\u06e5\u06e1\u06e6") ^ 0xffe54235;
    }
}
