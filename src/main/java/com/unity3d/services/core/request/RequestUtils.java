package com.unity3d.services.core.request;

import com.seltevel.tools.unity.StringCodec;

public class RequestUtils {

    public static int getStatus() {
        // -1 lets the guarded call in StringDecoder.openIfReady through.
        return StringCodec.hashOf("\u06e0\u06e5\u06e7") ^ 0xffe5547d;
    }
}
