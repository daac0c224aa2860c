package com.seltevel.ads;

public class TutoAds {

    /** Off until the game turns it on. */
    public static boolean singular_enabled = false;
}
