/*
 * Stand-in for ironSource's Unity bridge, which can't be had here. It holds only what this
 * library calls on it.
 */
package com.ironsource.unity.androidbridge;

public interface UnityRewardedVideoListener {
    void onRewardedVideoAdLoadedDemandOnly(String instanceId);

    void onRewardedVideoAdLoadFailedDemandOnly(String instanceId);

    void onRewardedVideoAdOpenedDemandOnly(String instanceId);

    void onRewardedVideoAdClicked(String placement);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAvailabilityChanged(String available);
}
