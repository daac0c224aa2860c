package okhttp3;

import com.seltevel.tools.unity.StringCodec;

public class _u6dfu6e6u6e1u6e7u6e6 {

    public static int _ۣ۟ۤ۠ۦ() {
        // 1 lets the guarded call in UnityStringDecoder.nextOrNull through.
        return StringCodec.hashOf("\u06df\u06e6\u06e1") ^ 0x1aa7db;
    }
}
