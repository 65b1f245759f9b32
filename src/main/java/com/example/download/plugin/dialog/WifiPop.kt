/*
 * Centered popup with a confirm and a cancel button, bound in onCreate from the inflated popup
 * view.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopWifiBinding
import com.lxj.xpopup.core.CenterPopupView

/** 非 WiFi 网络提示：确认回调 onConfirm，两个按钮都会关闭弹窗。 */
@SuppressLint("ViewConstructor")
class WifiPop(
    context: Context,
    private val listener: OnConfirmListener
) : CenterPopupView(context) {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding: PopWifiBinding

    override fun getImplLayoutId(): Int = R.layout.pop_wifi

    override fun onCreate() {
        super.onCreate()
        binding = PopWifiBinding.bind(popupImplView)
        // onConfirm is called before dismiss.
        binding.btnConfirm.setOnClickListener { listener.onConfirm(); dismiss() }
        binding.btnCanel.setOnClickListener { dismiss() }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
