/*
 * Bottom popup that shows desc, picks its title by type and reports the tapped pay button through
 * OnConfirmListener. onCreate binds the inflated popup view and wires three clicks; each calls the
 * listener first and then dismisses.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopSpeedVipBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部会员加速弹窗。type 2 展示 SVIP 文案，其余为 VIP 文案。
 * 微信支付回调 onPay(2)，支付宝 onPay(1)，关闭回调 onCancel。
 */
@SuppressLint("ViewConstructor")
class SpeedVipPop(
    context: Context,
    private val desc: String,
    private val type: Int,
    private val listener: OnConfirmListener
) : BottomPopupView(context) {

    /**
     * Set in onCreate; reading it earlier throws.
     */
    private lateinit var binding: PopSpeedVipBinding

    override fun getImplLayoutId(): Int = R.layout.pop_speed_vip

    override fun onCreate() {
        super.onCreate()
        binding = PopSpeedVipBinding.bind(popupImplView)
        binding.tvTitle.text = if (type == 2) "开通SVIP，下载全程极速" else "开通VIP，下载全程加速"
        binding.tvDesc.text = desc
        binding.tvWx.setOnClickListener { listener.onPay(2); dismiss() }
        binding.tvAli.setOnClickListener { listener.onPay(1); dismiss() }
        binding.ivClose.setOnClickListener { listener.onCancel(); dismiss() }
    }

    interface OnConfirmListener {
        fun onPay(type: Int)
        /**
         * Empty by default, so a listener needs to implement only onPay.
         */
        fun onCancel() {}
    }
}
