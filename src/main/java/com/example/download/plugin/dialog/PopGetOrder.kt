/*
 * Full-screen popup that shows the pop_get_order layout and has only a close button. Its binding
 * is set in onCreate, so reading it before then throws.
 */
package com.example.download.plugin.dialog

import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopGetOrderBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class PopGetOrder(context: Context) : FullScreenPopupView(context) {

    lateinit var binding: PopGetOrderBinding

    override fun getImplLayoutId(): Int = R.layout.pop_get_order
    override fun onCreate() {
        super.onCreate()
        binding = PopGetOrderBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
