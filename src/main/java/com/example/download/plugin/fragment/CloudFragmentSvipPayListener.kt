package com.example.download.plugin.fragment

import com.example.download.plugin.dialog.SpeedVipPop

/** 底部 SVIP 弹窗支付回调：记录支付方式与统计后购买 VIP。 */
internal class CloudFragmentSvipPayListener(
    private val fragment: CloudFragment,
    private val resourceName: String
) : SpeedVipPop.OnConfirmListener {
    /**
     * payType and the pending statistics are set before buyVip runs. buyVip gets level 0 when
     * orNull or its level is null.
     */
    override fun onPay(type: Int) {
        fragment.payType = type
        fragment.setPendingPayStatistics("底部弹窗VIP", resourceName)
        fragment.vm?.buyVip(fragment.orNull?.level ?: 0, type)
    }
}
