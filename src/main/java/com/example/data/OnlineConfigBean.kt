package com.example.data

/**
 * Only is_show_main and the last four flags have defaults; flags mix Int and String types.
 */
data class OnlineConfigBean(
    val is_show_main: Int = 1,
    val default_pay_type: Int,
    val show_pay_type: Int,
    val is_goto_xcx: String,
    val xcx_name: String,
    val xcx_id: String,
    val xcx_path: String,
    val internet_fail: String,
    val banner_is_web: String = "1",
    val show_home_banner: String = "0",
    val show_home_hot: String = "0",
    val show_down_hot: String = "0",
)
