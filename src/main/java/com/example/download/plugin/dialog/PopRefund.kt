/*
 * Bottom sheet that collects a refund reason, order number and phone number. Submit checks the
 * fields in order and calls the listener only when all checks pass, then dismisses. The get-code
 * link opens PopGetOrder on top.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.example.basemodel.extension.createShadowPopupBuilder
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopRefundBinding
import com.lxj.xpopup.core.BottomPopupView

class PopRefund @SuppressLint("ViewConstructor") constructor(context: Context, val listener: OnConfirmListener) : BottomPopupView(context) {

    private lateinit var binding: PopRefundBinding

    override fun getImplLayoutId(): Int = R.layout.pop_refund

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        binding = PopRefundBinding.bind(popupImplView)

        binding.dialogClose.setOnClickListener {
            dismiss()
        }

        // Opens PopGetOrder over this sheet without dismissing it, so the form's input stays in
        // place.
        binding.tvGetCode.setOnClickListener {
            context.createShadowPopupBuilder()
                .asCustom(PopGetOrder(context))
                .show()
        }

        binding.tvSubmit.setOnClickListener {
            // Checks stop at the first failure. A 9-character reason with an empty order field
            // shows only the reason message. Length counts raw characters, spaces included.
            if (binding.etDescribe.text.toString().length < 10) {
                ToastUtils.showShort("请输入退款原因,字数不能小于10个")
                return@setOnClickListener
            }
            // Only an empty field fails; text made only of spaces passes.
            if (binding.etOrder.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入退款订单号")
                return@setOnClickListener
            }
            if (binding.etPhone.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }

            // The listener gets the untrimmed text exactly as typed.
            listener.onConfirm(
                binding.etDescribe.text.toString(),
                binding.etOrder.text.toString(),
                binding.etPhone.text.toString()
            )
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm(describe:String,order:String,phone:String)
    }
}
