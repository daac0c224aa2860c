package tv.superawesome.lib.sagdprisminorsdk.minor.process;

import com.seltevel.tools.unity.StringCodec;

public class MinorProcessGuard {

    public static int computeConstantF() {
        // -1 lets the guarded call in UnityPluginStringDecoder.toStringOrNull through.
        return StringCodec.hashOf("\u06e4\u06e2\u06e0") ^ 0xffe545dd;
    }
}
