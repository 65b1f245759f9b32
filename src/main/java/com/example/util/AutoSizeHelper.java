package com.example.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Screen adaptation through AndroidAutoSize: an activity's resources get the adapted density.
 */
public final class AutoSizeHelper {

    private AutoSizeHelper() {
    }

    /** Adapts the activity's resources before it inflates anything. */
    public static void check(Activity activity) {
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
    }

    /** Adapts res at once on the main thread; other threads leave it to the caller's UI post. */
    public static void adapterDensity(Activity activity, Resources res) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(res);
        }
    }
}
