/*
 * Checks OperatorUtils.getCellularOperatorType against SIM operator codes set on Robolectric's
 * TelephonyManager shadow: each code in sims must map to the type at the same index, so 46001
 * gives 2, 46003 gives 3 and 31026 gives 0.
 */
package com.ixnonia.main.util;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OperatorUtilsTest {

    @Test
    public void mapsSimOperatorToType() {
        String[] sims = {"46001", "46003", "31026"};
        int[] types = {2, 3, 0};
        for (int i = 0; i < sims.length; i++) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator(sims[i]);
            // The SIM code is the assertion message, so a failure names the code that mapped
            // wrongly.
            assertEquals(sims[i], types[i], OperatorUtils.getCellularOperatorType());
        }
    }
}
