package tv.superawesome.lib.sanetwork.request;

import com.seltevel.tools.unity.StringCodec;

public class LoadFailedGate {

    public static int level() {
        // -1 lets the guarded call in VideoListenerUtils.onInterstitialLoadFailed through.
        return StringCodec.hashOf("\u06e5\u06e5\u06e2") ^ 0xffe541bd;
    }
}
