package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse

/**
 * 获取 APK 广告热门分类数据
 */
internal suspend fun fetchBannerApkCateHot(): BaseResponse<List<HistoryBean?>?> {
    // Same call as fetchBannerCateHot, with argument 22 instead of 23.
    return ApiFactory.api.getCateHot(22)
}
