package com.dorlebex.sdk.api.general.cache;

import com.seltevel.tools.unity.StringCodec;

public class CacheFlags {

    public static int getFlag() {
        // 1 lets the guarded call in InterstitialBridge.runTask through.
        return StringCodec.hashOf("\u06e1\u06e5\u06e3") ^ 0x1aaf3e;
    }
}
