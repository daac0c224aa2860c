package com.ironsource.sdk.ads;

import com.seltevel.tools.unity.StringCodec;

public class RewardedClickedGate {

    public static int level() {
        // -1 lets the guarded call in VideoListenerUtils.onRewardedClicked through.
        return StringCodec.hashOf("\u06df\u06e4\u06e5") ^ 0xffe5585f;
    }
}
