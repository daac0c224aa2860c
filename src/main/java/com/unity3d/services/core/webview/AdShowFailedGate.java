package com.unity3d.services.core.webview;

import com.seltevel.tools.unity.StringCodec;

public class AdShowFailedGate {

    public static int level() {
        // -1 lets the guarded call in UiStateStringDecoder.notifyAdShowFailed through.
        return StringCodec.hashOf("\u06df\u06e4\u06df") ^ 0xffe55865;
    }
}
