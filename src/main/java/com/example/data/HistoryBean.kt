package com.example.data

import java.io.Serializable

/**
 * A resource (history row, catalogue item, transfer or business app). Every field has a default,
 * so Gson keeps it when a key is missing. ext is stored without a dot ("apk", "zip").
 */
class HistoryBean(
    var id: Int = 0,
    var name: String = "",
    var type: Int = 0,
    var logo: String? = null,
    var size: String = "",
    var ext: String = "",
    var address: String = "",
    var vip_address: String = "",
    var is_folder: Int = 0,
    var create_time: String = "",
    var share_url: String = "",
    var share_icon: String? = null,
    var share_user: String? = null,
) : Serializable
