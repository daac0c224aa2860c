package tv.superawesome.lib.sagdprisminorsdk.minor.process;

import com.seltevel.tools.unity.StringCodec;

public class WriteByteGate {

    public static int level() {
        // -1 lets the guarded call in HexXorCodecD.writeByte through.
        return StringCodec.hashOf("\u06df\u06df\u06e1") ^ 0xffe558fe;
    }
}
