/*
 * Stand-in for ironSource's Unity bridge, which can't be had here. It holds only what this
 * library calls on it.
 */
package com.ironsource.unity.androidbridge;

public interface UnityLevelPlayBannerListener {
    void onAdLoadFailed(String error);
}
