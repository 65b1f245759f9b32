package com.example.download.plugin.fragment

import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadTask

/**
 * Records in the task table that the pay dialog was shown for this task.
 */
internal suspend fun saveMidPopupPayShown(task: DownloadTask) {
    PluginApp.db.taskDao().markPayDialogShown(task.id)
}
