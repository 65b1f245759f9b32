/*
 * Looks the value up on the first call and caches the result in a static field, so later calls
 * skip PackageManager.
 */
package com.example.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * The distribution channel, read from the manifest's "CHANNEL" meta-data. Never null; "" when the
 * manifest names none.
 */
public final class ChannelUtils {

    private static String channel;

    private ChannelUtils() {
    }

    public static String getChannel() {
        if (channel == null) {
            String value = null;
            try {
                Context app = Utils.getApp();
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    Object v = info.metaData.get("CHANNEL");
                    // toString keeps the value usable as text even when the manifest parser stores
                    // a number-like value as an Integer.
                    value = v == null ? null : v.toString();
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Caching "" instead of null means a missing or unreadable entry is not looked up
            // again.
            channel = value == null ? "" : value;
        }
        return channel;
    }
}
