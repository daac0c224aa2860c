package com.ironsource.sdk.ads;

import com.seltevel.tools.unity.StringCodec;

public class _u6dfu6dfu6dfu6e6u6df {

    public static int _ۧۢ۠ۥ() {
        // -1 lets the guarded call in RewardedVideoEvents.notifyAdLoaded through.
        return StringCodec.hashOf("\u06df\u06df\u06df") ^ 0xffe55900;
    }
}
