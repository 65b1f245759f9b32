package com.example.download.plugin.fragment

import androidx.work.WorkManager
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadTask

/**
 * 取消任务并删除
 */
internal fun CloudFragment.cancelAndDeleteTask(task: DownloadTask) {
    // Key is "download_" plus the task id, e.g. "download_7" for id 7.
    WorkManager.getInstance(requireContext()).b("download_" + task.id)
    PluginApp.db.taskDao().deleteById(task.id)
}
