package com.example.util

/**
 * Addresses the app uses. The server's base URL is a setting: the system property `app.baseUrl`,
 * or [baseUrl] set in code; by default the server stand-in on this machine's loopback.
 */
object UrlConfig {

    const val DEFAULT_PORT = 18080

    @JvmStatic
    var baseUrl: String = ""
        set(value) {
            field = if (value.endsWith("/")) value else "$value/"
        }

    init {
        baseUrl = System.getProperty("app.baseUrl") ?: "http://127.0.0.1:$DEFAULT_PORT/"
    }

    /** 用户协议 */
    const val userAgreement = "https://docs.example/aliXY/jn_yonghu.html"

    /** 隐私政策 */
    const val privacyPolicy = "https://docs.example/aliXY/jn_yinsi.html"
}
