/*
 * Carries a latitude and longitude pair as doubles in a BaseRequestEntity subclass. Both default
 * to 0.0, so an unset position looks the same as the point 0.0, 0.0.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class GetAtmTokenInputParams extends BaseRequestEntity {
    private double latitude;
    private double longitude;
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
