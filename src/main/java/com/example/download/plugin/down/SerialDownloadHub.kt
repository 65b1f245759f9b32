/*
 * Keeps at most five downloads running as WorkManager jobs, taking waiting rows from the task DAO.
 * runningIds, guarded by mutex, holds the occupied slots. launchUpToN fills free slots.
 * markFinished frees one slot and refills. requestStart marks a task waiting and refills.
 * resumePipeline pauses running rows, cancels all tagged work, clears the slots and refills. Each
 * job uses the unique name download_<id>, which pause also uses to cancel it.
 */
package com.example.download.plugin.down

import android.annotation.SuppressLint
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import com.example.download.plugin.PluginApp
import com.example.download.plugin.event.TrialHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SerialDownloadHub {

    private const val BANNER_COMPLETION_STATISTICS_EVENT = "Banner下载完成"

    fun maxConcurrent(): Int = 5

    /**
     * Every change to this set in this object happens while holding mutex.
     */
    val runningIds = mutableSetOf<Int>()
    val mutex = Mutex()

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    private fun enqueueWorker(task: DownloadTask) {
        val pairs = mutableListOf(
            "id" to task.id,
            "url" to task.url,
            "name" to task.name,
            "type" to task.type,
            "local" to task.localPath,
            "logo" to task.logo,
            "start_byte" to task.currentBytes,
        )
        // Banner downloads also pass the worker an event name and two auto-install flags.
        if (task.downloadSource == DownloadTask.SOURCE_BANNER) {
            pairs.add("completion_statistics_event_name" to BANNER_COMPLETION_STATISTICS_EVENT)
            pairs.add("auto_install_on_success" to false)
            pairs.add("auto_install_only_if_allowed" to true)
        }
        val data = Data.Builder()
            .apply {
                for ((key, value) in pairs) {
                    put(key, value)
                }
            }
            .build()

        // REPLACE means enqueuing the same id again cancels any job still under this name.
        val workName = "download_${task.id}"

        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(data)
            .addTag(workName)
            .addTag("download_tag_all")
            .build()

        WorkManager.getInstance(PluginApp.appContext)
            .enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    /**
     * 尝试从等待队列启动任务直到占满5个
     */
    suspend fun launchUpToN() {
        mutex.withLock {
            val dao = PluginApp.db.taskDao()
            // For example, with 3 running and 4 waiting, two tasks start and two stay waiting; the
            // loop also stops when nextWaiting returns null.
            while (runningIds.size < maxConcurrent()) {
                val next = dao.nextWaiting() ?: break
                runningIds.add(next.id)
                // The status is set to 1 before the worker is enqueued, so nextWaiting does not
                // return this row again.
                dao.updateStatusAndStartTrialIfNeeded(
                    next.id, 1
                ) { TrialHelper.markWritten(it) }
                enqueueWorker(next)
            }
        }
    }

    /** 用户暂停：记下已下载的字节，停止任务，标记 4 并让出名额 */
    fun pause(task: DownloadTask) {
        val dao = PluginApp.db.taskDao()
        // The part file's current length is stored as the resume offset that later reaches the
        // worker as start_byte.
        val current = DownloadWorker.partFile(task.localPath).length()
        dao.updateProgress(task.id, current, task.totalBytes)
        WorkManager.getInstance(PluginApp.appContext).cancelUniqueWork("download_${task.id}")
        dao.updateStatus(task.id, 4)
        // The returned Job is not awaited, so the slot is freed asynchronously.
        markFinished(task.id)
    }

    /** 下载完成 / 异常 / 用户暂停 */
    fun markFinished(taskId: Int) = scope.launch {
        // The lock is released before calling launchUpToN, which takes the same non-reentrant
        // Mutex again.
        mutex.withLock {
            runningIds.remove(taskId)
        }
        launchUpToN()
    }


    fun requestStart(taskId: Int) = scope.launch {
        // The row must be waiting before launchUpToN, or nextWaiting will not pick it.
        PluginApp.db.taskDao().markWaiting(taskId)
        launchUpToN()
    }

    /**
     * 启动全部下载任务
     */
    @SuppressLint("RestrictedApi")
    fun resumePipeline() = scope.launch {
        PluginApp.db.taskDao().pauseAllRunning()

        // 等待取消动作完成
        val result = WorkManager.getInstance(PluginApp.appContext)
            .cancelAllWorkByTag("download_tag_all")
        // Suspends until cancellation is applied, so the slots are cleared only after the old jobs
        // are cancelled.
        result.result.await()  // 挂起等待取消完成

        // 清空运行队列（保证 5 侧限制正确）
        mutex.withLock {
            runningIds.clear()
        }

        launchUpToN()
    }

}
