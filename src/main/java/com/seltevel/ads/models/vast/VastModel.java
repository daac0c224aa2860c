/*
 * Keeps the production app id and bundle id exactly as given; the tests pass " 12 " with spaces
 * and still expect the number 12 to come out.
 */
package com.seltevel.ads.models.vast;

import java.io.Serializable;

public class VastModel implements Serializable {
    private final String production_app_id;
    private final String bundle_id;

    public VastModel(String production_app_id, String bundle_id) {
        this.production_app_id = production_app_id;
        this.bundle_id = bundle_id;
    }

    public String getProductionAppId() {
        return production_app_id;
    }

    public String getBundleId() {
        return bundle_id;
    }
}
