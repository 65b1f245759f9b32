package com.example.download.plugin.fragment

import android.view.View
import android.view.WindowManager
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz

/** 订阅下载任务列表 Room Flow，过滤掉 forceNoLimit 的任务后刷新 UI。 */
internal suspend fun CloudFragment.observeDownloadTasks() {
    // collect keeps running for as long as the Flow emits, so this call suspends until the
    // caller's scope is cancelled.
    PluginApp.db.taskDao().flowAll().collect { tasks ->
        val filteredTasks = tasks?.filterNot { it.forceNoLimit }
        // The UI updates run in the commit callback, so they apply only after the filtered list
        // has been committed.
        downloadTaskAdapter.submitList(filteredTasks) {
            if (filteredTasks.isNullOrEmpty()) {
                hasDownloadingTasks = false
                binding.clNull.visibility = View.VISIBLE
                binding.ivGif.visibility = View.GONE

                val userBiz = UserBiz.getInstance()
                val isVip = userBiz?.userVipState ?: false

                if (isVip) {
                    binding.clEmptyVip.visibility = View.GONE
                } else {
                    val onlineConfig = OnlineBiz.getInstance()?.onlineConfig
                    // A missing online config still shows the VIP banner; only is_show_main == 0
                    // leaves its visibility unchanged.
                    if (onlineConfig == null || onlineConfig.is_show_main != 0) {
                        binding.clEmptyVip.visibility = View.VISIBLE
                    }
                }
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                hasDownloadingTasks = true
                binding.clNull.visibility = View.GONE
                binding.clEmptyVip.visibility = View.GONE
                checkShowVipPromo()
                // The screen stays on only while non-forceNoLimit tasks exist.
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            // These checks get the unfiltered list, including forceNoLimit tasks.
            processTrialLogic(tasks)
            processMidPopupLogic(tasks)
            checkSvipTrafficExhausted()
        }
    }
}
