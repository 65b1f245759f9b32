/*
 * Centered popup that shows desc in its buy button and reports the user's choice through
 * OnConfirmListener. onCreate binds the popup's inflated view, fills the text and wires the buy
 * and close clicks. Each click calls the listener before dismissing.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.databinding.PopBuySvipBinding
import com.lxj.xpopup.core.CenterPopupView

/** SVIP 开通弹窗：点击开通按钮以默认支付方式回调 onPay，关闭回调 onCancel。 */
@SuppressLint("ViewConstructor")
class BuySvipPop(
    context: Context,
    private val desc: String,
    private val listener: OnConfirmListener
) : CenterPopupView(context) {

    private lateinit var binding: PopBuySvipBinding

    override fun getImplLayoutId(): Int = R.layout.pop_buy_svip

    override fun onCreate() {
        super.onCreate()
        binding = PopBuySvipBinding.bind(popupImplView)
        binding.tvMoney.text = "立即开通 $desc"
        binding.rlSpeed.setOnClickListener {
            // If any link of this chain is null, type 1 is passed.
            listener.onPay(OnlineBiz.instance?.onlineConfig?.default_pay_type ?: 1)
            dismiss()
        }
        binding.ivClose.setOnClickListener { listener.onCancel(); dismiss() }
    }

    interface OnConfirmListener {
        fun onPay(type: Int)
        fun onCancel()
    }
}
