/*
 * Exercises the failure and refresh handlers shared by BaseLoadActivity and BaseFragment through
 * small subclasses. Load wires the public_base layout's load frame and refresh layout, registers
 * one content view with a retry action that counts calls, and starts in the loading state, so each
 * test begins from a page that can switch to an error view. status reads the error text from the
 * frame, and offline clears the active network so the handlers pick the no-network message instead
 * of the generic failure one.
 */
package com.ixnonia.publiclib.base;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.ixnonia.host.UniAppHost;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.base.dagger.BaseComponent;
import com.ixnonia.ui.view.dialog.qmui_dialog.TipDialog;
import com.ixnonia.ui.widget.loadingView.custom.PageLoadFrameLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseLoadActivityTest {

    public static class Load extends BaseLoadActivity {
        /**
         * Counts how many times the retry action registered with the load frame has run.
         */
        int retries;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            setContentView(R.layout.public_base);
            // The base handlers act on these two fields, so they must point into the inflated
            // layout before any handler is called.
            loadFrameLayout = findViewById(R.id.loadFrameLayout);
            refreshLayout = findViewById(R.id.refreshLayout);
            View content = new View(this);
            loadFrameLayout.addView(content);
            // The lambda is the retry action the error view's againSb button runs.
            loadFrameLayout.setContentView(content, () -> retries++);
            loadFrameLayout.showLoading();
        }
    }

    public static class Frag extends BaseFragment<ViewBinding> {
        public ViewBinding attachViewBinding() {
            View root = View.inflate(mContext, R.layout.public_base, null);
            // ViewBinding has the single method getRoot, so a lambda returning the inflated root
            // serves as the binding.
            return () -> root;
        }
        public void setupActivityComponent(BaseComponent c) {}
        public void initView(Bundle b) {}
        public void setListener() {}
    }

    /**
     * JUnit makes a new test instance per test, so every test gets a fresh activity.
     */
    private final Load a = Robolectric.buildActivity(Load.class).setup().get();

    private static String status(PageLoadFrameLayout layout) {
        // Assumes the error view is child 1 of the frame, after the content view added first, with
        // its message text as its own first child.
        return ((TextView) ((ViewGroup) layout.getChildAt(1)).getChildAt(0)).getText().toString();
    }

    private void offline() {
        // A null active network makes the handlers treat the device as offline.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void pageFailureOrNoNetworkWithRetry() {
        a.onFailureForPage();
        assertEquals(a.getString(R.string.public_onFailure), status(a.loadFrameLayout));
        // One click on againSb runs the retry lambda once.
        a.loadFrameLayout.getChildAt(1).findViewById(R.id.againSb).performClick();
        assertEquals(1, a.retries);
        offline();
        a.onFailureForPage();
        assertEquals(a.getString(R.string.public_noNetWork), status(a.loadFrameLayout));
    }

    @Test
    public void refreshEndsWithToastAndPageRestored() {
        StringBuilder ended = new StringBuilder();
        // The overrides log the order of finish calls instead of running the real ones.
        a.refreshLayout = new SmartRefreshLayout(a, null) {
            public RefreshLayout finishRefresh() { ended.append("refresh "); return this; }
            public RefreshLayout finishLoadMore() { ended.append("more "); return this; }
        };
        // onSuccessFalseForRefresh rolls requestPage back to currentPage, here 3 to 2, and toasts
        // the message it was given.
        a.currentPage = 2;
        a.requestPage = 3;
        a.onSuccessFalseForRefresh("0", "无数据");
        assertEquals(2, a.requestPage);
        assertEquals("无数据", UniAppHost.lastToast());
        offline();
        a.requestPage = 3;
        // The failure handler applies the same rollback and, with no network, shows the no-network
        // toast.
        a.onFailureForRefresh();
        assertEquals(2, a.requestPage);
        assertEquals(a.getString(R.string.public_noNetWork), UniAppHost.lastToast());
        // Each handler called finishRefresh and then finishLoadMore, giving the pair twice.
        assertEquals("refresh more refresh more ", ended.toString());
    }

    @Test
    public void dialogDismissedWithToast() {
        // The dialog must be showing first so that onFailureForDialog can be seen to dismiss it.
        a.tipDialog = new TipDialog(a, 1);
        a.tipDialog.show();
        a.onFailureForDialog();
        assertFalse(a.tipDialog.isShowing());
        assertEquals(a.getString(R.string.public_onFailure), UniAppHost.lastToast());
    }

    @Test
    public void fragmentShowsBindingAndFailurePage() {
        Frag f = new Frag();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The binding's root becomes the fragment's view.
        assertSame(f.vb.getRoot(), f.getView());
        // The frame needs a content child before showLoading so the error view lands at child 1,
        // where status looks.
        f.loadFrameLayout.addView(new View(host));
        f.loadFrameLayout.showLoading();
        f.onFailureForPage();
        assertEquals(host.getString(R.string.public_onFailure), status(f.loadFrameLayout));
        StringBuilder ended = new StringBuilder();
        // Only finishLoadMore is overridden, so the log records just that call even if
        // finishRefresh also runs.
        f.refreshLayout = new SmartRefreshLayout(host, null) {
            public RefreshLayout finishLoadMore() { ended.append("more"); return this; }
        };
        f.onSuccessFalseForRefresh("0", "无数据");
        assertEquals("more", ended.toString());
    }
}
