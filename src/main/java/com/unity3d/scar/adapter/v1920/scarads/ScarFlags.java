package com.unity3d.scar.adapter.v1920.scarads;

import com.seltevel.tools.unity.StringCodec;

public class ScarFlags {

    public static int getFlag() {
        // -1 lets the guarded call in InterstitialBridge.notifyAdClosed through.
        return StringCodec.hashOf("\u06e7\u06df\u06e5") ^ 0xffe53af2;
    }
}
