/*
 * Customer service screen with three routes: a WeChat support page in a web view, a refund popup
 * that collects content, order number and phone, and an inline form of description and phone. Both
 * forms end in setSubmit, which sends the consult for the current user and shows a success popup
 * that closes the screen when confirmed.
 */
package com.example.download.plugin.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.basemodel.extension.createShadowPopupBuilder
import com.example.basemodel.extension.showToast
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityCustomerBinding
import com.example.download.plugin.dialog.PopRefund
import com.example.download.plugin.dialog.PopSubmitSuccess
import com.example.download.plugin.util.ButtonDelayUtil
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow
import wechat.WechatUtil

class CustomerServiceActivity : BaseMVVMActivity<BaseViewModel, ActivityCustomerBinding>() {


    //region ===========  ViewBinding ===========
    override fun getViewBinding(): ActivityCustomerBinding {
        return ActivityCustomerBinding.inflate(layoutInflater)
    }
    //endregion

    override fun doInit() {

    }

    override fun doListener() {
        binding.tvWechat.setOnClickListener {
            goWechatCustomer()
        }

        binding.tvOrder.setOnClickListener {
            this.createShadowPopupBuilder()
                .asCustom(PopRefund(this, object : PopRefund.OnConfirmListener {
                    override fun onConfirm(content: String, orderNo: String, phone: String) {
                        // A false result from ButtonDelayUtil.isFastClick drops this confirm;
                        // otherwise the popup's data goes out as type 2 with its order number.
                        if (!ButtonDelayUtil.isFastClick()) {
                            return
                        }
                        setSubmit(phone, orderNo, content, 2)
                    }
                })).show()
        }

        binding.tvSubmit.setOnClickListener {
            // Called before the input checks, so it runs on every tap, including taps that then
            // fail validation.
            val isFastClick = ButtonDelayUtil.isFastClick()

            // A 9-character description is rejected here; 10 or more passes.
            if (binding.etDescribe.text.toString().isEmpty() ||
                binding.etDescribe.text.toString().length < 10
            ) {
                ToastUtils.showShort("请输入退款原因,字数不能小于10个")
                return@setOnClickListener
            }

            if (binding.etPhone.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }

            if (!isFastClick) {
                return@setOnClickListener
            }
            // The inline form always sends type 1 with an empty order number.
            setSubmit("${binding.etPhone.text}", "", "${binding.etDescribe.text}", 1)
        }
    }

    private fun goWechatCustomer() {
        // The support page opens only when WeChat is installed; otherwise the user is asked to
        // install it.
        if (WechatUtil.isWechatInstalled()) {
            WebViewActivity.start(
                this,
                "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER",
                "联系客服"
            )
        } else {
            showToast("请安装微信客户端")
        }
    }

    /**
     * Passes launchFlow three blocks: a failure toast, the consult request, and a success popup
     * whose confirm finishes the activity.
     */
    fun setSubmit(phone: String, orderNo: String, content: String, type: Int) {
        launchFlow(
            {
                ToastUtils.showShort("提交失败,请稍后再试")
            },
            {
                // With no UserBiz instance or no userId, this block yields null and no API call is
                // made.
                UserBiz.instance?.userId?.let {
                    ApiFactory.api.getSubmitConsult(
                        it,
                        phone,
                        orderNo,
                        content,
                        type
                    )
                }
            },
            {
                this.createShadowPopupBuilder()
                    .asCustom(PopSubmitSuccess(this, object : PopSubmitSuccess.OnConfirmListener {
                        override fun onConfirm() {
                            finish()
                        }
                    })).show()
            }
        )
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, CustomerServiceActivity::class.java)
            context.startActivity(starter)
        }
    }
}
