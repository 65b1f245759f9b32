/*
 * Full-screen confirm dialog with optional title, text and confirm label. A null or empty title
 * hides the title view. An empty content or confirm value keeps the layout's own text. Both
 * buttons call the optional listener and then dismiss.
 */
package com.example.download.plugin.dialog

import android.content.Context
import android.text.TextUtils
import com.example.basemodel.extension.setGone
import com.example.basemodel.extension.setVisible
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopMessageBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class MessagePop(
        context: Context,
        val title: String?,
        val content: String?,
        val confirm: String?,
        val listener: OnConfirmListener?) : FullScreenPopupView(context) {

    private lateinit var binding: PopMessageBinding

    override fun getImplLayoutId(): Int = R.layout.pop_message

    override fun onCreate() {
        super.onCreate()

        binding = PopMessageBinding.bind(popupImplView)

        // Only a non-empty label replaces the layout's button text.
        if (!TextUtils.isEmpty(confirm)) binding.btnConfirm.text = confirm

        if (!TextUtils.isEmpty(title)) {
            binding.idTvTitle.setVisible()
            binding.idTvTitle.text = title
        } else {
            binding.idTvTitle.setGone()
        }

        if (!TextUtils.isEmpty(content))
            binding.idTvText.text = content

        // The listener is nullable, so the dialog still closes when none was given.
        binding.btnCanel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
        fun onCancel()
    }
}
