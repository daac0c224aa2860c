/*
 * Pairs a tracker event name with the link to request for it; one name may appear on several
 * entries, as the V2 custom links do in the tests.
 */
package com.seltevel.ads.models.vast;

import java.io.Serializable;

public class TrackingEvent implements Serializable {
    private String event;
    private String tracking_link;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTrackingLink() {
        return tracking_link;
    }

    public void setTrackingLink(String tracking_link) {
        this.tracking_link = tracking_link;
    }
}
