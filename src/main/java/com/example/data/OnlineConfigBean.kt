package com.example.data

/**
 * Every field has a default, so Gson builds it through the no-arg constructor and a missing key
 * keeps its default; flags mix Int and String types.
 */
data class OnlineConfigBean(
    val is_show_main: Int = 1,
    val default_pay_type: Int = 1,
    val show_pay_type: Int = 0,
    val is_goto_xcx: String = "0",
    val xcx_name: String = "",
    val xcx_id: String = "",
    val xcx_path: String = "",
    val internet_fail: String = "0",
    val banner_is_web: String = "1",
    val show_home_banner: String = "0",
    val show_home_hot: String = "0",
    val show_down_hot: String = "0",
)
