package com.example.provider.error

/**
 * A failed request: the server's envelope code and message, or an [ERROR] for a failure on the way.
 */
class ApiException(val errCode: Int, val errMsg: String?) : Exception(errMsg)
