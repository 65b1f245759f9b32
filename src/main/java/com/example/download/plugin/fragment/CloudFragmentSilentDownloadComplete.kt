package com.example.download.plugin.fragment

import com.example.basemodel.extension.showToast

/** 静默下载完成：提示下载成功、上报统计并刷新对应 item */
internal suspend fun CloudFragment.onSilentDownloadComplete(name: String?, taskId: Int) {
    // A null name is printed as the text "null" in the toast.
    showToast("${name}已下载成功")
    vm?.saveStatistics("CloudFragment", "商务包下载完成", "", name)
    // 刷新网格列表中对应的 item，找不到时整体刷新
    gameGridAdapter?.let { adapter ->
        val idx = businessCateDataList.indexOfFirst { it.id == taskId }
        if (idx != -1) adapter.refreshItem(idx) else adapter.notifyDataSetChanged()
    }
}
