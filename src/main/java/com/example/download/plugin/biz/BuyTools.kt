/*
 * One shared instance: callers call context to store the activity weakly and then call wxPay or
 * aliPay on the same chain. wxPay reports success as soon as WeChat accepts the request. aliPay
 * runs the SDK on a new thread and posts the outcome back to the main thread. Because the activity
 * is a field of the singleton, the last context call wins.
 */
package com.example.download.plugin.biz

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.PayOrder
import wechat.WechatUtil
import java.lang.ref.WeakReference

/**
 * 支付工具：微信支付交给微信 OpenSDK 调起，支付宝支付交给支付宝 SDK。
 * 支付结果以服务端订单查询为准，这里只回报 SDK 的结果。
 */
class BuyTools private constructor() {

    interface IBuyCallback<T> {
        fun success(msgId: Int, data: T)
        fun cancel()
        fun failed(msg: String)
    }

    /**
     * Weak, so the singleton does not keep a finished activity alive; if it is null or cleared,
     * both pay methods fail.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * Alipay results are posted here so that the callbacks run on the main thread and can touch
     * views.
     */
    private val main = Handler(Looper.getMainLooper())

    fun context(activity: Activity): BuyTools {
        this.activity = WeakReference(activity)
        return this
    }

    /** 调起微信支付；请求发出即回调 success，未安装微信或调起失败回调 failed。 */
    fun wxPay(order: PayOrder, callback: IBuyCallback<PayOrder>) {
        val act = activity?.get() ?: return callback.failed("页面已关闭")
        if (!WechatUtil.isWechatInstalled()) return callback.failed("请安装微信客户端")
        val req = PayReq().apply {
            // The server's order field goes in as the prepay id, and the order number travels in
            // extData.
            prepayId = order.order
            extData = order.orderNo
        }
        if (WXAPIFactory.createWXAPI(act, null).sendReq(req)) callback.success(0, order)
        else callback.failed("微信支付调起失败")
    }

    /** 调起支付宝支付（需在子线程），结果回到主线程：9000 成功，6001 取消，其余失败。 */
    fun aliPay(order: PayOrder, callback: IBuyCallback<PayOrder>) {
        val act = activity?.get() ?: return callback.failed("页面已关闭")
        Thread {
            // payV2 blocks until the payment flow ends, which is why it runs on its own thread.
            val result = PayTask(act).payV2(order.order, true)
            main.post {
                // resultStatus is compared as a string taken from the returned map.
                when (result["resultStatus"]) {
                    "9000" -> callback.success(9000, order)
                    "6001" -> callback.cancel()
                    else -> callback.failed(result["memo"].orEmpty())
                }
            }
        }.start()
    }

    companion object {
        /**
         * Created on the first get call.
         */
        private val instance by lazy { BuyTools() }

        @JvmStatic
        fun get(): BuyTools = instance
    }
}
