package kotlin.io.path;

import com.seltevel.tools.unity.StringCodec;

public class u6e6u6e7u6dfu6e2 {

    public static int _۟ۧۦۢۦ() {
        // 0 lets the guarded call in VastStringCodec.optIntGuarded through.
        return StringCodec.hashOf("\u06e6\u06e7\u06df") ^ 0x1ac23e;
    }
}
