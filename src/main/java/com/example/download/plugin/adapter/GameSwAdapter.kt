package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.download.plugin.databinding.ItemGameSwBinding
import com.example.download.plugin.down.BusinessCateDownloadManager
import com.example.download.plugin.event.UploadEvent
import com.example.util.GlideUtil

/**
 * The recommended-apps strip. It holds the caller's list instance, so the caller's in-place
 * changes show after a notify. An item whose file is already downloaded offers "打开" (open),
 * any other "试玩" (try: a silent download). A finished download of a listed item is reported
 * through onDownloadComplete while the adapter is attached and the screen holding it lives.
 */
class GameSwAdapter(
    private val list: List<HistoryBean>,
    private val listener: GameSwAdapterListener
) : RecyclerView.Adapter<GameSwAdapter.ViewHolder>() {

    interface GameSwAdapterListener {
        fun onOpenClick(item: HistoryBean, position: Int)
        fun onTryPlayClick(item: HistoryBean, position: Int)
        fun onDownloadComplete(item: HistoryBean, position: Int)
    }

    class ViewHolder(val binding: ItemGameSwBinding) : RecyclerView.ViewHolder(binding.root)

    private val uploadObserver = Observer<Triple<Int, *, *>> { (id) ->
        val position = list.indexOfFirst { it.id == id }
        if (position >= 0) listener.onDownloadComplete(list[position], position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        ViewTreeLifecycleOwner.get(recyclerView)?.let { UploadEvent.upload.observe(it, uploadObserver) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        UploadEvent.upload.removeObserver(uploadObserver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGameSwBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val downloaded = BusinessCateDownloadManager.targetFile(item).exists()
        holder.binding.tvName.text = item.name
        GlideUtil.load(holder.itemView.context, item.logo, holder.binding.ivIcon)
        holder.binding.tvPlay.text = if (downloaded) "打开" else "试玩"
        holder.binding.tvPlay.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (downloaded) listener.onOpenClick(list[pos], pos) else listener.onTryPlayClick(list[pos], pos)
        }
    }

    fun refreshItem(position: Int) {
        if (position in list.indices) notifyItemChanged(position)
    }
}
