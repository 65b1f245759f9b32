package com.example.download.plugin.fragment

import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.biz.BuyTools
import unnamed.PayOrder

/**
 * 支付结果回调
 */
internal class PayCallbackTwo(
    private val f: CloudFragment,
    private val order: PayOrder
) : BuyTools.IBuyCallback<PayOrder> {
    override fun success(msgId: Int, data: PayOrder) {
        // Looks up the constructor's order id; the success data is unused.
        f.vm?.findOrder(order.orderId())
    }

    override fun cancel() {
        // Skipped when the fragment has no context; statistics are still saved.
        f.context?.let { VipActivity.start(it, f.payResourceName()) }
        f.vm?.saveStatistics("CloudFragment","支付取消", "来源-${f.payEventContent()}",f.payResourceName())
    }

    override fun failed(msg: String) {
    }
}
