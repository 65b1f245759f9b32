/*
 * Wraps each OkHttp response body so that reading it reports progress to a callback as bytes read,
 * declared length and an end flag. intercept proceeds with the request unchanged and rebuilds the
 * response with a ProgressResponseBody. That body lazily wraps the delegate's source in a counting
 * ForwardingSource, so the count grows as the caller consumes the stream.
 */
package com.example.download.plugin.down

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class ProgressInterceptor(
    private val listener: (read: Long, total: Long, done: Boolean) -> Unit
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val rsp = chain.proceed(req)
        val body = rsp.body
        return rsp.newBuilder()
            .body(body?.let { ProgressResponseBody(it, listener) })
            .build()
    }

    class ProgressResponseBody(
        private val delegate: ResponseBody,
        private val listener: (Long, Long, Boolean) -> Unit
    ) : ResponseBody() {

        /**
         * Lazy, so every source() call returns the same wrapped source and the running count is
         * never reset.
         */
        private val bufferedSource: BufferedSource by lazy {
            val source = delegate.source()
            object : ForwardingSource(source) {
                var totalReadCnt = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    // End of stream returns -1, which is not added; for example, reads of 8192,
                    // then 4000, then -1 report 8192, 12192 and 12192 with done true.
                    totalReadCnt += if (bytesRead != -1L) bytesRead else 0L
                    val total = contentLength()
                    val done = bytesRead == -1L
                    // With an unknown (-1) or zero length the listener is never called, so chunked
                    // responses report no progress.
                    if (total > 0) {
                        listener(totalReadCnt, total, done)
                    }
                    return bytesRead
                }
            }.buffer()
        }

        val length = delegate.contentLength()

        override fun contentLength(): Long {
            return length
        }

        override fun contentType(): MediaType? = delegate.contentType()

        override fun source(): BufferedSource = bufferedSource
    }
}
