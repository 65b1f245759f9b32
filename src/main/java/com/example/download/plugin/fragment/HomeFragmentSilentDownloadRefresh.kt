package com.example.download.plugin.fragment

internal fun HomeFragment.refreshGameItem(position: Int) {
    // Negative positions are skipped, and only valid grid indexes are refreshed.
    if (position >= 0) {
        gameGridAdapter?.refreshItem(position)
    }
}
