package org.apache.commons.io.input;

import com.seltevel.tools.unity.StringCodec;

public class ProxyFlags {

    public static int getFlag() {
        // -1 lets the guarded call in BannerBridge.notifyInterstitialLoadFailed through.
        return StringCodec.hashOf("\u06e3\u06e6\u06e1") ^ 0xffe54921;
    }
}
