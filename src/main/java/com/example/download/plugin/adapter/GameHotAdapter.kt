/*
 * One adapter serves two row layouts, chosen by the constructor's type rather than per item.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it by checking the
 * binding's class. The caller's list is held by reference, so the caller mutates it and notifies.
 * A click reports the holder's current adapter position, which the caller uses to index its own
 * list.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.example.data.HistoryBean
import com.example.download.plugin.databinding.ItemGameBinding
import com.example.download.plugin.databinding.ItemGameHotBinding
import com.example.util.GlideUtil

/**
 * A list of games over the caller's list instance. Type 1 draws hot-list rows (item_game_hot),
 * any other type category rows (item_game). A tap on a row reports its position.
 */
class GameHotAdapter(
    private val list: List<HistoryBean>,
    private val type: Int,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<GameHotAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Typed as ViewDataBinding so that either layout's binding fits one holder class.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is ignored; every holder from one instance uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (type == 1) ItemGameHotBinding.inflate(inflater, parent, false)
            else ItemGameBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (val b = holder.binding) {
            is ItemGameHotBinding -> {
                b.tvName.text = item.name
                b.tvSize.text = item.size
                GlideUtil.load(holder.itemView.context, item.logo, b.ivIcon)
            }
            is ItemGameBinding -> {
                b.tvName.text = item.name
                b.tvSize.text = item.size
                b.tvTime.text = item.create_time
                GlideUtil.load(holder.itemView.context, item.logo, b.ivIcon)
            }
        }
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // Taps on a holder that is being removed or not yet laid out are dropped.
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(pos)
        }
    }
}
