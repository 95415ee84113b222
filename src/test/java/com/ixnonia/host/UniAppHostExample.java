/*
 * Runs one module method through UniAppHost and prints its return value, every callback payload
 * and the last toast. System properties choose the call: module defaults to CommonModule, method
 * to isTestBuild, args to {}, and wait to 3000 ms. Hooks run before the module is built.
 */
package com.ixnonia.host;

import androidx.appcompat.app.AppCompatActivity;

import com.taobao.weex.common.WXModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the uni-app host's part for one JS call and prints what JS gets back.
 * mvn -q test -Dtest=UniAppHostExample -Dmodule=GaoDeModule -Dmethod=searchByCity -Dargs='{"keyWord":"广场","cityName":"杭州"}'
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHostExample {

    @Test
    public void run() throws Exception {
        UniAppHost host = new UniAppHost(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        host.runHooks();
        WXModule module = host.module(System.getProperty("module", "CommonModule"));
        Object result = host.call(module, System.getProperty("method", "isTestBuild"), System.getProperty("args", "{}"));
        // Callbacks from background work only arrive while settle runs, so a slow call may need a
        // larger wait.
        UniAppHost.settle(Long.getLong("wait", 3000));
        // A void method returns null, so no return line is printed.
        if (result != null) System.out.println("return: " + result);
        for (Object payload : host.payloads) System.out.println("callback: " + payload);
        System.out.println("toast: " + UniAppHost.lastToast());
    }
}
