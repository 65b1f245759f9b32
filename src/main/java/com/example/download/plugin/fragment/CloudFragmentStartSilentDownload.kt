package com.example.download.plugin.fragment

import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.extension.showToast
import com.example.data.HistoryBean
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.BusinessCateDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a silent download of [bean], or reuses an already downloaded valid file.
 */
internal class CloudFragmentStartSilentDownload(
    private val autoInstallAfterSuccess: Boolean,
    private val fragment: CloudFragment,
    private val bean: HistoryBean,
    private val position: Int
) {
    suspend operator fun invoke() {
        try {
            // The statistics label depends on whether this is a banner download.
            val clickName = if (autoInstallAfterSuccess) "Banner静默下载" else "商务包静默下载"
            val page = "CloudFragment"
            val clickType = "开始"
            fragment.vm?.saveStatistics(page,clickName,clickType,bean.name)
            val targetFile = BusinessCateDownloadManager.targetFile(bean)
            if (targetFile.exists()) {
                // Banner APKs must carry a signature, otherwise the file is discarded and downloaded again
                val isValidApk = !autoInstallAfterSuccess ||
                    !targetFile.extension.equals("apk", ignoreCase = true) ||
                    fragment.hasApkSignature(targetFile)
                // A valid file is reused without enqueueing. Banners go on to install, other items
                // redraw their cell.
                if (isValidApk) {
                    fragment.clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
                    showToast("${bean.name}已下载")
                    withContext(Dispatchers.Main) {
                        if (autoInstallAfterSuccess) {
                            fragment.installBannerApkIfAllowed(bean, targetFile)
                        } else if (position >= 0) {
                            fragment.gameGridAdapter?.refreshItem(position)
                        }
                    }
                    return
                }
                LogUtils.w("CloudFragment", "Delete invalid banner APK before retry: ${targetFile.absolutePath}, size=${targetFile.length()}")
                // The rejected file and its task row are both removed before enqueueing again.
                targetFile.delete()
                PluginApp.db.taskDao().deleteById(bean.id)
            }

            // Only banner downloads get a completion message; the second argument is always false
            // here.
            val enqueued = BusinessCateDownloadManager.enqueue(
                bean,
                false,
                autoInstallAfterSuccess,
                if (autoInstallAfterSuccess) "Banner下载完成" else null
            )
            if (enqueued) {
                LogUtils.i("CloudFragment", "静默下载任务已添加: ${bean.name}, id=${bean.id}")
            } else {
                // When nothing was enqueued, the pending marker is cleared and the cell redrawn.
                fragment.clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
                withContext(Dispatchers.Main) {
                    // A negative position means there is no grid cell to refresh.
                    if (position >= 0) {
                        fragment.gameGridAdapter?.refreshItem(position)
                    }
                }
            }
        } catch (e: Exception) {
            // Every failure path clears the pending marker. Only a successful enqueue leaves it
            // set.
            fragment.clearPendingSilentDownload(bean.id, autoInstallAfterSuccess)
            LogUtils.e("CloudFragment", "静默下载失败: ${e.message}", e)
            showToast("下载失败，请重试")
            withContext(Dispatchers.Main) {
                if (position >= 0) {
                    fragment.gameGridAdapter?.refreshItem(position)
                }
            }
        }
    }
}
