/*
 * Checks CommonModule's two calls. isTestBuild answers {"isTest":false} for this build, and toast
 * shows its whole argument as JSON text rather than only the msg field.
 */
package com.ixnonia.main.plugin;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.ixnonia.host.UniAppHost;
import com.taobao.weex.common.WXModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommonModuleTest {

    @Test
    public void isTestBuildIsFalseAndToastShowsArgumentJson() throws Exception {
        UniAppHost host = new UniAppHost(Robolectric.buildActivity(Activity.class).setup().get());
        WXModule module = host.module("CommonModule");
        assertEquals("{\"isTest\":false}", ((JSONObject) host.call(module, "isTestBuild", "{}")).toJSONString());
        host.call(module, "toast", "{\"msg\":\"hi\"}");
        // settle lets a toast posted to the main looper show before lastToast reads it.
        UniAppHost.settle(100);
        assertEquals("{\"msg\":\"hi\"}", UniAppHost.lastToast());
    }
}
