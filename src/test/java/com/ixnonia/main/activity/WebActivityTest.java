/*
 * Exercises WebActivity. It covers routing through ARouter with url, title and text zoom; the
 * title taken from the argument or from the page; the close button that appears on a second page;
 * back going through history before finishing; and a left-edge swipe that closes the screen. The
 * helpers reach into the view tree by position, so they depend on the exact layout nesting.
 */
package com.ixnonia.main.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixnonia.host.UniAppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebActivity open(Intent intent) {
        // setup runs create, start and resume and makes the activity visible, so the web view is
        // loaded before a test looks at it.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView web(WebActivity a) {
        // Takes the web view as the first child of contentLl's first child.
        return (WebView) ((ViewGroup) a.vb.contentLl.getChildAt(0)).getChildAt(0);
    }

    private static String title(WebActivity a, String page) {
        // Feeds a page title through the chrome client, as a loaded page would, then reads the
        // title bar's second child as text.
        shadowOf(web(a)).getWebChromeClient().onReceivedTitle(web(a), page);
        return ((TextView) a.vb.titlebar.getChildAt(1)).getText().toString();
    }

    @Test
    public void arouterOpensPageWithArguments() throws Exception {
        // The route goes through ARouter's real route table. settle gives the navigation time to
        // reach startActivity, and the resulting intent is read from the application's started
        // activities.
        ARouter.getInstance().build("/main/webActivity").withString("url", "http://127.0.0.1/a")
                .withString("title", "协议").withInt("textZoom", 120).navigation();
        UniAppHost.settle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent, so WebActivity reads the extras that
        // were set through ARouter.
        WebActivity a = open(intent);
        assertEquals("http://127.0.0.1/a", shadowOf(web(a)).getLastLoadedUrl());
        assertEquals(120, web(a).getSettings().getTextZoom());
        // obj is the name page scripts use to reach the JavaScript interface.
        assertNotNull(shadowOf(web(a)).getJavascriptInterface("obj"));
        // The layout's parent is the panel that the swipe test drags, and that panel's parent is
        // the content frame.
        assertSame(a.findViewById(android.R.id.content), a.vb.getRoot().getParent().getParent());
        // The title argument wins over the page's own title.
        assertEquals("协议", title(a, "页面"));
        // The close button stays hidden after the first page title; the second title call makes it
        // visible.
        assertEquals(View.GONE, a.vb.closeIv.getVisibility());
        title(a, "页面2");
        assertEquals(View.VISIBLE, a.vb.closeIv.getVisibility());
    }

    @Test
    public void titleFromPageWithoutArgument() {
        // With no title extra, the page's own title is shown.
        assertEquals("页面", title(open(new Intent().putExtra("url", "http://127.0.0.1/b")), "页面"));
    }

    @Test
    public void backGoesBackInHistoryThenFinishes() {
        WebActivity a = open(new Intent());
        // Forces history so the left title button has a page to go back to.
        shadowOf(web(a)).setCanGoBack(true);
        a.titleBar.getLeftCtv().performClick();
        assertEquals(1, shadowOf(web(a)).getGoBackInvocations());
        // Going back in history keeps the screen open; only system back with no history finishes
        // it.
        assertFalse(a.isFinishing());
        shadowOf(web(a)).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fullSwipeFromLeftEdgeFinishes() {
        WebActivity a = open(new Intent());
        View panel = (View) a.vb.getRoot().getParent();
        // The down event at x=10 starts at the left edge. Moving to 150 and lifting at 250 is a
        // drag long enough to finish the screen.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 300, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 300, 0));
        assertTrue(a.isFinishing());
    }
}
