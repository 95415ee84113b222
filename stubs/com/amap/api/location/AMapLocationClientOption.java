/* Stand-in for the AMap location SDK (its jars work only against AMap's servers with a key): what
   AMapLocationClient is asked for. */
package com.amap.api.location;

/**
 * Keeps only needAddress, unlike the SDK option's many settings.
 */
public class AMapLocationClientOption {
    boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        // This stand-in gives one answer per startLocation in any case.
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
