/*
 * Full-screen notice with a single button. Tapping it calls the listener's onConfirm and then
 * dismisses the popup. The binding is created in onCreate, before the click handler is attached.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopSubmitSuccessBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class PopSubmitSuccess @SuppressLint("ViewConstructor") constructor(context: Context, val listener: OnConfirmListener) : FullScreenPopupView(context) {

    private lateinit var binding: PopSubmitSuccessBinding

    override fun getImplLayoutId(): Int = R.layout.pop_submit_success

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        binding = PopSubmitSuccessBinding.bind(popupImplView)

        // The listener runs before dismiss, so whatever it starts begins while this popup is still
        // shown.
        binding.tvKnow.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
