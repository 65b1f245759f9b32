package com.example.download.plugin.util

import android.content.Context
import com.example.basemodel.extension.showToast
import com.example.download.plugin.biz.OnlineBiz
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import wechat.WechatUtil

object WeChatMiniProgramLauncher {
    /**
     * Opens the mini-program the online config names (xcx_id, at xcx_path) in WeChat. Without
     * WeChat on the device only a toast is shown.
     */
    fun openArtMiniProgram(context: Context) {
        if (!WechatUtil.isWechatInstalled()) {
            showToast("请安装微信客户端")
            return
        }
        val config = OnlineBiz.instance?.onlineConfig
        val req = WXLaunchMiniProgram.Req().apply {
            userName = config?.xcx_id
            path = config?.xcx_path
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        WXAPIFactory.createWXAPI(context, null).sendReq(req)
    }
}
