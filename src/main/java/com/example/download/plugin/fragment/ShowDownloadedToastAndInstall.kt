/*
 * Extends CloudFragment to announce a finished download with a toast, then pass the bean and its
 * target file to the install check.
 */
package com.example.download.plugin.fragment

import com.example.basemodel.extension.showToast
import com.example.data.HistoryBean
import com.example.download.plugin.down.BusinessCateDownloadManager

/**
 * 弹出下载完成提示并触发安装
 */
internal fun CloudFragment.showDownloadedToastAndInstall(filename: String, bean: HistoryBean?) {
    showToast("$filename downloaded")
    // A null bean skips installation, so only the toast appears.
    bean?.let { installBannerApkIfAllowed(it, BusinessCateDownloadManager.targetFile(it)) }
}
