/*
 * Bottom sheet of actions for one history entry. It shows the entry's name, shows a fixed download
 * path for archive types, and shows the open and delete buttons only when isShowDel is true. Every
 * action button passes history.id to the matching listener method and then closes the sheet. The
 * close icon only dismisses.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.example.data.HistoryBean
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopDownBinding
import com.lxj.xpopup.core.BottomPopupView

class DownPop @SuppressLint("ViewConstructor") constructor(context: Context,
                                                           val isShowDel: Boolean,
                                                           val history: HistoryBean,
                                                           val listener: OnConfirmListener) : BottomPopupView(context) {

    private lateinit var binding: PopDownBinding

    override fun getImplLayoutId(): Int = R.layout.pop_down
    override fun onCreate() {
        super.onCreate()
        binding = PopDownBinding.bind(popupImplView)

        binding.tvName.text = history.name
        // Any exception thrown while checking ext is caught and logged, and the layout's own path
        // text is kept.
        try {
            // Archives are saved to a fixed folder, so show the target path
            val list = listOf("zip","rar","7z","tar","gz","bz2")
            // The match ignores case: "ZIP" lowercases to "zip" and matches. Types such as "pdf"
            // keep the layout's default path text.
            if (list.contains(history.ext.lowercase())){
                binding.tvPath.text = "下载到手机文件夹：Download/ExampleApp"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // One flag drives both buttons, so open can never show without delete.
        if (isShowDel) {
            binding.tvDel.visibility = View.VISIBLE
            binding.tvOpen.visibility = View.VISIBLE
        } else {
            binding.tvDel.visibility = View.GONE
            binding.tvOpen.visibility = View.GONE
        }

        // The listener runs before dismiss, so its work starts while the sheet is still shown.
        binding.tvOpen.setOnClickListener {
            listener.onOpen(history.id)
            dismiss()
        }

        binding.tvDown.setOnClickListener {
            listener.onDown(history.id)
            dismiss()
        }

        binding.tvCollect.setOnClickListener {
            listener.onCollect(history.id)
            dismiss()
        }

        binding.tvShare.setOnClickListener {
            listener.onShare(history.id)
            dismiss()
        }

        binding.tvDel.setOnClickListener {
            listener.onDelete(history.id)
            dismiss()
        }

        // Closes without any listener call, so the caller gets no callback for a plain close.
        binding.ivClose.setOnClickListener { dismiss() }
    }

    interface OnConfirmListener {
        fun onOpen(id: Int)
        fun onDown(id: Int)
        fun onCollect(id: Int)
        fun onShare(id: Int)
        fun onDelete(id: Int)
    }
}
