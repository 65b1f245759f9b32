// Stand-in for me.jessyan.autosize.AutoSizeCompat of AndroidAutoSize (not served). The library sets
// a Resources' display metrics from a design size; the app declares no global design size, so
// the global conversion gives the display's own density, taken from the configuration.
package me.jessyan.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        Configuration config = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.densityDpi = config.densityDpi;
        metrics.density = config.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        metrics.scaledDensity = metrics.density * config.fontScale;
    }
}
