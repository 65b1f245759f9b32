package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse

internal suspend fun HistoryBean.deleteHistory(): BaseResponse<Any>? {
    // Without a signed-in user, no request is sent and null is returned.
    val userId = UserBiz.getInstance()?.userId ?: return null
    return ApiFactory.getApi().delHistoryRecord(userId, id)
}
