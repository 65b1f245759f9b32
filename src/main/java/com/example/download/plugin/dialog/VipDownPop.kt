/*
 * Centered popup that shows desc and reports the chosen pay button, or a close, through
 * OnConfirmListener. onCreate binds the inflated popup view and wires the three clicks, each
 * calling the listener before dismiss.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopVipDownBinding
import com.lxj.xpopup.core.CenterPopupView

/** 下载中的 VIP 开通弹窗：微信支付回调 onPay(2)，支付宝 onPay(1)，关闭回调 onCancel。 */
@SuppressLint("ViewConstructor")
class VipDownPop(
    context: Context,
    private val desc: String,
    private val listener: OnConfirmListener
) : CenterPopupView(context) {

    private lateinit var binding: PopVipDownBinding

    override fun getImplLayoutId(): Int = R.layout.pop_vip_down

    override fun onCreate() {
        super.onCreate()
        binding = PopVipDownBinding.bind(popupImplView)
        binding.tvDesc.text = desc
        binding.tvWx.setOnClickListener { listener.onPay(2); dismiss() }
        binding.tvAli.setOnClickListener { listener.onPay(1); dismiss() }
        binding.ivClose.setOnClickListener { listener.onCancel(); dismiss() }
    }

    interface OnConfirmListener {
        fun onPay(type: Int)
        /**
         * Unlike the one in SpeedVipPop, this has no default body, so every listener must handle
         * the close.
         */
        fun onCancel()
    }
}
