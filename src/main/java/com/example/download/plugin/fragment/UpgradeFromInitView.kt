/*
 * Forwards the context to DownloadVIPManager.upgradeAllToVip and must be called from a coroutine.
 */
package com.example.download.plugin.fragment

import android.content.Context
import com.example.download.plugin.down.DownloadVIPManager

/**
 * 初始化完成后执行升级（suspend）。
 */
internal suspend fun upgradeFromInitView(context: Context) {
    DownloadVIPManager.upgradeAllToVip(context)
}
