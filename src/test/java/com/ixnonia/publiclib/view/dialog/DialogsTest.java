/*
 * Checks the visible behaviour of three dialog classes on a plain activity: which text views
 * appear once text is set, which buttons dismiss, and the colouring of the agreement titles.
 * clicks collects the views passed to click listeners, so its size shows how many times a listener
 * ran, and shown reads a child view's visibility by id.
 */
package com.ixnonia.publiclib.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixnonia.publiclib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    final Activity a = Robolectric.setupActivity(Activity.class);
    final List<View> clicks = new ArrayList<>();

    static boolean shown(Dialog d, int id) {
        return d.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void doubleButtonDialog() {
        DoubleButtonDialog d = new DoubleButtonDialog(a);
        d.setOnRightClickListener(clicks::add);
        d.show();
        // Title and content stay hidden until text is set.
        assertFalse(shown(d, R.id.titleTv) || shown(d, R.id.contentTv));
        d.setTitle("t");
        d.setContent("c");
        assertTrue(shown(d, R.id.titleTv) && shown(d, R.id.contentTv));
        d.findViewById(R.id.rightSb).performClick();
        // The right button calls its listener and leaves the dialog open; the left button
        // dismisses it.
        assertTrue(d.isShowing() && clicks.size() == 1);
        d.findViewById(R.id.leftSb).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void oneButtonDialog() {
        OneButtonDialog d = new OneButtonDialog(a);
        d.show();
        assertFalse(shown(d, R.id.titleTv) || shown(d, R.id.contentTv));
        d.setContent("c");
        assertTrue(shown(d, R.id.contentTv));
        // With no listener set the OK button dismisses; once a listener is set, OK calls it and
        // the dialog stays open.
        d.findViewById(R.id.okTv).performClick();
        assertFalse(d.isShowing());
        d.setOnOkClickListener(clicks::add);
        d.show();
        d.findViewById(R.id.okTv).performClick();
        assertTrue(d.isShowing() && clicks.size() == 1);
    }

    @Test
    public void yinSiColoursAgreementsAndIsNotCancelable() {
        YinSiPermissionDialog d = new YinSiPermissionDialog(a);
        d.show();
        Spanned text = (Spanned) ((TextView) d.findViewById(R.id.contentTv)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        int[] titles = {R.string.public_yhxy, R.string.public_yszc};
        // Exactly two colour spans, in the same order as titles.
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            String t = a.getString(titles[i]);
            int at = text.toString().indexOf(t);
            // Start and end are compared as one "start-end" string so a failure shows both
            // offsets; each span must cover exactly its title's text.
            assertEquals(at + "-" + (at + t.length()), text.getSpanStart(spans[i]) + "-" + text.getSpanEnd(spans[i]));
            assertEquals(a.getColor(R.color.ui_main), spans[i].getForegroundColor());
        }
        // Back is ignored, so only rightTv closes the dialog.
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.findViewById(R.id.rightTv).performClick();
        assertFalse(d.isShowing());
    }
}
