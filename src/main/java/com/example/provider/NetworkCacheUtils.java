/*
 * Caches successful JSON responses by key in an in-memory map that is mirrored to a single JSON
 * string in MMKVUtils under the key NetworkCacheUtils. putValue stores a value only when it parses
 * as a successful BaseResponse, then rewrites the whole persisted map. getValue serves the value
 * from memory; on a miss or an empty entry it first reloads the persisted map into memory and then
 * looks the key up again. clearNetworkCache empties both copies.
 */
package com.example.provider;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.example.util.MMKVUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class NetworkCacheUtils {

    private static volatile NetworkCacheUtils cacheUtils;

    public final Map<String, String> networkCache;

    private static final String TAG = "NetworkCacheUtils";

    public static NetworkCacheUtils getNetworkCache() {
        if (cacheUtils == null) {
            cacheUtils = new NetworkCacheUtils();
        }
        return cacheUtils;
    }

    private NetworkCacheUtils() {
        networkCache = new HashMap<>();
    }

    public void clearNetworkCache() {
        networkCache.clear();
        MMKVUtils.put(TAG, "");
    }

    @Nullable
    public String getValue(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (networkCache.containsKey(key)) {
            String str = networkCache.get(key);
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        String storedJson = MMKVUtils.getString(TAG, "");
        // putAll keeps memory entries whose keys are not in storage and overwrites entries found
        // in both with the stored value.
        Map<String, String> map = GsonUtils.fromJson(storedJson, type);
        if (map != null) {
            networkCache.putAll(map);
        }
        return networkCache.get(key);
    }

    public void putValue(@NonNull String key, @NonNull String value) {
        BaseResponse response = GsonUtils.fromJson(value, BaseResponse.class);
        if (response != null && response.isSuccess()) {
            networkCache.put(key, value);
            MMKVUtils.put(TAG, GsonUtils.toJson(networkCache));
        }
    }
}
