/*
 * Plays the uni-app runtime inside a Robolectric test. The constructor reads the first native
 * plugin entry from the activity's dcloud_uniplugins.json asset. runHooks starts that entry's
 * hooks class on the application, module builds a named module bound to a fresh WXSDKInstance, and
 * call invokes one of the module's @JSMethod methods. Callback data collects in payloads in
 * arrival order, while lastToast and settle read what a module showed and let its background work
 * finish. The usual order is: build, run hooks if needed, get a module, call it.
 */
package com.ixnonia.host;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.UniAppHookProxy;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The uni-app runtime's part: hooks and modules from assets/dcloud_uniplugins.json, JS calls by name. */
public class UniAppHost {

    /**
     * Every callback invocation from every module of this host is added here. Callers compare the
     * size before and after to spot a new one.
     */
    public final List<Object> payloads = new ArrayList<>();
    private final Activity activity;
    private final JSONObject plugins;

    public UniAppHost(Activity activity) throws Exception {
        this.activity = activity;
        // Only the first nativePlugins entry is used. A missing asset or key makes the constructor
        // throw.
        try (InputStream in = activity.getAssets().open("dcloud_uniplugins.json")) {
            plugins = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("nativePlugins").getJSONObject(0);
        }
    }

    /**
     * The hooks class is loaded by name and needs an accessible no-argument constructor. Its
     * onCreate gets the activity's application, not the activity.
     */
    public void runHooks() throws Exception {
        ((UniAppHookProxy) Class.forName(plugins.getString("hooksClass")).getDeclaredConstructor().newInstance())
                .onCreate(activity.getApplication());
    }

    public WXModule module(String name) throws Exception {
        // Matches on each plugin's name field; the first match is used.
        for (Object o : plugins.getJSONArray("plugins")) {
            JSONObject plugin = (JSONObject) o;
            if (name.equals(plugin.getString("name"))) {
                WXModule module = (WXModule) Class.forName(plugin.getString("class")).getDeclaredConstructor().newInstance();
                // Every call to module makes a new, separate module object with its own
                // WXSDKInstance on this activity.
                module.mWXSDKInstance = new WXSDKInstance(activity);
                return module;
            }
        }
        throw new IllegalArgumentException("no module " + name);
    }

    /** Calls the module's @JSMethod with the JSON argument and a callback where it takes them; returns its result. */
    public Object call(WXModule module, String method, String args) throws Exception {
        // getMethods sees public methods, including inherited ones. The first public method with
        // this name and @JSMethod is used, so overloads are not told apart.
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(JSMethod.class)) {
                Object[] values = new Object[m.getParameterCount()];
                for (int i = 0; i < values.length; i++) {
                    // Each JSCallback parameter gets a new recording callback; every other
                    // parameter gets args parsed again into its own JSONObject. A parameter that
                    // can't take a JSONObject makes invoke throw IllegalArgumentException. For
                    // example, a (JSONObject, JSCallback) method called with {"msg":"hi"} gets the
                    // parsed object and a callback that feeds payloads.
                    values[i] = m.getParameterTypes()[i] == JSCallback.class ? callback() : JSON.parseObject(args);
                }
                // An exception thrown by the module method comes back wrapped in
                // InvocationTargetException.
                return m.invoke(module, values);
            }
        }
        throw new IllegalArgumentException("no @JSMethod " + method);
    }

    private JSCallback callback() {
        // Both ways of answering are recorded the same way, so a test can't tell a keep-alive
        // answer from a final one.
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                payloads.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                payloads.add(data);
            }
        };
    }

    /** The text of the last toast shown, from its own text or the text view in its custom view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain-text toast answers here, and so does the case of no toast at all. Only a toast
        // whose text is in a custom view goes on to the search below.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // Breadth-first search: children are appended as groups are reached, so the shallowest
        // TextView, earliest child first, is returned.
        List<View> views = new ArrayList<>(List.of(toast.getView()));
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
        }
        // A custom view that holds no TextView gives null.
        return null;
    }

    /** Runs the main looper while background work (requests, file reads) finishes. */
    public static void settle(long millis) throws InterruptedException {
        // Idles the main looper every 20 ms until time is up, so results posted from other threads
        // within that window are delivered. It always waits the full time, even if the work ends
        // early.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last pass delivers anything posted during the final sleep. With millis 0, this is
        // the only pass.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
