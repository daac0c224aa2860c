/*
 * Keeps an ordered list of tracking events, each pairing an event name with a link, and looks
 * links up by name. Init must run first, since it is the only place the list is set. The add
 * methods then append entries tagged with the BASE_ names. getEventLink and getEventLinks search
 * by exact, case-sensitive name. The public constants are the names callers compare against.
 */
package com.seltevel.ads.models;

import com.seltevel.ads.models.vast.TrackingEvent;
import com.seltevel.tools.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class TrackerModel implements Serializable {
    /**
     * This is null until Init runs, and every other method reads it, so calling any of them first
     * throws NullPointerException.
     */
    private ArrayList<TrackingEvent> tracking_events;

    public static final String AD_LOAD="ad_loaded";
    public static final String AD_INSTALL="ad_install";
    public static final String AD_OPEN="open";
    public static final String AD_CLOSE="close";

    public static final String AD_VIDEO_COMPLETED="complete";
    public static final String AD_VIDEO_MUTE="mute";
    public static final String AD_VIDEO_PAUSE="pause";
    public static final String AD_VIDEO_THIRD_QUARTILE="thirdQuartile";
    public static final String AD_VIDEO_MIDPOINT="midpoint";
    public static final String AD_VIDEO_FULLSCREEN="fullscreen";
    public static final String AD_VIDEO_FIRST_QUARTILE="firstQuartile";
    public static final String AD_VIDEO_START="start";


    public static final String BASE_AD_CLICK = "base_ad_click";
    public static final String BASE_AD_IMPRESSION = "base_ad_impression";
    public static final String BASE_AD_ERROR = "base_ad_error";

    public static final String CUSTOM_LINK_CLICK_V2 = "custom_link_click_v2";
    public static final String CUSTOM_LINK_IMPRESSION_V2 = "custom_link_impression_v2";
    public static final String CUSTOM_LINK_GENERIC_V2 = "custom_link_generic_v2";

    public static final String CUSTOM_LINK_VIDEO_V2 = "custom_link_video_v2";
    public static final String CUSTOM_LINK_CLICK_VIDEO_V2 = "custom_link_click_video_v2";
    public static final String CUSTOM_LINK_IMPRESSION_VIDEO_V2 = "custom_link_open_video_v2";

    public static final String CUSTOM_LINK_INTERSTITIAL_VIDEO_V2 = "custom_link_interstitial_video_v2";
    public static final String CUSTOM_LINK_CLICK_INTERSTITIAL_VIDEO_V2 = "custom_link_click_interstitial_video_v2";
    public static final String CUSTOM_LINK_IMPRESSION_INTERSTITIAL_VIDEO_V2 = "custom_link_impression_interstitial_video_v2";

    public TrackerModel() {
    }

    /**
     * Keeps the caller's list itself, not a copy, so later add calls also grow that list; null is
     * swapped for a new empty list.
     */
    public void Init(ArrayList<TrackingEvent> vast_tracking_events) {
        tracking_events = vast_tracking_events;
        if(tracking_events == null) {
            tracking_events = new ArrayList<TrackingEvent>();
        }
    }


    public void addImpressionEvent(String impression)
    {
        // Appends rather than replaces, so repeated calls give several impression entries, all
        // returned by getEventLinks(BASE_AD_IMPRESSION).
        TrackingEvent impressionEvent = new TrackingEvent();
        impressionEvent.setTrackingLink(impression);
        impressionEvent.setEvent(BASE_AD_IMPRESSION);
        tracking_events.add(impressionEvent);
    }

    public void addClickEvent(String click)
    {
        TrackingEvent clickEvent = new TrackingEvent();
        clickEvent.setTrackingLink(click);
        clickEvent.setEvent(BASE_AD_CLICK);
        tracking_events.add(clickEvent);
    }

    public void addErrorEvent(String error)
    {
        TrackingEvent errorEvent = new TrackingEvent();
        errorEvent.setTrackingLink(error);
        errorEvent.setEvent(BASE_AD_ERROR);
        tracking_events.add(errorEvent);
    }

    public void printAll() {
        for (int i = 0; i < tracking_events.size(); i++)
        {
            Logger.d("TutoAds","Event: " + tracking_events.get(i).getEvent() + " Link: " + tracking_events.get(i).getTrackingLink());
        }
    }

    /**
     * Returns the link of the first entry whose name matches, scanning in list order; with no
     * match it returns an empty string, not null. An entry with a null event name makes equals
     * throw when it is reached.
     */
    public String getEventLink(String event) {
        for (int i = 0; i < tracking_events.size(); i++) {
            if(tracking_events.get(i).getEvent().equals(event)) {
                return tracking_events.get(i).getTrackingLink();
            }
        }
        return "";
    }

    /**
     * Collects the link of every matching entry in list order, so two impressions added earlier
     * yield a two-item list; no match yields an empty list.
     */
    public ArrayList<String> getEventLinks(String event) {
        ArrayList<String> result = new ArrayList<String>();

        for (int i = 0; i < tracking_events.size(); i++) {
            if(tracking_events.get(i).getEvent().equals(event)) {
                result.add(tracking_events.get(i).getTrackingLink());
            }
        }
        return result;
    }


}
