package com.example.download.plugin.fragment

import com.example.download.plugin.PluginApp

/** 删除下载任务记录。 */
internal suspend fun deleteTaskRecord(taskId: Int) {
    // Removing the row makes flowAll emit again, which refreshes the observed list.
    PluginApp.db.taskDao().deleteById(taskId)
}
