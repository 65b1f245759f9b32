package com.example.data

/**
 * The signed-in user as the server sends it. Every field has a default, so Gson builds it through
 * the no-arg constructor and a missing key keeps its default.
 */
class UserInfoBean(
    var id: Int = 0,
    var token: String? = null,
    var phone: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var vip_level: Int = 0,
    var vip_end: String? = null,
    var vip_count: Int = 0,
    var svip_count: Int = 0,
    var sign_count: Int = 0,
)
