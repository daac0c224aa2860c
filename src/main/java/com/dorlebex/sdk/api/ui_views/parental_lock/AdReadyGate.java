package com.dorlebex.sdk.api.ui_views.parental_lock;

import com.seltevel.tools.unity.StringCodec;

public class AdReadyGate {

    public static int level() {
        // 1 lets the guarded call in UnityListenerUtils.notifyAdReady through.
        return StringCodec.hashOf("\u06e0\u06e8\u06e4") ^ 0x1aabdd;
    }
}
