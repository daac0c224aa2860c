package com.dorlebex.sdk.api.players.web_player;

import com.seltevel.tools.unity.StringCodec;

public class RewardedClosedGate {

    public static int level() {
        // 1 lets the guarded call in UnityListenerUtils.notifyRewardedClosed through.
        return StringCodec.hashOf("\u06df\u06e7\u06e8") ^ 0x1aa801;
    }
}
