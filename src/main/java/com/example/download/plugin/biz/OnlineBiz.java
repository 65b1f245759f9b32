package com.example.download.plugin.biz;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.example.data.OnlineConfigBean;
import com.example.util.MMKVUtils;

/**
 * The server's online config, kept in MMKV as the JSON that saveConfigInfo was given, so the last
 * config still steers the screens when a later fetch fails. Reached as the field instance and as
 * getInstance().
 */
public final class OnlineBiz {

    private static final String KEY_CONFIG = "ONLINE_CONFIG";

    public static final OnlineBiz instance = new OnlineBiz();

    private OnlineBiz() {
    }

    public static OnlineBiz getInstance() {
        return instance;
    }

    public void saveConfigInfo(String json) {
        MMKVUtils.put(KEY_CONFIG, json);
    }

    /** Null until a config has been saved. */
    public OnlineConfigBean getOnlineConfig() {
        String json = MMKVUtils.getString(KEY_CONFIG, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, OnlineConfigBean.class);
    }
}
