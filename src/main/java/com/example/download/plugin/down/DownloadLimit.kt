package com.example.download.plugin.down

import com.tencent.mmkv.MMKV

/**
 * Bytes downloaded so far, kept in MMKV: currencyBytes by non-VIP tasks (against the free traffic
 * quota), vipHighSpeedBytes by VIP tasks (against the high-speed quota).
 */
object DownloadLimit {
    private const val KEY_CURRENCY = "download_limit_currency_bytes"
    private const val KEY_VIP_HIGH_SPEED = "download_limit_vip_high_speed_bytes"

    val currencyBytes: Long get() = MMKV.defaultMMKV().decodeLong(KEY_CURRENCY, 0L)

    val vipHighSpeedBytes: Long get() = MMKV.defaultMMKV().decodeLong(KEY_VIP_HIGH_SPEED, 0L)

    /** Several workers write at once, so the read and the write are one step. */
    @Synchronized
    fun add(bytes: Long, isVipTask: Boolean) {
        if (bytes <= 0L) return
        val key = if (isVipTask) KEY_VIP_HIGH_SPEED else KEY_CURRENCY
        val store = MMKV.defaultMMKV()
        store.encode(key, store.decodeLong(key, 0L) + bytes)
    }
}
