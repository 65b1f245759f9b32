package com.example.data

/**
 * A catalogue category: one Home tab.
 */
class CateDataBean(
    var cate_id: Int = 0,
    var cate_name: String = "",
)
