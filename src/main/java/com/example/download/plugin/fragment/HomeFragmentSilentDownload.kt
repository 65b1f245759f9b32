package com.example.download.plugin.fragment

import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.extension.showToast
import com.example.data.HistoryBean
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.BusinessCateDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.startSilentDownload(
    autoInstallAfterSuccess: Boolean,
    bean: HistoryBean,
    position: Int
) {
    // Every exit below except a successful enqueue clears the pending mark for bean.id, so the
    // item is not left waiting.
    try {
        val entrance = if (autoInstallAfterSuccess) "Banner静默下载" else "商务包静默下载"
        vm?.saveStatistics("CloudFragment", entrance, "开始", bean.name)
        val targetFile = BusinessCateDownloadManager.targetFile(bean)
        if (targetFile.exists()) {
            // An existing file is reused unless it is an APK meant for auto-install that fails the
            // signature check; other files are accepted without checks.
            val validFile = !autoInstallAfterSuccess ||
                    !targetFile.extension.equals("apk", ignoreCase = true) ||
                    hasApkSignature(targetFile)
            if (!validFile) {
                LogUtils.J("CloudFragment", "Delete invalid banner APK before retry: ${targetFile.absolutePath}, size=${targetFile.length()}")
                // Removing both the file and the task row lets the code fall through to a fresh
                // enqueue.
                targetFile.delete()
                PluginApp.db.taskDao().deleteById(bean.id)
            } else {
                clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
                showToast("${bean.name}已下载")
                // Result callbacks always run on the main dispatcher, whichever dispatcher this
                // function was called from.
                withContext(Dispatchers.Main) {
                    onSilentDownloadFinished(autoInstallAfterSuccess, bean, targetFile, position)
                }
                return
            }
        }

        val enqueued = BusinessCateDownloadManager.enqueue(
            bean = bean,
            autoOpen = false,
            autoInstallAfterSuccess = autoInstallAfterSuccess,
            notificationSuccessSubText = if (autoInstallAfterSuccess) "Banner下载完成" else null
        )

        if (enqueued) {
            LogUtils.i("CloudFragment", "静默下载任务已添加: ${bean.name}, id=${bean.id}")
        } else {
            clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
            withContext(Dispatchers.Main) {
                onSilentDownloadRejected(position)
            }
        }
    } catch (e: Exception) {
        clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
        LogUtils.k("CloudFragment", "静默下载失败: ${e.message}", e)
        showToast("下载失败，请重试")
        withContext(Dispatchers.Main) {
            onSilentDownloadFailed(position)
        }
    }
}
