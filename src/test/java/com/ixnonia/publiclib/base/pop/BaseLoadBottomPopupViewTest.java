/*
 * Checks BaseLoadBottomPopupView through Popup, whose binding inflates public_base into the
 * popup's bottom container and whose @Bus method records each message in got. The static block
 * registers onBus with BusUtils by reflection before any instance exists, so bus delivery can be
 * tested with the popup shown and then dismissed. got is static and shared by all tests, and only
 * the bus test reads it.
 */
package com.ixnonia.publiclib.base.pop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.ixnonia.host.UniAppHost;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.base.dagger.BaseComponent;
import com.ixnonia.publiclib.databinding.PublicBaseBinding;
import com.ixnonia.ui.view.dialog.qmui_dialog.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BaseLoadBottomPopupViewTest {
    static final List<String> got = new ArrayList<>();

    public static class Popup extends BaseLoadBottomPopupView<PublicBaseBinding> {
        static { // what utilcode's Gradle plugin adds for a @Bus method
            try {
                Class<String> s = String.class;
                // The arguments name tag t, this class, method onBus and its String parameter s,
                // so posts to tag t are delivered to onBus.
                var m = BusUtils.class.getDeclaredMethod("registerBus4Test", s, s, s, s, s, boolean.class, s, int.class);
                m.setAccessible(true);
                m.invoke(null, "t", Popup.class.getName(), "onBus", "java.lang.String", "s", false, "POSTING", 0);
            } catch (Exception e) {
                // A failed registration fails class initialisation, so every test that touches
                // Popup errors instead of passing without the bus.
                throw new AssertionError(e);
            }
        }
        public Popup(Context c) { super(c); }
        @Override public PublicBaseBinding attachViewBinding() {
            // Attaching to bottomPopupContainer places the layout inside the popup, where the base
            // class finds its load frame and refresh layout.
            return PublicBaseBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true);
        }
        @Override public void setupActivityComponent(BaseComponent c) {}
        @Override public void initView(Bundle b) {}
        @Override public void setListener() {}
        @BusUtils.Bus(tag = "t") public void onBus(String s) { got.add(s); }
    }

    private static Popup show() {
        // show returns the popup as its base type, hence the cast.
        return (Popup) new Popup(Robolectric.setupActivity(Activity.class)).show();
    }

    @Test
    public void bindsAndHearsBusWhileShown() {
        Popup p = show();
        // The base class's fields must be the very views held by the binding.
        assertSame(p.vb.loadFrameLayout, p.loadFrameLayout);
        assertSame(p.vb.refreshLayout, p.refreshLayout);
        // Posts reach onBus only while the popup is shown, so the post after dismiss is not
        // recorded.
        BusUtils.post("t", "shown");
        p.dismiss();
        BusUtils.post("t", "dismissed");
        assertEquals(List.of("shown"), got);
    }

    @Test
    public void failureHandlers() throws Exception {
        Popup p = show();
        // A content child must exist before showLoading so that the error view becomes child 1.
        p.loadFrameLayout.addView(new TextView(p.getContext()));
        p.loadFrameLayout.showLoading();
        p.onFailureForPage();
        String fail = p.getContext().getString(R.string.public_onFailure);
        assertEquals(fail, ((TextView) ((ViewGroup) p.loadFrameLayout.getChildAt(1)).getChildAt(0)).getText());
        // onSuccessFalseForRefresh toasts the message, and settle lets the posted toast appear.
        p.onSuccessFalseForRefresh("1", "bad");
        UniAppHost.settle(0);
        assertEquals("bad", UniAppHost.lastToast());
        p.tipDialog = new TipDialog.Builder(p.getContext()).setIconType(1).create();
        p.tipDialog.show();
        // A dialog failure dismisses the tip dialog and toasts the generic failure text.
        p.onFailureForDialog();
        UniAppHost.settle(0);
        assertFalse(p.tipDialog.isShowing());
        assertEquals(fail, UniAppHost.lastToast());
    }
}
