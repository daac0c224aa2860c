/*
 * Stand-in for ironSource's Unity bridge, which can't be had here. It holds only what this
 * library calls on it.
 */
package com.ironsource.unity.androidbridge;

import android.app.Activity;

public class AndroidBridge {

    /** The activity that getUnityActivity returns; a host sets it. */
    public static Activity unityActivity;

    public Activity getUnityActivity() {
        return unityActivity;
    }
}
