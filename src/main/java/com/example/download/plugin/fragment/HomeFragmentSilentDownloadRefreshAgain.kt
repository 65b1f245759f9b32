package com.example.download.plugin.fragment

internal fun HomeFragment.refreshGameItemAgain(position: Int) {
    // Same guard: a negative position leaves the grid untouched.
    if (position >= 0) {
        gameGridAdapter?.refreshItem(position)
    }
}
