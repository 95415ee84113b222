/*
 * Drives a PageLoadFrameLayout, inflated through PublicBaseBinding in a Robolectric activity,
 * through its loading, failure and no-network states and back to its content. A plain View is
 * registered as content with a retry callback that counts its calls. Clicking againSb once in each
 * error state must bring the count to 2, and the content stays GONE until restoreView shows it
 * again and marks loading finished.
 */
package com.ixnonia.ui.widget.loadingView.custom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnonia.publiclib.databinding.PublicBaseBinding;
import com.ixnonia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PageLoadFrameLayoutTest {

    /**
     * Reads the first child of the layout's second child: a ProgressBar yields its class name, a
     * TextView yields its text.
     */
    static String status(PageLoadFrameLayout l) {
        View v = ((ViewGroup) l.getChildAt(1)).getChildAt(0);
        return v instanceof TextView ? ((TextView) v).getText().toString() : v.getClass().getSimpleName();
    }

    @Test
    public void statusViewsRetryAndRestore() {
        Activity a = Robolectric.setupActivity(Activity.class);
        PageLoadFrameLayout l = PublicBaseBinding.inflate(a.getLayoutInflater()).loadFrameLayout;
        View content = new View(a);
        l.addView(content);
        int[] again = {0};
        l.setContentView(content, () -> again[0]++);
        l.showLoading();
        assertEquals("ProgressBar", status(l));
        l.showFailure();
        assertEquals(a.getString(R.string.public_onFailure), status(l));
        l.getChildAt(1).findViewById(R.id.againSb).performClick();
        l.showNoNetWork();
        assertEquals(a.getString(R.string.public_noNetWork), status(l));
        l.getChildAt(1).findViewById(R.id.againSb).performClick();
        assertEquals(2, again[0]);
        assertEquals(View.GONE, content.getVisibility());
        l.restoreView();
        assertTrue(l.isLoadFinish());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
