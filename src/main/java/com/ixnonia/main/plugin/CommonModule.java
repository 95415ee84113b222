/*
 * Weex module with two small JS helpers: one reports a build flag and the other shows a toast.
 */
package com.ixnonia.main.plugin;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class CommonModule extends WXModule {

    public CommonModule() {
    }

    @JSMethod(uiThread = false)
    public JSONObject isTestBuild() {
        JSONObject object = new JSONObject();
        object.put("isTest", false);
        return object;
    }

    @JSMethod(uiThread = true)
    public void toast(JSONObject jsonObject) {
        // The toast shows the whole argument serialized as JSON text, not a single field from it.
        ToastUtils.showShort(jsonObject.toString());
    }
}
