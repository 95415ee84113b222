/* Stand-in for the AMap search SDK (its jars work only against AMap's servers with a key): the result codes
   PoiSearch answers with. */
package com.amap.api.services.core;

/**
 * Not an Exception here, unlike the SDK's AMapException.
 */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The POI file is missing, unreadable or not a JSON array. */
    public static final int CODE_POI_FILE_UNREADABLE = 1900;
}
