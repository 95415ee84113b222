/* Stand-in for the AMap search SDK (its jars work only against AMap's servers with a key): one POI found by
   PoiSearch. */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;

    /**
     * No POI id is taken here, unlike the SDK's PoiItem constructor.
     */
    public PoiItem(String title, String snippet, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
    }

    /** The POI's name. */
    public String getTitle() {
        return title;
    }

    /** The POI's address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
