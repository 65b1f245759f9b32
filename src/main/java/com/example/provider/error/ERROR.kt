package com.example.provider.error

enum class ERROR(val code: Int) {
    /** A request that failed on the way (no connection, HTTP error). */
    UNKNOWN(1000),
    PARSE_ERROR(1001),
    UNAUTHORIZED(10001),
    ASSIGNMENT(10002),
    LOSEEFFICACY(10003),
    DOWNLOAD_START(10005)
}
