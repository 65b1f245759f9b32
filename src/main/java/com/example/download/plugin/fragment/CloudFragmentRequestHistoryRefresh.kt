package com.example.download.plugin.fragment

import kotlinx.coroutines.delay

/** 延迟后刷新历史列表，1500ms 内不重复刷新。 */
internal suspend fun CloudFragment.requestHistoryRefresh(delayMs: Long) {
    if (delayMs > 0) delay(delayMs)
    val now = System.currentTimeMillis()
    // This is checked after the delay, so a call within 1500 ms of the last refresh is dropped,
    // not deferred.
    if (now - lastHistoryRefreshAt < 1500) return

    lastHistoryRefreshAt = now
    vm?.getHistory(page, limit)
}
