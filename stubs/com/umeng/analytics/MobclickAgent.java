// Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK (a vendor service that
// is not rebuilt here): instead of sending page sessions to Umeng, it records them in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String> sEvents = new ArrayList<>();

    private MobclickAgent() {
    }

    /** A page of the app comes to the front. */
    public static void onResume(Context context) {
        record("resume", context);
    }

    /** A page of the app leaves the front. */
    public static void onPause(Context context) {
        record("pause", context);
    }

    private static synchronized void record(String what, Context context) {
        sEvents.add(what + " " + context.getClass().getName());
    }
}
