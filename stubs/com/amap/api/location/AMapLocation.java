/* Stand-in for the AMap location SDK (its jars work only against AMap's servers with a key): one fix, or an error
   code when there is none. */
package com.amap.api.location;

/**
 * A plain object with six read-only fields, unlike the SDK's AMapLocation, which extends
 * android.location.Location.
 */
public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String aoiName;
    private final String description;

    AMapLocation(int errorCode, double latitude, double longitude, String city, String aoiName,
            String description) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.aoiName = aoiName;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getDescription() {
        return description;
    }
}
