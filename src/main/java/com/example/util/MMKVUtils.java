package com.example.util;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store over the default MMKV instance. A null string is stored as the removal of the key.
 */
public final class MMKVUtils {

    private MMKVUtils() {
    }

    public static void put(String key, Object value) {
        MMKV kv = MMKV.defaultMMKV();
        if (value == null) {
            kv.removeValueForKey(key);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else {
            kv.encode(key, value.toString());
        }
    }

    public static String getString(String key, String defValue) {
        return MMKV.defaultMMKV().decodeString(key, defValue);
    }

    public static boolean getBool(String key, boolean defValue) {
        return MMKV.defaultMMKV().decodeBool(key, defValue);
    }
}
