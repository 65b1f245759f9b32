package com.example.download.plugin.fragment

import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadTask

/** 按 id 查询一条下载记录。 */
internal suspend fun getDownloadTask(taskId: Int): DownloadTask? {
    // The result is nullable, so callers must handle a missing row.
    return PluginApp.db.taskDao().getById(taskId)
}
