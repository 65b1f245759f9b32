/*
 * Holds LiveData streams for the SVIP dialog and for download-complete toasts, each pairing a task
 * id with a message; postToast also reports a statistics event unless told not to.
 */
package com.example.download.plugin.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow

object DownloadEvent {
    private val _showSVIP = MutableLiveData<Pair<Int, String>>() // id to 详情
    val showSVIP: LiveData<Pair<Int, String>> get() = _showSVIP

    private val _toast = MutableLiveData<Pair<Int, String>>()
    val toast: LiveData<Pair<Int, String>> get() = _toast

    fun postShowSVIPDialog(taskId: Int, name: String) {
        // Assigning value directly must happen on the main thread; observers then receive the id
        // and the formatted text.
        _showSVIP.value = taskId to "任务 $taskId（$name）弹出SVIP弹窗"
    }

    fun postToast(
        taskId: Int,
        name: String,
        // 表示允许无限下载，视为商务包
        forceNoLimit: Boolean = false,

        // 是否上报统计
        reportStatistics: Boolean = true,

        // 可选，自定义上报事件名（有就用它）
        statisticsEventName: String? = null
    ) {
        // The toast is set before the reportStatistics check, so it fires even when reporting is
        // off.
        _toast.value = taskId to "任务 $taskId（$name）下载完成"

        // ✅ 如果不需要上报统计，直接退出，不走后续统计逻辑
        if (!reportStatistics) return

        // The event name is statisticsEventName when given; otherwise forceNoLimit true gives
        // 商务包下载完成 and false gives 下载完成. The response is ignored.
        launchFlow(
            request = {
                val event =
                    statisticsEventName
                        ?: if (forceNoLimit) "商务包下载完成" else "下载完成"

                ApiFactory.api.statistics(
                    userId = UserBiz.getInstance()?.getUserId(),
                    action = 1,
                    pageName = "DownloadEvent",
                    eventName = event,
                    eventContent = "",
                    resourceName = name,
                    resouce = 1
                )
            },
            success = {}
        )
    }
}
