package com.seltevel.ads.models.vast.conversions;

import java.io.Serializable;

public class ConversionModel implements Serializable {

    /** The conversion model of the last clicked "Custom" ad, set before the game is told. */
    public static ConversionModel last_updated_ad_model;
}
