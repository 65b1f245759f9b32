package wechat

import com.blankj.utilcode.util.AppUtils

/**
 * Whether the WeChat app is on the device.
 */
object WechatUtil {
    fun isWechatInstalled(): Boolean = AppUtils.isAppInstalled("com.tencent.mm")
}
