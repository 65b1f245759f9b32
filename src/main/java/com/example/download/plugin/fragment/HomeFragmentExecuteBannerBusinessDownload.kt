package com.example.download.plugin.fragment

import com.example.basemodel.extension.showToast
import com.example.download.plugin.activity.MainActivity
import com.example.util.MMKVUtils

/**
 * The tab switch is skipped unless the host activity is MainActivity.
 */
internal fun HomeFragment.executeBannerBusinessDownload() {
    showToast("已加入下载队列")
    MMKVUtils.put("ISSHOWTWO", true)
    (activity as? MainActivity)?.switchTab(1)
}
