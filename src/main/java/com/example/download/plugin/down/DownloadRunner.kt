/*
 * Runs one download attempt for a stored task. It builds an HTTP/1.1 client, checks VIP state and
 * any pending upgrade flag, and probes the URL with HEAD requests to learn the real size and
 * follow a script redirect. It then syncs the database total and resumes with a Range request. The
 * sizes, ratio and VIP state worked out in the early steps pass unchanged into
 * DownloadWorker.realSaveFile. The database row, the part file and TrialHelper are shared state,
 * so each reset step deletes the file and rewrites progress together, and failures reach the
 * caller as thrown exceptions.
 */
package com.example.download.plugin.down

import com.blankj.utilcode.util.LogUtils
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.event.TrialHelper
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.delay

/**
 * Holds one task snapshot and the DAO; run reads task fields as they were at construction, so
 * progress the DAO stores during the run is not seen again through task.
 */
internal class DownloadRunner(
    private val task: DownloadTask,
    private val dao: TaskDao
) {
    companion object {
        /**
         * Logs from this class appear under the DownloadWorker tag, except the pre-download delay
         * log, which uses its own tag.
         */
        private const val TAG = "DownloadWorker"
    }

    suspend fun run() {
        LogUtils.i(TAG, "download() started for task ${task.id}, currentBytes=${task.currentBytes}")

        val file = DownloadWorker.partFile(task.localPath)
        // A new client, and with it a new connection pool, is built for every run, and
        // connection-failure retries are left to OkHttp.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))  // 强制 HTTP/1.1
            .connectionPool(ConnectionPool(
                maxIdleConnections = 5,
                keepAliveDuration = 5,
                timeUnit = TimeUnit.MINUTES
            ))
            .retryOnConnectionFailure(true)
            .build()

        // ==================== 第一步：VIP判断（一次性） ====================
        val isVipTask = task.isVip ||
            UserBiz.getInstance()?.userVipState == true ||
            UserBiz.getInstance()?.userSVIP == true ||
            task.forceNoLimit ||
            task.skipSpeedLimit

        // remove both reads and clears the flag, so a queued upgrade aborts only one run; an
        // absent id yields null, which is not true, so the run goes on.
        if (DownloadWorker.pendingVipUpgrade.remove(task.id) == true) {
            throw DownloadWorker.UpgradeToVipException()
        }

        LogUtils.i(TAG, "Task ${task.id} isVipTask=$isVipTask")

        // ==================== 第二步：请求阶段 (HEAD) ====================
        // 目的：获取真实文件大小，确定是否乘倍
        var realFileSize = task.totalBytes
        // realUrl may be replaced by a resolved redirect address, which is then used for the
        // second HEAD, the Range request and the task copy passed to the saver.
        var realUrl = task.url

        // 共请求两次 HEAD，解析到 JS 跳转时第二次使用新地址
        for (redirectCount in 0 until 2) {
            // return@use leaves only the use block, not the loop, so after a redirect the next
            // pass probes the new address; with no redirect both passes probe the same URL and the
            // later result wins.
            val headRequest = Request.Builder().url(realUrl).head().build()
            LogUtils.i(TAG, "Download response  headers--->>>>>>> ${headRequest.headers}")
            try {
                client.newCall(headRequest).execute().use { response ->
                    if (response.isSuccessful) {
                        // A missing or non-numeric Content-Length becomes 0, which leaves
                        // realFileSize at its previous value below.
                        val serverContentLength = response.header("Content-Length")?.toLongOrNull() ?: 0L

                        if (DownloadWorker.isJavascriptRedirectCandidate(realUrl, response.header("Content-Type"), serverContentLength)) {
                            val resolvedUrl = DownloadWorker.resolveJavascriptRedirectUrl(client, realUrl)
                            if (resolvedUrl != null &&
                                resolvedUrl.isNotBlank() &&
                                resolvedUrl != realUrl
                            ) {
                                LogUtils.w(TAG, "Resolve javascript redirect: $realUrl -> $resolvedUrl")
                                realUrl = resolvedUrl
                                // The size is cleared because the old address's length no longer
                                // applies; if the next pass fails or reports no length, the run
                                // continues with size 0.
                                realFileSize = 0L
                                return@use
                            }
                        }
                        if (serverContentLength > 0) {
                            realFileSize = serverContentLength
                            LogUtils.i(TAG, "HEAD success: originalSize=${realFileSize / 1024 / 1024}MB")
                        }
                    } else {
                        LogUtils.i(TAG, "HEAD failed (${response.code}), use db size")
                    }
                }
            } catch (e: Exception) {
                // HEAD errors are not fatal: the loop goes on and the size from the database or an
                // earlier pass stays in use.
                LogUtils.e(TAG, "HEAD request failed: ${e.message}, use db size")
            }
        }

        // ==================== 第三步：一次性计算是否乘倍 + 处理DB ====================
        val isSmallPackage = DownloadWorker.isSmallPackage(realFileSize)
        val doubledSize = DownloadWorker.calculateDoubledSize(realFileSize)  // 乘倍后大小（local size）
        val sizeRatio = DownloadWorker.getSizeRatio(realFileSize)

        // 存储 sizeRatio 到 TrialHelper
        TrialHelper.setSizeRatio(task.id, sizeRatio)

        LogUtils.i(
            TAG,
            "Task ${task.id}: original=${realFileSize / 1024 / 1024}MB, doubled=${doubledSize / 1024 / 1024}MB, ratio=$sizeRatio, currentProgress=${task.currentBytes}"
        )

        // 相对DB处理：如果DB的totalBytes不是乘倍后大小，更新为一致
        if (realFileSize > 0 && task.totalBytes != doubledSize) {
            // Only a known size triggers this rewrite, and current bytes are kept; for example, a
            // stored total of 0 with a computed doubledSize of N is stored as N.
            LogUtils.i(TAG, "Update totalBytes: ${task.totalBytes} -> $doubledSize")
            dao.updateProgress(
                task.id,
                task.currentBytes,
                doubledSize
            )
        }

        // ==================== 第四步：前置延迟 ====================
        if (!isVipTask) {
            val realStartMs = TrialHelper.getRealStartMs(task.id)
            val bufferMs = 2000L
            val elapsed = System.currentTimeMillis() - realStartMs
            // The wait pads the time since the trial start up to 2000 ms: a start 500 ms ago gives
            // a 1500 ms wait, a start 2500 ms ago gives none, and coerceAtLeast keeps the wait
            // from going negative.
            val waitTime = (bufferMs - elapsed).coerceAtLeast(0)
            if (waitTime > 0) {
                LogUtils.i("DownloadTrial", "Pre-download delay: ${waitTime}ms")
                delay(waitTime)
            }
        }

        // ==================== 第五步：开始下载 ====================
        LogUtils.i(TAG, "=== DOWNLOAD PHASE for task ${task.id} ===")

        // A negative stored offset is treated as 0, so the Range header never carries a negative
        // start.
        var currentBytes = task.currentBytes.coerceAtLeast(0)
        // Only an .apk path with a non-empty part file is checked; a failed signature check
        // discards the partial bytes so that resuming cannot append to a bad prefix.
        if (task.localPath.endsWith(".apk", ignoreCase = true) &&
            file.exists() &&
            file.length() > 0L &&
            !DownloadWorker.hasApkSignature(file)
        ) {
            LogUtils.w(
                TAG,
                "Local APK is invalid, delete and restart: ${file.absolutePath}, size=${file.length()}"
            )
            file.delete()
            dao.updateProgress(task.id, 0, doubledSize)
            currentBytes = 0
        }

        // 异常保护：如果 currentBytes > 原始总大小（乘倍前大小），重置下载
        if (currentBytes > realFileSize && realFileSize > 0) {
            // The offset is compared with the server size, not with doubledSize, because the part
            // file holds the real bytes.
            LogUtils.e(TAG, "Invalid currentBytes: $currentBytes > original $realFileSize, reset to 0")
            file.delete()
            dao.updateProgress(task.id, 0, doubledSize)
            currentBytes = 0
        }

        // 文件已完整则直接完成
        if (currentBytes == realFileSize && realFileSize > 0) {
            LogUtils.i(TAG, "File already complete before request: current=$currentBytes, original=$realFileSize")
            // When the offset already equals a known size, the task is marked 100 with both sizes
            // and no request is made; with an unknown size of 0 this shortcut never fires.
            dao.updateProgressFull(
                task.id,
                100,
                realFileSize,
                doubledSize,
                0,
                System.currentTimeMillis()
            )
            return
        }

        // The open-ended range asks for everything from the offset onward; an offset of 0 gives
        // bytes=0-, which a server may answer with either 206 or 200.
        val request = Request.Builder()
            .url(realUrl)
            .addHeader("Range", "bytes=$currentBytes-")
            .build()

        LogUtils.i(TAG, "Download response url: $realUrl")
        LogUtils.i(TAG, "Download response  Range--->>>>>>> ${request.headers}")

        // This copy is what the saver receives: it carries the resolved URL and the doubled total
        // instead of the stored values.
        var currentTask = task.copy(
            totalBytes = doubledSize,
            currentBytes = currentBytes,
            url = realUrl
        )

        client.newCall(request).execute().use { response ->
            LogUtils.i(TAG, "Download response url: $realUrl")
            LogUtils.i(TAG, "Download response code: ${response.code}")
            LogUtils.i(TAG, "Download response headers: ${response.headers}")
            LogUtils.i(TAG, "Download response message: ${response.message}")

            when (response.code) {
                // A 200 means the body starts at byte 0, so the part file and stored progress are
                // reset and a fresh GET without Range is sent, while the outer use closes the
                // first body unread.
                200 -> {
                    LogUtils.w(TAG, "Server doesn't support range, restart download from beginning")
                    if (file.exists()) file.delete()
                    currentTask = currentTask.copy(currentBytes = 0)
                    dao.updateProgress(currentTask.id, 0, doubledSize)

                    val newRequest = Request.Builder().url(currentTask.url).build()
                    client.newCall(newRequest).execute().use { newResponse ->
                        if (!newResponse.isSuccessful) throw IOException("server error ${newResponse.code}")
                        DownloadWorker.ensureValidDownloadResponse(newResponse, currentTask)
                        DownloadWorker.realSaveFile(newResponse, currentTask, dao, doubledSize, isSmallPackage, sizeRatio, realFileSize, isVipTask)
                    }
                }

                206 -> {
                    DownloadWorker.ensureValidDownloadResponse(response, currentTask)
                    DownloadWorker.realSaveFile(response, currentTask, dao, doubledSize, isSmallPackage, sizeRatio, realFileSize, isVipTask)
                }

                // 416 means the requested offset lies beyond what the server will serve.
                416 -> {
                    // 本地文件可能已完整或大于服务器文件，尝试读取 Content-Range 判断
                    val contentRange = response.header("Content-Range")
                    val serverTotal = DownloadWorker.parseContentRangeTotal(contentRange)
                    // The total prefers the Content-Range figure, then the HEAD size; for example,
                    // with no usable header, a HEAD size of 5000 and a 5000-byte part file, the
                    // task counts as complete.
                    val effectiveTotal = when {
                        serverTotal > 0L -> serverTotal
                        realFileSize > 0L -> realFileSize
                        else -> 0L
                    }
                    val localSize = if (file.exists()) file.length() else 0L
                    if (effectiveTotal > 0L && localSize >= effectiveTotal) {
                        LogUtils.w(
                            TAG,
                            "Range not satisfiable but file is complete: local=$localSize, server=$effectiveTotal"
                        )
                        // The doubled total is recomputed from effectiveTotal because the server's
                        // figure may differ from the size used earlier in the run.
                        dao.updateProgressFull(
                            task.id,
                            100,
                            effectiveTotal,
                            DownloadWorker.calculateDoubledSize(effectiveTotal),
                            0,
                            System.currentTimeMillis()
                        )
                        return
                    }
                    LogUtils.w(TAG, "Range not satisfiable, reset partial file: local=$localSize, server=$effectiveTotal")
                    if (file.exists()) file.delete()

                    dao.updateProgress(currentTask.id, 0, doubledSize)

                    val newRequest = Request.Builder().url(currentTask.url).build()
                    client.newCall(newRequest).execute().use { newResponse ->
                        if (!newResponse.isSuccessful) throw IOException("server error ${newResponse.code}")
                        DownloadWorker.ensureValidDownloadResponse(newResponse, currentTask)
                        // Offset 0 is passed explicitly because currentTask still holds the old
                        // offset at this point.
                        DownloadWorker.realSaveFile(newResponse, currentTask.copy(currentBytes = 0), dao, doubledSize, isSmallPackage, sizeRatio, realFileSize, isVipTask)
                    }
                }

                else -> throw IOException("Unexpected response ${response.code}")
            }
        }
    }
}
