/*
 * Renders DownloadTask rows as a ListAdapter, so the data changes only through submitList.
 * DiffUtil matches rows by id and compares their contents by equality. A full bind sets the name,
 * logo, progress, status text and colours, the toggle and the speed-up button. A payload of
 * "trial_end" or "trial_ui" redraws only the trial line. Every click reads the item at the
 * holder's current position, so the callback gets the row's present task even after the list has
 * shifted.
 */
package com.example.download.plugin.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.data.toHumanSize
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ItemDownloadTaskBinding
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.event.TrialHelper
import com.example.util.GlideUtil

/**
 * 下载任务列表。状态：0 等待，1 下载中，2 完成，3 失败，4 暂停。
 * 点击开关暂停/继续，点击整行安装已完成的任务，长按删除，“加速”购买会员。
 */
class DownloadTaskAdapter(
    private val onPauseClick: (DownloadTask, Int) -> Unit,
    private val onItemClick: (DownloadTask, Int) -> Unit,
    private val onDeleteClick: (DownloadTask, Int) -> Unit,
    private val onOpenClick: (DownloadTask, Int) -> Unit,
) : ListAdapter<DownloadTask, DownloadTaskAdapter.VH>(DIFF) {

    class VH(val binding: ItemDownloadTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemDownloadTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val task = getItem(position)
        val b = holder.binding
        b.tvName.text = task.name
        GlideUtil.load(b.root.context, task.logo, b.ivLogo)
        b.progressBar.progress = task.progress
        b.tvProgress.text = "${task.progress}%"
        /**
         * Shows current/total via toHumanSize; the text is empty while totalBytes is 0 or
         * negative.
         */
        val size = if (task.totalBytes > 0) "${toHumanSize(task.currentBytes)}/${toHumanSize(task.totalBytes)}" else ""
        /**
         * Any status other than 0 to 3 reads as paused.
         */
        b.tvInfo.text = when (task.status) {
            0 -> "等待中"
            1 -> "下载中 $size"
            2 -> "已完成"
            3 -> "下载失败，点击重试"
            else -> "已暂停 $size"
        }
        /**
         * coerceIn keeps the index within the array: a status of 7 takes the paused colour and -1
         * the waiting colour.
         */
        b.ivState.setBackgroundColor(Color.parseColor(STATE_COLORS[task.status.coerceIn(0, 4)]))
        /**
         * A finished task has nothing to pause or resume.
         */
        b.ivToggle.visibility = if (task.status == 2) View.GONE else View.VISIBLE
        b.ivToggle.isSelected = task.status == 1
        /**
         * Amber marks the running task, and green every other task.
         */
        b.ivToggle.setBackgroundColor(Color.parseColor(if (task.status == 1) "#F9A825" else "#2E7D32"))
        val svip = UserBiz.instance?.getUserSVIP() == true
        /**
         * Hidden for finished tasks and for SVIP users; a null UserBiz instance counts as not
         * SVIP.
         */
        b.tvConfirm.visibility = if (task.status == 2 || svip) View.GONE else View.VISIBLE
        bindTrial(b, task)

        b.ivToggle.setOnClickListener { holder.pos()?.let { onPauseClick(getItem(it), it) } }
        b.root.setOnClickListener { holder.pos()?.let { onItemClick(getItem(it), it) } }
        /**
         * Returning true consumes the long press so that the click listener does not also fire.
         */
        b.root.setOnLongClickListener { holder.pos()?.let { onDeleteClick(getItem(it), it) }; true }
        b.tvConfirm.setOnClickListener { holder.pos()?.let { onOpenClick(getItem(it), it) } }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // No payload means a full rebind.
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        val task = getItem(position)
        // Other payloads are ignored and leave the row as it was.
        payloads.forEach { if (it == "trial_end" || it == "trial_ui") bindTrial(holder.binding, task) }
    }

    /** 非会员下载中的任务：试用期内显示加速闪光，试用结束后提示开通。 */
    private fun bindTrial(b: ItemDownloadTaskBinding, task: DownloadTask) {
        // The branches are checked in order: a VIP task first, then a running task whose trial
        // ended, then a running task with a trial record.
        val running = task.status == 1
        val trialEnded = TrialHelper.hasTrialEnd(task.id)
        when {
            task.isVip -> {
                b.tvSvip.text = if (running) "会员加速中" else ""
                b.ivShine.visibility = View.GONE
            }
            running && trialEnded -> {
                b.tvSvip.text = "试用加速已结束，开通会员继续加速"
                b.ivShine.visibility = View.GONE
            }
            // The shine shows only for a running task that TrialHelper has a record for and whose
            // trial has not ended.
            running && TrialHelper.hasWritten(task.id) -> {
                b.tvSvip.text = "试用加速中"
                b.ivShine.visibility = View.VISIBLE
            }
            else -> {
                b.tvSvip.text = ""
                b.ivShine.visibility = View.GONE
            }
        }
    }

    /**
     * Null once the holder is no longer bound, so a click on a stale row is dropped.
     */
    private fun VH.pos(): Int? = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }

    /** 从列表中移除一条任务（提交新的列表副本）。 */
    fun removeTask(taskId: Int) {
        // filterNot builds a new list for DiffUtil to compare; an unknown id submits equal
        // contents, and no row changes.
        submitList(currentList.filterNot { it.id == taskId })
    }

    private companion object {
        /**
         * Indexed by the status codes listed in the class comment.
         */
        val STATE_COLORS = arrayOf("#9E9E9E", "#3D7BF7", "#2E7D32", "#D32F2F", "#F9A825")

        val DIFF = object : DiffUtil.ItemCallback<DownloadTask>() {
            // A task that keeps its id but changes progress or status is updated in place instead
            // of being removed and re-added.
            override fun areItemsTheSame(oldItem: DownloadTask, newItem: DownloadTask) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DownloadTask, newItem: DownloadTask) = oldItem == newItem
        }
    }
}
