/*
 * Sends ad events to the game with UnitySendMessage, addressed to the object named in
 * UnityBridge.event_object_name, so that name must be set before either call.
 */
package com.seltevel.events;

import com.seltevel.tools.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

public class EventDispatcher {

    public static final String EVENT_AD_CLICKED = "adClicked";
    public static final String EVENT_CONVERSION_MODEL_UPDATED = "conversionModelUpdated";

    /**
     * The id travels as decimal text, so 1 arrives as "1".
     */
    public static void sendAdClickEvent(int id) {
        UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, EVENT_AD_CLICKED, String.valueOf(id));
    }

    public static void conversionModelUpdate() {
        UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, EVENT_CONVERSION_MODEL_UPDATED, "");
    }
}
