/*
 * Shows the user's transferred resources from ApiFactory.api.getTransfer() in a list that can be
 * pulled to refresh. The activity owns the list instance and shares it by reference with
 * GameHotAdapter. load therefore refills it in place and notifies the adapter rather than handing
 * over a new list. doInit has to create the adapter before the first load, because the success
 * block calls it. A tap opens LinkDetailActivity with the tapped entry, and load-more is turned
 * off because load fetches no further pages.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.basemodel.BaseMVVMActivity
import com.example.data.HistoryBean
import com.example.download.plugin.adapter.GameHotAdapter
import com.example.download.plugin.databinding.ActivityHotGameBinding
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow

/**
 * Every transferred ("转存") resource, of which Home shows only the first; pulled to refresh, a tap
 * opens the detail. It has no layout of its own and uses the plain title-and-list layout of the
 * hot-game screen.
 */
class TransferActivity : BaseMVVMActivity<MainViewModel, ActivityHotGameBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TransferActivity::class.java))
        }
    }

    /**
     * The adapter reads this exact instance, so it is cleared and refilled and never reassigned.
     */
    private val list = ArrayList<HistoryBean>()
    private lateinit var adapter: GameHotAdapter

    override fun getViewBinding(): ActivityHotGameBinding = ActivityHotGameBinding.inflate(layoutInflater)

    override fun doInit() {
        binding.titleBar.title = "我的转存"
        binding.rvHot.layoutManager = LinearLayoutManager(this)
        // Type 1 selects the hot-list row layout in GameHotAdapter.
        adapter = GameHotAdapter(list, 1, object : GameHotAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position comes from the holder's current binding position, so it indexes
                // this same list.
                LinkDetailActivity.start(this@TransferActivity, list[position], 0)
            }
        })
        binding.rvHot.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        load()
    }

    override fun doListener() {
        binding.refreshLayout.setOnRefreshListener { load() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun load() {
        // On error only the spinner stops, marked as failed, and the old rows stay; on success a
        // null result leaves the list empty.
        launchFlow(errorBlock = {
            binding.refreshLayout.finishRefresh(false)
        }, request = {
            ApiFactory.api.getTransfer()
        }, success = { items ->
            list.clear()
            items?.let { list.addAll(it) }
            adapter.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
        })
    }
}
