package com.example.download.plugin.fragment

import com.example.basemodel.extension.showToast

/**
 * The toast text is fixed, so it cannot name which download is already queued.
 */
internal suspend fun showDownloadQueued() {
    showToast("已在下载队列中")
}
