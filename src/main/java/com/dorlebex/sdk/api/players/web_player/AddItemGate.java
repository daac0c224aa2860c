package com.dorlebex.sdk.api.players.web_player;

import com.seltevel.tools.unity.StringCodec;

public class AddItemGate {

    public static int level() {
        // -1 lets the guarded call in EventListDecoder.addItem through.
        return StringCodec.hashOf("\u06e1\u06e6\u06e5") ^ 0xffe5509f;
    }
}
