package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory
import com.example.provider.BaseResponse

/**
 * 删除历史记录
 */
internal suspend fun requestDeleteHistory(bean: HistoryBean): BaseResponse<Any?>? {
    // Returns null without calling the API when there is no instance or user id.
    return UserBiz.instance?.userId?.let {
        ApiFactory.api.delHistoryRecord(
            it,
            bean.id
        )
    }
}
