package com.example.util;

/**
 * The user's consent to the privacy policy, kept in MMKV.
 */
public final class PrivacyUtils {

    private static final String KEY_AGREE = "privacy_agree";

    private PrivacyUtils() {
    }

    public static void savePrivacy(boolean agree) {
        MMKVUtils.put(KEY_AGREE, agree);
    }

    public static boolean isAgree() {
        return MMKVUtils.getBool(KEY_AGREE, false);
    }

    /**
     * Starts the SDKs that may only run after consent. The one such SDK, Umeng analytics, is a
     * stand-in here (stubs/) that needs no start, so nothing is started.
     */
    public static void initSdk() {
    }
}
