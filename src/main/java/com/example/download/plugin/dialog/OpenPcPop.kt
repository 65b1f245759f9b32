package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopOpenPcBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * How to open a downloaded file the phone has no viewer for: open its folder, fetch the helper
 * tool, or watch the tutorial. Each choice calls the listener and closes the popup; the close icon
 * only closes it.
 */
class OpenPcPop @SuppressLint("ViewConstructor") constructor(
    context: Context,
    private val listener: OnConfirmListener
) : CenterPopupView(context) {

    private lateinit var binding: PopOpenPcBinding

    override fun getImplLayoutId(): Int = R.layout.pop_open_pc

    override fun onCreate() {
        super.onCreate()
        binding = PopOpenPcBinding.bind(popupImplView)
        binding.tvOpen.setOnClickListener {
            listener.onOpen()
            dismiss()
        }
        binding.tvDownMlq.setOnClickListener {
            listener.onDown()
            dismiss()
        }
        binding.tvMlqVideo.setOnClickListener {
            listener.onShowVideo()
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    interface OnConfirmListener {
        fun onOpen()
        fun onDown()
        fun onShowVideo()
    }
}
