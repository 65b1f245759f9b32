package com.example.download.plugin.entity

import androidx.fragment.app.Fragment
import com.example.download.plugin.R
import com.example.download.plugin.fragment.CloudFragment
import com.example.download.plugin.fragment.HomeFragment
import com.example.download.plugin.fragment.MineFragment

/**
 * The main screen's tabs in order, Home first. Each read of [fragment] builds a new page, so a
 * recreated activity never reuses a fragment that an earlier one added.
 */
enum class MainTab(
    val title: String,
    val selectIds: Int,
    val unselectIds: Int,
    private val create: () -> Fragment
) {
    HOME("首页", R.drawable.tab_home_select, R.drawable.tab_home_unselect, ::HomeFragment),
    CLOUD("下载", R.drawable.tab_cloud_select, R.drawable.tab_cloud_unselect, ::CloudFragment),
    MINE("我的", R.drawable.tab_mine_select, R.drawable.tab_mine_unselect, ::MineFragment);

    val fragment: Fragment get() = create()
}
