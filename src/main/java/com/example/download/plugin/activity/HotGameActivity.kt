/*
 * Shows the hot-area resources in a list that supports pull to refresh but has no load-more.
 * doInit builds the adapter over the activity's own list and loads once. Each refresh calls load
 * again, which replaces the list's contents in place, so the adapter keeps reading the same list
 * object.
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
 * The hot-game list (the server's hot-area category), pulled to refresh; a tap opens the detail.
 */
class HotGameActivity : BaseMVVMActivity<MainViewModel, ActivityHotGameBinding>() {

    companion object {
        /** The server's hot-area category. */
        const val HOT_AREA_ID = 19

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HotGameActivity::class.java))
        }
    }

    private val list = ArrayList<HistoryBean>()
    private lateinit var adapter: GameHotAdapter

    override fun getViewBinding(): ActivityHotGameBinding = ActivityHotGameBinding.inflate(layoutInflater)

    override fun doInit() {
        binding.titleBar.title = "热门游戏"
        binding.rvHot.layoutManager = LinearLayoutManager(this)
        adapter = GameHotAdapter(list, 1, object : GameHotAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes the list the adapter shows, so the list must only change
                // together with notifyDataSetChanged.
                LinkDetailActivity.start(this@HotGameActivity, list[position], 0)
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
        // On error the refresh ends marked as failed and the old items stay. On success, null
        // entries are dropped, and a null list leaves the screen empty.
        launchFlow(errorBlock = {
            binding.refreshLayout.finishRefresh(false)
        }, request = {
            ApiFactory.api.getCateHot(HOT_AREA_ID)
        }, success = { items ->
            list.clear()
            items?.filterNotNull()?.let { list.addAll(it) }
            adapter.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
        })
    }
}
