/*
 * Drives the module looked up as SecVerifyModule through the test host to check the one-tap login
 * page. open sets a SIM operator code, builds an activity, runs the host hooks and calls initMob,
 * then builds whichever OAuthPageActivity that call started. Every callback the module sends lands
 * in host.payloads, so a test reads an action code by list position, and that position depends on
 * how many callbacks came earlier for the same host. find searches the view tree for controls by
 * type, text or listener, and login builds on open by clicking the one-tap login button.
 */
package com.ixnonia.main.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.ixnonia.host.UniAppHost;
import com.ixnonia.main.R;
import com.mob.secverify.OAuthPageActivity;
import com.taobao.weex.common.WXModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecVerifyModuleTest {

    /**
     * Both fields are replaced on every call to open, so payload indices restart at 0 for each new
     * page.
     */
    private UniAppHost host;
    private WXModule module;

    private Activity open(String sim) throws Exception {
        // The SIM operator must be set before initMob runs, because it decides whether a page is
        // started at all; with an empty code open returns null.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator(sim);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host = new UniAppHost(activity);
        host.runHooks();
        module = host.module("SecVerifyModule");
        host.call(module, "initMob", "{}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Building the page from the started intent runs its whole lifecycle, so its views exist
        // when find searches them.
        return started == null ? null : Robolectric.buildActivity(OAuthPageActivity.class, started).setup().get();
    }

    /**
     * Pre-order search: the view itself is tested before its children, and children left to right,
     * so the first match in layout order wins; a view that is not a ViewGroup ends the loop at
     * once.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    private Activity login() throws Exception {
        Activity page = open("46000");
        // If no button carries this label, find returns null and performClick throws, so the test
        // fails rather than skipping the login.
        find(page.getWindow().getDecorView(), v -> v instanceof Button
                && "本机号码一键登录".contentEquals(((Button) v).getText())).performClick();
        return page;
    }

    private String action(int i) {
        // Index 0 is the first payload of the current host; for example, after open the page-shown
        // code "1" is at 0 and the next event is at 1.
        return ((JSONObject) host.payloads.get(i)).getString("action");
    }

    @Test
    public void initMobOpensPageWithOperatorTermsAndLoginGivesToken() throws Exception {
        Activity page = login();
        // Opening the page produced action "1" first, so the login click's result is read at index
        // 1 below.
        assertEquals("1", action(0));
        Spanned text = (Spanned) ((TextView) find(page.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("登录即代表"))).getText();
        String title = "《中国移动认证服务条款》";
        // Takes the first clickable span and checks that it covers exactly the terms title within
        // the agreement text, wherever the surrounding wording places it.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals(text.toString().indexOf(title), text.getSpanStart(span));
        assertEquals(text.toString().indexOf(title) + title.length(), text.getSpanEnd(span));
        JSONObject data = (JSONObject) host.payloads.get(1);
        assertEquals("4", data.getString("action"));
        assertNotNull(data.getString("token"));
        assertNotNull(data.getString("opToken"));
        // The "46000" set by login comes back as operator CMCC.
        assertEquals("CMCC", data.getString("operator"));
        // A loading dialog stays up after login until loginCallback closes it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closeGives3AndOtherLoginGives5() throws Exception {
        Activity page = open("46000");
        // The close control is found as the first ImageView that has a click listener.
        find(page.getWindow().getDecorView(), v -> v instanceof ImageView && v.hasOnClickListeners()).performClick();
        // Index 1, because open's page-shown payload sits at 0.
        assertEquals("3", action(1));
        assertTrue(page.isFinishing());
        // A second open builds a new host and page, so action(1) again means the first event after
        // the page opened.
        page = open("46000");
        page.findViewById(R.id.main_other_login).performClick();
        assertEquals("5", action(1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void noOperatorGives2() throws Exception {
        // With no operator, no page is started and the only payload is action "2".
        assertNull(open(""));
        assertEquals("2", action(0));
    }

    @Test
    public void loginCallbackClosesPageAndToastsOnlyFailure() throws Exception {
        Activity page = login();
        // The dialog is captured before the callback so its state can be checked after the page
        // closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        host.call(module, "loginCallback", "{\"success\":true,\"msg\":\"x\"}");
        // settle lets work posted to the main thread run before the assertions.
        UniAppHost.settle(0);
        assertTrue(page.isFinishing());
        assertFalse(loading.isShowing());
        assertNull(UniAppHost.lastToast());
        login();
        // On failure the callback's msg is shown as a toast, while the success call above showed
        // none.
        host.call(module, "loginCallback", "{\"success\":false,\"msg\":\"x\"}");
        UniAppHost.settle(0);
        assertEquals("x", UniAppHost.lastToast());
    }
}
