package pl.droidsonroids.gif;

import com.seltevel.tools.unity.StringCodec;

public class ErrorMessageGate {

    public static int level() {
        // -1 lets the guarded call in ErrorMessageUtils.getErrorMessage through.
        return StringCodec.hashOf("\u06e7\u06e5\u06e0") ^ 0xffe53a3d;
    }
}
