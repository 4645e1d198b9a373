/* Stand-in for AMap location AMapLocation (com.amap.api.location), not served by Maven Central: only the members this project calls. */
package com.amap.api.location;

/** One location result: a fix (error code 0) or an error code. */
public class AMapLocation {

    private final int errorCode;
    private final int locationType;
    private final double latitude;
    private final double longitude;
    private final float accuracy;

    AMapLocation(int errorCode, int locationType, double latitude, double longitude, float accuracy) {
        this.errorCode = errorCode;
        this.locationType = locationType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
