package com.example.provider.flow

import com.example.provider.BaseResponse
import com.example.provider.error.ApiException
import com.example.provider.error.ERROR
import com.google.gson.JsonParseException
import event.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Runs [requestCall] on the IO dispatcher and calls back on the main thread: [successBlock] with the
 * data of a successful envelope, [errorBlock] with an [ApiException] for any other envelope or a
 * throw (also posted on EventBus as `ApiResult(10, e)`), and [completion] in every case. A null
 * envelope means no request was made: only [completion] runs.
 */
suspend fun <T> requestFlow(
    errorBlock: ((ApiException) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<out T>?,
    successBlock: (T) -> Unit,
    completion: (() -> Unit)? = null
) = withContext(Dispatchers.Main) {
    flow {
        val response = requestCall()
        if (response != null && !response.isSuccess) {
            throw ApiException(response.code, response.msg)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            if (e is CancellationException) throw e
            val error = e.toApiException()
            errorBlock?.invoke(error)
            EventBus.getDefault().post(ApiResult(10, error))
        }
        .onCompletion { completion?.invoke() }
        .collect { response ->
            if (response != null) {
                @Suppress("UNCHECKED_CAST")
                successBlock(response.data as T)
            }
        }
}

private fun Throwable.toApiException(): ApiException = when (this) {
    is ApiException -> this
    is JsonParseException -> ApiException(ERROR.PARSE_ERROR.code, "数据解析错误")
    // No server message: callers show their own text.
    else -> ApiException(ERROR.UNKNOWN.code, null)
}

private val flowScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/**
 * For callers outside a ViewModel: launches [requestFlow] on an app-wide scope.
 */
fun <T> launchFlow(
    errorBlock: ((ApiException) -> Unit)? = null,
    request: suspend () -> BaseResponse<out T>?,
    success: (T) -> Unit
): Job = flowScope.launch { requestFlow(errorBlock, request, success) }
