package tv.superawesome.lib.sagdprisminorsdk.minor.process;

import com.seltevel.tools.unity.StringCodec;

public class _u6dfu6dfu6e1u6dfu6e6 {

    public static int _ۣ۟ۤۨۤ() {
        // -1 lets the guarded call in HexXorCodecD.writeByte through.
        return StringCodec.hashOf("\u06df\u06df\u06e1") ^ 0xffe558fe;
    }
}
