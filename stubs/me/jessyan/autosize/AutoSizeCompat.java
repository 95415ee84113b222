/* Stand-in for AndroidAutoSize (not served): screen density fitted to a 360 dp design width. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The design width is fixed at 360 dp here, while the library reads it from
        // AutoSizeConfig.
        dm.density = dm.widthPixels / 360f;
        dm.densityDpi = (int) (dm.density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = dm.density * resources.getConfiguration().fontScale;
    }
}
