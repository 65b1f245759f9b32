package com.example.download.plugin.fragment

import kotlinx.coroutines.delay

internal suspend fun HomeFragment.refreshHomeEntry(fromRetry: Boolean) {
    if (!fromRetry) {
        delay(500)
    }
    // A retry reuses the last request, and a null request sends nothing.
    val request = if (fromRetry) {
        lastDownlinkRequest
    } else {
        buildDownlinkRequest().also { lastDownlinkRequest = it }
    }
    request?.let { requestDownlink(it, fromRetry) }
}
