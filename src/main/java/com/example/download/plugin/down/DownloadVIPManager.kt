/*
 * Runs downloads one at a time through WorkManager under the unique name "download_queue", and
 * upgrades stored tasks to VIP. enqueueNewDownload packs task fields into input data for
 * SingleQueuedWorker, and isDownloading decides whether the request is appended to or replaces the
 * queue. upgradeAllToVip first refreshes the user's VIP LiveData. It then marks every task not in
 * status 2 as VIP and posts an upgrade event for each task in status 1.
 */
package com.example.download.plugin.down

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.event.DownloadUpgradeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadVIPManager {

    fun enqueueNewDownload(context: Context, task: DownloadTask) {

        // These keys must match what SingleQueuedWorker reads; start_byte is always 0, so a new
        // request starts from the first byte.
        val data = workDataOf(
            "id" to task.id,
            "url" to task.url,
            "name" to task.name,
            "type" to task.type,
            "local" to task.localPath,
            "logo" to task.logo,
            "start_byte" to 0L
        )

        val request = OneTimeWorkRequestBuilder<SingleQueuedWorker>()
            .setInputData(data)
            .addTag("download")
            .build()

        // APPEND runs the request after the existing chain, and it is cancelled or failed if an
        // earlier request ends that way. REPLACE cancels any other work under the name, such as
        // blocked entries.
        val policy = if (isDownloading()) {
            ExistingWorkPolicy.APPEND       // 正在下载 → 排队
        } else {
            ExistingWorkPolicy.REPLACE      // 没有下载 → 立即执行
        }

        WorkManager.getInstance(context).enqueueUniqueWork(
            "download_queue",
            policy,
            request
        )
    }

    fun isDownloading(): Boolean {
        // get() blocks the calling thread until WorkManager returns the work infos.
        val infos = WorkManager.getInstance(PluginApp.appContext).getWorkInfosForUniqueWork(
            "download_queue"
        ).get()

        // Only RUNNING and ENQUEUED count, so work that is BLOCKED, finished, failed or cancelled
        // is not treated as an active download.
        return infos.any {
            it.state == WorkInfo.State.RUNNING ||
                    it.state == WorkInfo.State.ENQUEUED
        }
    }

    /** 将所有未完成的任务标记为 VIP，并为下载中的任务发送升级事件 */
    suspend fun upgradeAllToVip(context: Context) = withContext(Dispatchers.IO) {
        // Refreshes VIP state before tasks are rewritten; LiveData is set on the main thread.
        withContext(Dispatchers.Main) { UserBiz.instance?.refreshVipLiveData() }

        val dao = PluginApp.db.taskDao()
        // getUnfinished gives only the first one; every unfinished task is upgraded.
        val unfinished = dao.getAllSync().filter { it.status != 2 }

        unfinished.forEach { task ->
            if (!task.isVip) {
                // Already-VIP tasks are skipped, which avoids redundant database writes.
                dao.setVip(task.id)
            }
            if (task.status == 1) {
                // The event is posted for every task in status 1, including tasks that were
                // already VIP.
                DownloadUpgradeEvent.post(task.id)
            }
        }
    }

}
