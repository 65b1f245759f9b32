package com.example.util;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dpVal) {
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
