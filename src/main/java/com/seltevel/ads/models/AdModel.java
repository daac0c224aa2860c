/*
 * Holds one ad's data for the ad screen: its VAST ids, its tracker links, its promotion type, the
 * custom tracker V2 switch and its conversion models, plus two flags that record whether the
 * impression and the click were already tracked. It is Serializable, so the whole model can travel
 * as an Intent extra, as the tests pass it under "ad_model".
 */
package com.seltevel.ads.models;

import com.seltevel.ads.models.vast.VastModel;
import com.seltevel.ads.models.vast.conversions.ConversionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class AdModel implements Serializable {
    private final VastModel vast_model;
    private final TrackerModel tracker;
    private final String promotion_type;
    private final boolean custom_tracker_v2_enabled;
    private final ArrayList<ConversionModel> conversion_models;

    /**
     * These two flags are the only fields that change after construction, and only through the
     * setters below.
     */
    private boolean is_impression_already_tracked;
    private boolean is_click_already_tracked;

    public AdModel(VastModel vast_model, TrackerModel tracker, String promotion_type,
                   boolean custom_tracker_v2_enabled, ArrayList<ConversionModel> conversion_models) {
        this.vast_model = vast_model;
        this.tracker = tracker;
        this.promotion_type = promotion_type;
        this.custom_tracker_v2_enabled = custom_tracker_v2_enabled;
        this.conversion_models = conversion_models;
    }

    public VastModel getVastModel() {
        return vast_model;
    }

    public TrackerModel getTracker() {
        return tracker;
    }

    public String getPromotionType() {
        return promotion_type;
    }

    public boolean isCustomTrackerV2Enabled() {
        return custom_tracker_v2_enabled;
    }

    public boolean isImpressionAlreadyTracked() {
        return is_impression_already_tracked;
    }

    public void setIsImpressionAlreadyTracked(boolean tracked) {
        is_impression_already_tracked = tracked;
    }

    public boolean isClickAlreadyTracked() {
        return is_click_already_tracked;
    }

    public void setIsClickAlreadyTracked(boolean tracked) {
        is_click_already_tracked = tracked;
    }

    /**
     * The id is not read, so every call returns the same list, the tracker's links for
     * CUSTOM_LINK_IMPRESSION_V2.
     */
    public ArrayList<String> getCustomImpressionEventLinksV2(int id) {
        return tracker.getEventLinks(TrackerModel.CUSTOM_LINK_IMPRESSION_V2);
    }

    public ArrayList<String> getCustomClickEventLinksV2(int id) {
        return tracker.getEventLinks(TrackerModel.CUSTOM_LINK_CLICK_V2);
    }

    /**
     * Indexes the list directly, so an id outside 0 to size-1 throws IndexOutOfBoundsException;
     * the test's handleClick(1) needs a second entry.
     */
    public ConversionModel getConversionModel(int id) {
        return conversion_models.get(id);
    }
}
