package com.singular.sdk;

import com.seltevel.tools.unity.StringCodec;

public class ListenerGate {

    public static int level() {
        // 1 lets the guarded calls in HexXorCodecB and SabumperPageBridge through.
        return StringCodec.hashOf("\u06e4\u06e4\u06e7") ^ 0x1aba66;
    }
}
