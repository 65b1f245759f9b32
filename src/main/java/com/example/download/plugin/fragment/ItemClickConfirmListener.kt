package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.download.plugin.dialog.DownPop

/**
 * 项目点击确认监听器
 */
internal class ItemClickConfirmListener(
    private val fragment: CloudFragment,
    private val list: MutableList<HistoryBean>,
    private val position: Int
) : DownPop.OnConfirmListener {

    /**
     * The id argument is ignored; the item is read from list[position] at click time, so a changed
     * list may pick another item or throw.
     */
    override fun onDown(id: Int) {
        fragment.getSetPer(list[position], 0)
    }

    override fun onCollect(id: Int) {
    }

    override fun onOpen(id: Int) {
        fragment.openFileByExt(list[position])
    }

    override fun onDelete(id: Int) {
        fragment.deleteHistory(list[position])
    }

    override fun onShare(id: Int) {
    }
}
