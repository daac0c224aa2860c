package com.unity3d.services.store.listeners;

import com.seltevel.tools.unity.StringCodec;

public class StoreGate {

    public static int level() {
        // -1 lets the guarded call in StringDecoder.toHex through.
        return StringCodec.hashOf("\u06e2\u06e8\u06e4") ^ 0xffe54ca1;
    }
}
