/*
 * Checks that the WXEntryActivity and WXPayEntryActivity screens each finish as soon as they are
 * created and report RESULT_CANCELED. Both run through the same create-and-assert steps.
 */
package com.ixnonia.client.wxapi;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxCallbackTest {

    @Test
    public void signInAndPayCallbacksFinishCanceled() {
        for (Class<? extends Activity> screen : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Only create() runs, so the screen has to decide to finish inside onCreate; no later
            // lifecycle step is reached.
            Activity activity = Robolectric.buildActivity(screen).create().get();
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
    }
}
