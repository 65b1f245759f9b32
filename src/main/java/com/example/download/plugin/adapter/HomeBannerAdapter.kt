/*
 * Feeds BannerData pages to the banner library's BannerAdapter, starting with an empty list until
 * submit supplies data. Each page shows the name, display size, update time, background and logo.
 * A tap reports the page's resource_id together with its position.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.BannerData
import com.example.data.getDisplaySize
import com.example.download.plugin.databinding.ItemBannerBinding
import com.example.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * The Home banner pages. A tap on a page reports the resource it stands for.
 */
class HomeBannerAdapter(
    private val listener: OnItemClickListener
) : BannerAdapter<BannerData, HomeBannerAdapter.ViewHolder>(ArrayList()) {

    interface OnItemClickListener {
        fun onItemClick(resourceId: String, position: Int)
    }

    class ViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /** Replaces the pages; null counts as none. */
    fun submit(list: List<BannerData>?) {
        setDatas(list)
    }

    /**
     * onCreateHolder and onBindView are the banner library's hooks in place of RecyclerView's own.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: ViewHolder, data: BannerData, position: Int, size: Int) {
        val context = holder.itemView.context
        holder.binding.tvName.text = data.name
        holder.binding.tvSize.text = data.getDisplaySize()
        holder.binding.tvUpdate.text = data.update_time
        GlideUtil.load(context, data.bg, holder.binding.ivBg)
        GlideUtil.load(context, data.logo, holder.binding.ivIcon)
        // Both the id and the position are captured when the page is bound.
        holder.itemView.setOnClickListener { listener.onItemClick(data.resource_id, position) }
    }
}
