package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse

/**
 * Looks up a banner resource by its id through the shared API.
 */
internal suspend fun getBannerResourceInfo(resourceId: String): BaseResponse<HistoryBean> {
    return ApiFactory.getApi().getResourceInfo(resourceId)
}
