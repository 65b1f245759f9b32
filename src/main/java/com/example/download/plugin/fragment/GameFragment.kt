/*
 * Shows one category's hot list. newInstance puts the category id in the arguments, initView sets
 * up the RecyclerView and makes the first load, and pull-to-refresh repeats that load. The adapter
 * and the click handler share one list instance, so each load clears and refills it in place
 * before notifying the adapter.
 */
package com.example.download.plugin.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.data.HistoryBean
import com.example.download.plugin.activity.LinkDetailActivity
import com.example.download.plugin.adapter.GameHotAdapter
import com.example.download.plugin.databinding.FragmentGameBinding
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.basemodel.BaseMVVMFragment
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow

/**
 * One Home category page: the category's resources, pulled to refresh; a tap opens the detail.
 */
class GameFragment : BaseMVVMFragment<MainViewModel, FragmentGameBinding>() {

    companion object {
        private const val CATE_ID = "cate_id"

        /**
         * The arguments Bundle is restored with the fragment, so load can still read the id after
         * recreation; requireArguments throws if arguments were never set.
         */
        fun newInstance(cateId: Int): Fragment =
            GameFragment().apply { arguments = bundleOf(CATE_ID to cateId) }
    }

    private val list = ArrayList<HistoryBean>()
    private lateinit var adapter: GameHotAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGameBinding =
        FragmentGameBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.idTabRv.layoutManager = LinearLayoutManager(requireContext())
        adapter = GameHotAdapter(list, 0, object : GameHotAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                LinkDetailActivity.start(requireContext(), list[position], 0)
            }
        })
        binding.idTabRv.adapter = adapter
        // getCateHot takes no paging parameter, so refresh is the only gesture offered.
        binding.idTabSrl.setEnableLoadMore(false)
        load()
    }

    override fun doListener() {
        binding.idTabSrl.setOnRefreshListener { load() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun load() {
        val cateId = requireArguments().getInt(CATE_ID)
        // On error the refresh ends marked failed and the old items stay. On success nulls are
        // dropped, so [a, null, b] shows a and b, and a null list leaves the page empty.
        launchFlow(errorBlock = {
            binding.idTabSrl.finishRefresh(false)
        }, request = {
            ApiFactory.api.getCateHot(cateId)
        }, success = { items ->
            list.clear()
            items?.filterNotNull()?.let { list.addAll(it) }
            adapter.notifyDataSetChanged()
            binding.idTabSrl.finishRefresh()
        })
    }
}
