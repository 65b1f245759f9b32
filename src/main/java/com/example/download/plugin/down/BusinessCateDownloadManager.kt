/*
 * Starts background downloads for HistoryBean items as unique WorkManager jobs and records each
 * one as a DownloadTask row. enqueue decides between skipping, resuming and creating a task. start
 * marks the row waiting and hands the task's fields to DownloadWorker as input data. targetFile
 * and downloadUrl derive the file path and URL from the item. Any later call for the same id
 * replaces the earlier job.
 */
package com.example.download.plugin.down

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.blankj.utilcode.util.LogUtils
import com.example.data.HistoryBean
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.util.DownloadStore

import java.io.File
import java.util.Locale

object BusinessCateDownloadManager {
    private const val UNIQUE_PREFIX = "business_cate_download_"
    private const val TAG = "business_cate_download"

    fun enqueue(
        data: HistoryBean,
        autoInstallOnSuccess: Boolean = false,
        reportCompletionStatistics: Boolean = true,
        completionStatisticsEventName: String? = null
    ): Boolean {
        // A file already at the target path counts as done, so nothing is queued and false is
        // returned.
        val target = targetFile(data)
        if (target.exists()) return false

        val dao = PluginApp.db.taskDao()
        val existing = dao.getById(data.id)
        // A task counts as hidden when its forceNoLimit is true. A hidden task in any other status
        // returns true without being restarted.
        if (existing != null && isHiddenBusinessTask(existing)) {
            // 3/4: 暂停或失败的任务才重新启动
            if (existing.status == 3 || existing.status == 4) {
                resume(
                    task = existing,
                    autoInstallOnSuccess = autoInstallOnSuccess,
                    reportCompletionStatistics = reportCompletionStatistics,
                    completionStatisticsEventName = completionStatisticsEventName
                )
            }
            return true
        }
        // An existing non-hidden task with the same id is left alone and reported as not queued.
        if (existing != null) return false

        val url = downloadUrl(data)
        if (url.isBlank()) {
            LogUtils.w("BusinessCateDownloadManager", "download url is empty, id=${data.id}")
            return false
        }

        // The VIP state falls back to false when there is no UserBiz instance.
        val isVip = UserBiz.instance?.userVipState ?: false
        // All three URL fields get the same resolved URL. serialNo is set one above the highest
        // stored serial, so a new task sorts after every existing one.
        val newTask = DownloadTask(
            id = data.id,
            name = safeName(data),
            type = data.type,
            url = url,
            urlVip = url,
            urlNormal = url,
            localPath = target.absolutePath,
            logo = safeText(data.logo),
            lastActiveTime = System.currentTimeMillis(),
            isVip = isVip,
            skipSpeedLimit = false,
            forceNoLimit = true
        ).copy(
            serialNo = dao.maxSerial() + 1L
        )

        dao.insert(newTask)
        start(newTask, autoInstallOnSuccess, reportCompletionStatistics, completionStatisticsEventName)
        return true
    }

    fun isHiddenBusinessTask(task: DownloadTask): Boolean = task.forceNoLimit

    fun resume(
        task: DownloadTask,
        autoInstallOnSuccess: Boolean = false,
        reportCompletionStatistics: Boolean = true,
        completionStatisticsEventName: String? = null
    ) {
        PluginApp.db.taskDao().markWaiting(task.id)
        start(task.copy(status = 0), autoInstallOnSuccess, reportCompletionStatistics, completionStatisticsEventName)
    }

    private fun start(
        task: DownloadTask,
        autoInstallOnSuccess: Boolean,
        reportCompletionStatistics: Boolean,
        completionStatisticsEventName: String?
    ) {
        PluginApp.db.taskDao().markWaiting(task.id)
        // start_byte passes the stored byte count to the worker, which is 0 for a new task.
        val pairs = mutableListOf<Pair<String, Any?>>(
            "id" to task.id,
            "url" to task.url,
            "name" to task.name,
            "type" to task.type,
            "local" to task.localPath,
            "logo" to task.logo,
            "start_byte" to task.currentBytes,
            "auto_install_on_success" to autoInstallOnSuccess,
            "report_completion_statistics" to reportCompletionStatistics
        )
        // The event name key is added only when a name is given, so the worker sees it as absent
        // otherwise.
        if (completionStatisticsEventName != null) {
            pairs.add("completion_statistics_event_name" to completionStatisticsEventName)
        }
        val input = workDataOf(*pairs.toTypedArray())
        val req = OneTimeWorkRequestBuilder<DownloadWorker>()
            .addTag("business_cate_download")
            .addTag(uniqueName(task.id))
            .setInputData(input)
            .build()

        // REPLACE cancels any pending or running job with the same unique name before enqueuing
        // this one. The shared tag lets all such jobs be queried together, and the per-id tag
        // matches one of them.
        WorkManager.getInstance(PluginApp.appContext)
            .enqueueUniqueWork(uniqueName(task.id), ExistingWorkPolicy.REPLACE, req)
    }

    fun targetFile(data: HistoryBean): File {
        val url = downloadUrl(data)
        val name = fileNamePart(safeName(data))
        val ext = fileNamePart(
            safeText(data.ext)
                .trim()
                .trimStart('.')
        )

        // The branches are checked in order. A URL ending in .apk in any case wins over ext.
        // Example: name a/b, URL ending .APK and ext zip give a_b.apk. With no .apk and a blank
        // ext, folder items go into a folder of the same name.
        return when {
            url.lowercase(Locale.ROOT).endsWith(".apk") ->
                DownloadStore.fileInDownload("$name.apk")
            ext.isNotBlank() ->
                DownloadStore.fileInDownload("$name.$ext")
            data.is_folder == 1 ->
                File(DownloadStore.folderInDownload(name), name)
            else ->
                DownloadStore.fileInDownload(name)
        }
    }

    private fun downloadUrl(data: HistoryBean): String {
        val vip = safeText(data.vip_address).trim()
        // A non-blank vip_address takes precedence; otherwise the trimmed address is used, which
        // may be blank.
        if (vip.isNotBlank()) return vip
        return safeText(data.address).trim()
    }

    private fun safeName(data: HistoryBean): String {
        val name = safeText(data.name).trim()
        return name.ifBlank { "download_${data.id}" }
    }

    private fun safeText(value: String?): String = value.orEmpty()

    private fun fileNamePart(value: String): String {
        val part = value.replace('/', '_').replace('\\', '_')
        // Slashes become underscores, so a name cannot add subdirectories. A name of . or ..
        // becomes _ or __.
        return if (part == "." || part == "..") part.replace('.', '_') else part
    }

    /**
     * The same id always yields the same name, so each id has at most one unique job.
     */
    fun uniqueName(id: Int) = "$UNIQUE_PREFIX$id"
}
