package com.example.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main looper. runOnUiThread runs the task at once on the main thread and posts it
 * from any other thread.
 */
public final class UIHandler extends Handler {

    private static final UIHandler INSTANCE = new UIHandler();

    private UIHandler() {
        super(Looper.getMainLooper());
    }

    public static UIHandler get() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            post(task);
        }
    }
}
