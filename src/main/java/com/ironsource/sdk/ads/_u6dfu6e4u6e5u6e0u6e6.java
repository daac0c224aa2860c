package com.ironsource.sdk.ads;

import com.seltevel.tools.unity.StringCodec;

public class _u6dfu6e4u6e5u6e0u6e6 {

    public static int _ۣ۟ۨۢ۟() {
        // -1 lets the guarded call in VideoListenerUtils.onRewardedClicked through.
        return StringCodec.hashOf("\u06df\u06e4\u06e5") ^ 0xffe5585f;
    }
}
