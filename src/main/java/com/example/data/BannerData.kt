package com.example.data

/**
 * A Home banner: the resource it opens, its artwork, name, size in bytes and update time.
 */
class BannerData(
    var id: Int = 0,
    var resource_id: String = "",
    var name: String = "",
    var logo: String? = null,
    var bg: String? = null,
    var size: Long = 0L,
    var update_time: String = "",
)
