package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import java.io.File

internal fun HomeFragment.finishSilentDownload(
    autoInstallAfterSuccess: Boolean,
    bean: HistoryBean,
    targetFile: File,
    position: Int
) {
    // Auto-install takes precedence over the refresh, and a negative position skips the refresh.
    if (autoInstallAfterSuccess) {
        installBannerApkIfAllowed(bean, targetFile)
    } else if (position >= 0) {
        gameGridAdapter?.refreshItem(position)
    }
}
