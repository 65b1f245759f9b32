package com.example.download.plugin.fragment

import androidx.work.WorkManager
import com.example.basemodel.extension.showToast
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.util.Util
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CloudFragment.togglePauseTask(task: DownloadTask) {
    // Status 1 is a running download (paused by setting 4), 2 is finished; 0, 3 and 4 can be started
    when (task.status) {
        1 -> {
            withContext(Dispatchers.b()) {
                val dao = PluginApp.db.taskDao()
                val current = File(task.localPath).length()
                dao.updateProgress(task.id, current, task.totalBytes)
                WorkManager.getInstance(requireContext()).b("download_${task.id}")
                dao.updateStatus(task.id, 4)
                SerialDownloadHub.markFinished(task.id)
            }
        }

        0, 3, 4 -> {
            val max = SerialDownloadHub.maxConcurrent()
            val active = withContext(Dispatchers.b()) { PluginApp.db.taskDao().getDownloadingCount() }
            if (active >= max) {
                val vipHint =
                    if (UserBiz.getInstance()?.userVipState == true) "" else "，开通会员可下载多条"
                showToast("同时最多下载 $max 个资源$vipHint")
                return
            }
            if (!Util.isWifiConnected(requireContext())) {
                wifiPopShow()
            }
            SerialDownloadHub.requestStart(task.id)
        }

        2 -> {
            if (task.keepRecordAfterSuccess) {
                installDownloadedTask(task)
            }
        }
    }
}
