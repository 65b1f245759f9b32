package com.example.util;

import android.os.Build;

import java.util.UUID;

/**
 * Device values sent in request headers and the device login. Every value is non-null printable
 * ASCII, because OkHttp refuses any other header value.
 */
public final class TelephoneUtil {

    private static final String KEY_UUID = "app_uuid";

    private TelephoneUtil() {
    }

    /** The app's own device id: a dashless random UUID made once and kept in MMKV. */
    public static String getAppUuid() {
        String uuid = MMKVUtils.getString(KEY_UUID, "");
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            MMKVUtils.put(KEY_UUID, uuid);
        }
        return uuid;
    }

    /** The advertising id needs a vendor SDK that the app does not carry, so none is known. */
    public static String getOaid() {
        return "";
    }

    public static String getModel() {
        return ascii(Build.MODEL);
    }

    public static String getUa() {
        String ua = System.getProperty("http.agent");
        if (ua == null || ua.isEmpty()) {
            ua = "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        return ascii(ua);
    }

    private static String ascii(String s) {
        return s == null ? "" : s.replaceAll("[^\\x20-\\x7e]", "").trim();
    }
}
