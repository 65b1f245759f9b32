package com.example.download.plugin.fragment

import android.content.Context
import com.example.download.plugin.down.DownloadVIPManager

/**
 * 支付成功后升级（suspend）
 */
internal suspend fun upgradeAfterPaySuccess(context: Context) {
    // Same single call as upgradeFromInitView; keep both in step if it changes.
    DownloadVIPManager.upgradeAllToVip(context)
}
