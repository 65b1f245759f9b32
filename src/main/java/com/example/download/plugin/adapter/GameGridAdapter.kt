/*
 * Binds each HistoryBean from the caller's list to a grid cell showing its name and logo. The list
 * is held by reference, so the caller changes it and then notifies. Unlike the other adapters, a
 * click passes the item itself rather than a position.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.download.plugin.databinding.ItemGameGridBinding
import com.example.util.GlideUtil

/** Icon-and-name cells for a grid; a tap hands the cell's item to the listener. */
class GameGridAdapter(
    private val list: MutableList<HistoryBean>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<GameGridAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(bean: HistoryBean)
    }

    class ViewHolder(val binding: ItemGameGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGameGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvName.text = item.name
        GlideUtil.load(holder.itemView.context, item.logo, holder.binding.ivIcon)
        // The item is captured at bind time, so the click reports the item that was shown even if
        // the list changed without a notify.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }
}
