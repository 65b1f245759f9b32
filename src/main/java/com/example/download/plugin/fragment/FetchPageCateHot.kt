package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse

/**
 * 获取页面热门数据
 */
internal suspend fun fetchPageCateHot(): BaseResponse<List<HistoryBean?>?> {
    // Same call as the other hot fetches, with argument 19.
    return ApiFactory.api.getCateHot(19)
}
