package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse

/**
 * 获取广告栏分类热门数据
 */
internal suspend fun fetchBannerCateHot(): BaseResponse<List<HistoryBean?>?> {
    // Only the argument differs among the hot fetches: 23 here, 22 and 19 elsewhere.
    return ApiFactory.api.getCateHot(23)
}
