/*
 * Binds the caller's HistoryBean list as rows and routes both the row tap and the start button
 * through click. click resolves the holder's current position, stores it in lastPosition and
 * passes the previous and the new position to the listener. One lastPosition is shared by both
 * kinds of tap, so a start tap after a row tap reports that row as the old position.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.data.displaySize
import com.example.download.plugin.databinding.ItemRankBinding
import com.example.util.GlideUtil

/**
 * 下载记录列表。点击整行回调 onItemClick，点击“打开”回调 onStart；
 * positionOld 是上一次点击的位置（首次为 -1）。
 */
class RankAdapter(
    private val list: MutableList<HistoryBean>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RankAdapter.VH>() {

    /**
     * Before any tap this is -1; tapping row 3 and then row 5 makes the second callback receive
     * (3, 5).
     */
    private var lastPosition = -1

    class VH(val binding: ItemRankBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = list[position]
        holder.binding.tvName.text = bean.name
        holder.binding.tvSize.text = bean.displaySize
        holder.binding.tvTime.text = bean.create_time
        GlideUtil.load(holder.binding.root.context, bean.logo, holder.binding.ivIcon)
        // Method references let both taps share the position bookkeeping in click.
        holder.binding.root.setOnClickListener { click(holder, listener::onItemClick) }
        holder.binding.tvStart.setOnClickListener { click(holder, listener::onStart) }
    }

    private fun click(holder: VH, action: (Int, Int) -> Unit) {
        val position = holder.bindingAdapterPosition
        // A tap on an unbound holder returns before lastPosition changes.
        if (position == RecyclerView.NO_POSITION) return
        val old = lastPosition
        lastPosition = position
        action(old, position)
    }

    interface OnItemClickListener {
        fun onItemClick(positionOld: Int, position: Int)
        fun onStart(positionOld: Int, position: Int)
    }
}
