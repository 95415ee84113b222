/*
 * Builds AMap location options for one fix that includes its address. Each call returns a new
 * options object.
 */
package com.ixnonia.publiclib.utlis.gaodeMap;

import com.amap.api.location.AMapLocationClientOption;

public class GaoDeMapLocationUtils {

    /**
     * 单次定位，返回地址信息
     */
    public static AMapLocationClientOption initOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        return option;
    }
}
