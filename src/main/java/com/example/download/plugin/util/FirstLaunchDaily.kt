package com.example.download.plugin.util

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FirstLaunchDaily {
    private const val KEY = "first_launch_daily"

    /** True on the first call of each calendar day, false on every later call that day. */
    fun isFirstToday(): Boolean {
        val today = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date())
        val kv = MMKV.defaultMMKV()
        if (kv.decodeString(KEY, "") == today) return false
        kv.encode(KEY, today)
        return true
    }
}
