/*
 * Weex module that lets JavaScript describe a released version and has XUpdate present it. check
 * reads six required keys from the JS object, compares the given version code with the installed
 * one, and passes an UpdateEntity to an updater bound to the Weex instance's context.
 */
package com.ixnonia.main.plugin;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

public class AppUpdateModule extends WXModule {
    @JSMethod(uiThread = true)
    public void check(JSONObject jsonObject) {
        // Each key must be present, or get returns null and toString throws. parseBoolean gives
        // false for any text other than "true" in any case, and parseInt throws
        // NumberFormatException on text that is not an integer.
        boolean force = Boolean.parseBoolean(jsonObject.get("FORCE").toString());
        boolean isignor = Boolean.parseBoolean(jsonObject.get("ISIGNOR").toString());
        int versionCode = Integer.parseInt(jsonObject.get("VERSIONCODE").toString());
        String versionname = jsonObject.get("VERSIONNAME").toString();
        String remark = jsonObject.get("REMARK").toString();
        String url = jsonObject.get("URL").toString();

        // An update is flagged only when the installed code is lower: installed 12 with
        // VERSIONCODE 13 gives true, while 13 with 13 or 14 with 13 gives false.
        XUpdate.newBuild(mWXSDKInstance.getContext())
                .build()
                .update(new UpdateEntity()
                        .setHasUpdate(AppUtils.getAppVersionCode() < versionCode)  //有版本更新
                        .setIsIgnorable(isignor)             //版本更新选择忽略
                        .setForce(force)                  //强制更新
                        .setVersionCode(versionCode)
                        .setVersionName(versionname)
                        .setUpdateContent(remark)
                        .setDownloadUrl(url));
    }
}
