/* Stand-in for the AMap location SDK (its jars work only against AMap's servers with a key): receives the answer
   of AMapLocationClient. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
