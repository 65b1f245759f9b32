package com.example.download.plugin.fragment

import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.extension.showToast
import com.example.data.HistoryBean
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.SerialDownloadHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inserts [task] with the next serial number and asks the serial hub to start it.
 */
internal class CloudFragmentStartDownload(
    private val isBannerDownload: Boolean,
    private val bean: HistoryBean,
    private val task: DownloadTask,
    private val fragment: CloudFragment,
    private val name: String
) {
    suspend operator fun invoke() {
        // This outer try makes the finally run on the early return, on success and on a caught
        // failure alike.
        try {
            try {
                val taskDao = PluginApp.db.taskDao()
                // Only banner downloads look for an existing row; other downloads always insert a
                // new task.
                val existingTask = if (isBannerDownload) taskDao.getById(bean.id) else null
                // A banner task that is not in status 3 or 4 is already queued
                if (existingTask != null && existingTask.status != 3 && existingTask.status != 4) {
                    // The duplicate notice is UI work, so it runs on the main thread.
                    withContext(Dispatchers.Main) {
                        startDownloadDuplicate()
                    }
                    return
                }
                
                // The next serial is one above the highest stored, so with a max of 7 this task
                // gets 8.
                val serial = taskDao.maxSerial() + 1
                val serialTask = task.copy(serial = serial)
                
                // The row is inserted, and a banner row is marked, before the hub is asked to
                // start that id.
                taskDao.insert(serialTask)
                if (isBannerDownload) {
                    taskDao.markVisibleBusinessTask(serialTask.id)
                }
                SerialDownloadHub.requestStart(serialTask.id)
                
                if (isBannerDownload) {
                    withContext(Dispatchers.Main) {
                        fragment.vm?.saveStatistics(
                            "CloudFragment", 
                            "Banner下载", 
                            "下载", 
                            name
                        )
                        
                        showToast("已加入下载队列")
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("CloudFragment", "start download failed: ${e.message}", e)
                withContext(Dispatchers.Main) {
                    showToast("下载失败，请重试")
                }
            }
        } finally {
            if (isBannerDownload) {
                // Release the pending banner start marker on every exit path
                fragment.pendingBannerStartTasks.remove(bean.id)
            }
        }
    }
}
