package com.example.download.plugin.fragment

import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.biz.BuyTools
import unnamed.PayOrder

/**
 * 支付结果回调
 */
internal class PayCallbackOne(
    private val f: CloudFragment,
    private val order: PayOrder
) : BuyTools.IBuyCallback<PayOrder> {
    override fun success(msgId: Int, data: PayOrder) {
        // Uses the order id given at construction, not the data passed in.
        f.vm?.findOrder(order.orderId())
    }

    override fun cancel() {
        // Reopens VipActivity only while the fragment still has a context.
        f.context?.let { VipActivity.start(it, f.payResourceName()) }
        f.vm?.saveStatistics("CloudFragment","支付取消", "来源-${f.payEventContent()}",f.payResourceName())
    }

    override fun failed(msg: String) {
    }
}
