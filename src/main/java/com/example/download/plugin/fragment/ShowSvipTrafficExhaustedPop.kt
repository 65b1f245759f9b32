package com.example.download.plugin.fragment

/**
 * SVIP 流量耗尽弹窗
 */
internal fun CloudFragment.showSvipTrafficExhaustedPop() {
    // Delegates entirely to showSVIPPop; this function adds no checks or state.
    showSVIPPop("")
}
