/*
 * Downloads a URL into a file path and reports percent progress, then either the saved file or an
 * error, through callbacks. A shared OkHttp client holds the timeouts. Each call derives a client
 * carrying a progress interceptor, enqueues the request and streams the response body into the
 * file.
 */
package com.example.download.plugin.down

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ApkDownloader {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * savePath：目标文件路径，父目录不存在时会自动创建
     * onProgress：0..100
     */
    fun download(
        url: String,
        savePath: String,
        onProgress: (Int) -> Unit,
        onComplete: (File) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val file = File(savePath)
        file.parentFile?.mkdirs()

        // newBuilder keeps the base client's timeouts and connection pool. The interceptor is
        // added per call, so each download reports to its own onProgress.
        val progressClient = client.newBuilder()
            .addNetworkInterceptor(ProgressInterceptor { readBytes, totalBytes, done ->
                if (totalBytes > 0) {
                    // Multiplying before dividing keeps the percentage exact: 512 of 2048 bytes
                    // gives 51200 / 2048 = 25. The enclosing check skips this when the total is
                    // not positive, avoiding a division by zero.
                    val p = ((readBytes * 100) / totalBytes).toInt()
                    onProgress(p)
                }
                if (done) onProgress(100)
            })
            .build()

        val req = Request.Builder().url(url).build()

        // enqueue is asynchronous, so onProgress, onComplete and onError run on an OkHttp worker
        // thread rather than on the caller's.
        progressClient.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onError(e)

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    onError(Throwable("code=${response.code}"))
                    return
                }
                try {
                    response.body?.byteStream()?.use { input ->
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                } catch (e: IOException) {
                    // A dropped connection or a full disk: the partial file is removed.
                    file.delete()
                    onError(e)
                    return
                }
                onComplete(file)
            }
        })
    }
}
