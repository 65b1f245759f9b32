package com.example.download.plugin.fragment

import com.example.download.plugin.biz.UserBiz
import com.tencent.mmkv.MMKV

/**
 * Logout: drops the stored user and the SMS-login flag. With no token left, the next start logs
 * in as a device again.
 */
object LoginModuleBridge {

    fun logoutAccount() {
        UserBiz.getInstance().saveUserInfo("")
        MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false)
    }
}
