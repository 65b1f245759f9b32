/*
 * Polls findOrder for the given order number up to five times, and on a found order clears the
 * pending Wx payment state and reports payment success.
 */
package com.example.download.plugin.fragment

import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow
import kotlinx.coroutines.delay

internal suspend fun CloudFragment.pollWxOrder(orderNo: String) {
    // The first attempt runs at once and later ones wait one second each, so the five tries span
    // about four seconds.
    repeat(5) { attempt ->
        delay(if (attempt == 0) 0L else 1_000L)
        launchFlow(
            request = { ApiFactory.api.findOrder(orderNo) },
            success = { order ->
                // A found order means the payment went through
                if (order != null) {
                    pendingWxOrderNo = null
                    wxPayStarted = false
                    wxOrderPollingJob?.cancel()
                    handlePaySuccess()
                }
            }
        )
    }
}
