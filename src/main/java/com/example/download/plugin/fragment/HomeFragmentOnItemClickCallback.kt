package com.example.download.plugin.fragment

import com.example.data.HistoryBean

internal class HomeFragmentOnItemClickCallback(
    private val fragment: HomeFragment
) : (HistoryBean?) -> Unit {
    override fun invoke(bean: HistoryBean?) {
        // A null bean is ignored, so no download starts.
        if (bean == null) return
        fragment.startBannerDownloadWithPermission(bean)
    }
}
