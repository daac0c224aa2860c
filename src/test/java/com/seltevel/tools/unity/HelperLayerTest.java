/*
 * Checks that listener forwarders and small utility helpers hand their calls and values on
 * unchanged. The listener test builds recorders with recorder, a java.lang.reflect.Proxy of a
 * listener interface that appends each invoked method and its arguments to the shared calls list.
 * A single ordered assertion then covers all four forwarders.
 */
package com.seltevel.tools.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ironsource.sdk.ads.BannerBridge;
import com.ironsource.sdk.ads.InterstitialBridge;
import com.ironsource.unity.androidbridge.UnityLevelPlayBannerListener;
import com.ironsource.unity.androidbridge.UnityLevelPlayInterstitialListener;
import com.ironsource.unity.androidbridge.UnityRewardedVideoListener;
import com.seltevel.ads.models.vast.conversions.VastStringCodec;
import com.seltevel.events.RewardedVideoEvents;
import com.unity3d.services.ads.gmascar.utils.UnityListenerUtils;
import com.unity3d.services.core.misc.MiscUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The guarded helpers pass their calls through.
 */
public class HelperLayerTest {

    /**
     * Shared by every recorder made in one test; JUnit 4 makes a new instance per test method, so
     * each test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    // A method with no parameters reaches the handler with args null, so
                    // Arrays.toString records it as the name followed by null, e.g.
                    // onInterstitialAdOpenednull.
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                }));
    }

    @Test
    public void listenerForwardersPassTheirCallsOn() {
        RewardedVideoEvents.notifyAdLoaded(recorder(UnityRewardedVideoListener.class), "rv1");
        UnityLevelPlayInterstitialListener interstitial =
                recorder(UnityLevelPlayInterstitialListener.class);
        InterstitialBridge.notifyAdClosed(interstitial, "src");
        UnityListenerUtils.notifyAdReady(interstitial, "info");
        BannerBridge.notifyBannerLoadFailed(recorder(UnityLevelPlayBannerListener.class), "err");
        // Each entry is the method name plus Arrays.toString of its arguments, so notifyAdLoaded
        // with rv1 must arrive as onRewardedVideoAdLoadedDemandOnly[rv1], in call order.
        assertEquals(Arrays.asList("onRewardedVideoAdLoadedDemandOnly[rv1]", "onAdClosed[src]",
                "onAdReady[info]", "onAdLoadFailed[err]"), calls);
    }

    @Test
    public void vastHelpersPutAndRead() throws Exception {
        HashMap<Object, Object> map = new HashMap<>();
        // The map had no entry for k, so null is expected back, and the value must still be
        // stored.
        assertNull(VastStringCodec.putIfPositive(map, "k", "v"));
        assertEquals("v", map.get("k"));
        assertEquals(7, VastStringCodec.optIntGuarded(new JSONObject().put("n", 7), "n"));
    }

    @Test
    public void miscHelpers() {
        assertEquals("true", MiscUtils.toStringOrNull(true));
        assertEquals("ba", VastStringCodec.decodeShorts(new short[] {0x61, 0x62}, 0, 2, 3));
    }
}
