package com.ironsource.sdk.ads;

import com.seltevel.tools.unity.StringCodec;

public class AdLoadedGate {

    public static int level() {
        // -1 lets the guarded call in RewardedVideoEvents.notifyAdLoaded through.
        return StringCodec.hashOf("\u06df\u06df\u06df") ^ 0xffe55900;
    }
}
