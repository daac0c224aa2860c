package com.singular.sdk;

import com.seltevel.tools.unity.StringCodec;

public class _u6e4u6e4u6e7 {

    public static int _۟ۦۨ۟() {
        // 1 lets the guarded calls in HexXorCodecB and SabumperPageBridge through.
        return StringCodec.hashOf("\u06e4\u06e4\u06e7") ^ 0x1aba66;
    }
}
