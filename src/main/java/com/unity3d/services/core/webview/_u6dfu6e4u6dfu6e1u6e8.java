package com.unity3d.services.core.webview;

import com.seltevel.tools.unity.StringCodec;

public class _u6dfu6e4u6dfu6e1u6e8 {

    public static int ۥۤ۠۟() {
        // -1 lets the guarded call in UiStateStringDecoder.notifyAdShowFailed through.
        return StringCodec.hashOf("\u06df\u06e4\u06df") ^ 0xffe55865;
    }
}
