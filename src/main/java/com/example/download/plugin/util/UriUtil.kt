package com.example.download.plugin.util

import com.example.data.HistoryBean
import java.util.Locale

object UriUtil {
    /**
     * The extension an item is stored under, lower case and without a dot: "apk" when its link
     * ends in .apk (the name BusinessCateDownloadManager.targetFile gives it), else its ext.
     */
    fun safeExt(bean: HistoryBean): String {
        val url = bean.vip_address.orEmpty().ifBlank { bean.address.orEmpty() }
        if (url.substringBefore('?').lowercase(Locale.ROOT).endsWith(".apk")) return "apk"
        return bean.ext.orEmpty().trim().trimStart('.').lowercase(Locale.ROOT)
    }
}
