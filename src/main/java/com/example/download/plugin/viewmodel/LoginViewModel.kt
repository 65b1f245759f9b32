/*
 * Wraps backend calls for VIP lists, VIP purchase, order lookup, statistics, SMS codes, SMS and
 * temporary login, and user info refresh. Each public method passes launchFlow an api block plus
 * callbacks, and results reach observers through the MutableLiveData fields via postValue. The
 * login paths and userInfo follow the same order: store the user JSON through UserBiz, commit
 * vip_count and svip_count to the default MMKV, call realtimeVipCount, then post to user. The only
 * plain mutable state is the temporaryLoginInProgress flag, which is set before a temporary login
 * request and cleared in its onComplete.
 */
package com.example.download.plugin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.basemodel.BaseViewModel
import com.example.basemodel.extension.showToast
import com.example.data.LoginRequest
import com.example.data.UserInfoBean
import com.example.data.VipInfoBean
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory
import com.example.provider.error.ApiException
import com.example.provider.error.ERROR
import com.example.util.ChannelUtils
import com.example.util.PrivacyUtils
import com.example.util.TelephoneUtil
import com.tencent.mmkv.MMKV
import java.util.UUID
import unnamed.FindOrderResult
import unnamed.PayOrder

open class LoginViewModel : BaseViewModel() {
    /**
     * Cleared only in temporaryLogin's onComplete, so while a request is pending any further
     * temporaryLogin call returns at once.
     */
    private var temporaryLoginInProgress = false

    /**
     * 获取用户信息
     */
    val user = MutableLiveData<UserInfoBean>()

    /**
     * 临时账号登录错误
     */
    val temporaryLoginError = MutableLiveData<String?>()


    /**
     * 查询自己的vip信息
     */
    val vipInfo = MutableLiveData<List<VipInfoBean>>()
    /**
     * Posted straight from buyVip's onSuccess without a null check, so observers can receive null.
     */
    val buyVipBean = MutableLiveData<PayOrder>()

    /**
     * 查询订单结果
     */
    val findOrderBean = MutableLiveData<FindOrderResult>()

    /**
     * 获取vip信息
     */
    fun getVipInfo() {
        // Channel "F0003" maps pfType to "0", "F0002" to "2", and any other channel to an empty
        // string. With no user id the api block returns null without a network call; onSuccess
        // skips a null list, so vipInfo keeps its last value.
        launchFlow(
            api = {
                val pfType = when {
                    "F0003" == ChannelUtils.getChannel() -> "0"
                    "F0002" == ChannelUtils.getChannel() -> "2"
                    else -> ""
                }

                val userId = UserBiz.getInstance()?.getUserId() ?: return@launchFlow null
                ApiFactory.api.getVipList(userId, 1, pfType)
            },
            onSuccess = { datas: List<VipInfoBean>? ->
                if (datas != null) {
                    vipInfo.postValue(datas)
                }
            },
            onComplete = { }
        )
    }

    /**
     * 购买vip
     */
    fun buyVip(viptype: Int = 1, pay_type: Int = 1) {
        // Taken before launchFlow so both the failure and success logs measure the whole request;
        // a start at 1000 and a success at 1350 logs cost=350ms.
        val startTime = System.currentTimeMillis()
        LogUtils.i(
            "buyVip start, viptype=$viptype, pay_type=$pay_type, startAt=$startTime")
        // pay_channel uses the same channel mapping as getVipInfo, and the third argument to
        // buyVip is fixed at 1.
        launchFlow(
            onFailure = { e ->
                LogUtils.e(
                    "buyVip failed, pay_type=$pay_type, cost=${System.currentTimeMillis() - startTime}ms, code=${e?.errCode}, msg=${e?.errMsg}"
                )
            },
            api = {
                val pay_channel =
                    if ("F0003" == ChannelUtils.getChannel()) "0" else if ("F0002" == ChannelUtils.getChannel()) "2" else ""
                ApiFactory.api.buyVip(viptype, pay_type, 1, pay_channel)
            },
            onSuccess = { datas: PayOrder? ->
                LogUtils.i(
                    "buyVip success, pay_type=$pay_type, cost=${System.currentTimeMillis() - startTime}ms"
                )
                buyVipBean.postValue(datas)}
        )
    }

    /**
     * 清空历史播放记录
     */
    fun clearHistory() {
        // Fire-and-forget: onSuccess is empty and no LiveData is touched, the same as in
        // saveStatistics, saveTraffic and sendCode.
        launchFlow(
            api = {  ApiFactory.api.historyClear() },
            onSuccess = { }
        )
    }

    /**
     * 查询订单
     */
    fun findOrder(orderId: String) {
        // The result is posted even when null, so observers must handle a missing order result.
        launchFlow(
            api = {  ApiFactory.api.findOrder(orderId) },
            onSuccess = { datas : FindOrderResult? ->
                findOrderBean.postValue(datas)
            }
        )
    }

    /**
     * 保存客户端统计信息
     */
    fun saveStatistics(
        pageName: String,
        eventName: String,
        eventContent: String,
        resourceName: String
    ) {
        // userId is passed as-is and may be null when UserBiz has no instance; action and resouce
        // are fixed at 1.
        launchFlow(
            api = {
                ApiFactory.api.statistics(
                    userId = UserBiz.getInstance()?.getUserId(),
                    action = 1,
                    pageName = pageName,
                    eventName = eventName,
                    eventContent = eventContent,
                    resourceName = resourceName,
                    resouce = 1
                )
            },
            onSuccess = { }
        )
    }

    /**
     * 流量统计
     */
    fun saveTraffic(size: Long) {
        launchFlow(
            api = { ApiFactory.api.traffic(size) },
            onSuccess = { }
        )
    }

    /**
     * 发送验证码
     */
    fun sendCode(phoneNumber: String) {
        launchFlow(
            api = { ApiFactory.api.sendCode(2, phoneNumber) },
            onSuccess = { }
        )
    }

    /**
     * 短信登录
     */
    fun smsLogin(request: LoginRequest) {
        launchFlow(
            api = { ApiFactory.api.login(request) },
            onSuccess = { data ->
                if (data != null) {
                    // Runs only for a non-null response; a null one changes nothing.
                    showToast("登录成功")
                    UserBiz.getInstance()?.saveUserInfo(GsonUtils.toJson(data))
                    // 同步登录接口返回的 vip/svip 到本地
                    MMKV.defaultMMKV().putInt("vip_count", data.vip_count)
                        .putInt("svip_count", data.svip_count)
                        .commit()
                    UserBiz.getInstance()?.realtimeVipCount()
                    // Only the SMS login sets this flag; temporaryLogin does not.
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true)
                    // Posted last so observers see the user after it has been persisted.
                    user.postValue(data)
                }
            },
            onComplete = { }
        )
    }

    /**
     * 临时账号登录
     */
    fun temporaryLogin() {
        // 防重：避免重复触发并发请求
        if (temporaryLoginInProgress) return
        // Set before any other step so a second call that arrives during the setup below is
        // already rejected.
        temporaryLoginInProgress = true

        // Clears any earlier error so observers do not show a stale message for the new attempt.
        temporaryLoginError.postValue(null)

        // UUID 为空时用去掉横线的随机 UUID 兜底
        val deviceNo =
            TelephoneUtil.getAppUuid().ifEmpty { UUID.randomUUID().toString().replace("-", "") }
        val ua = TelephoneUtil.getUa()
        val oaid = TelephoneUtil.getOaid()
        
        // 调试日志：打印最终入参
        LogUtils.e("=== temporaryLogin DEBUG === deviceNo='$deviceNo', ua='$ua', oaid='$oaid', privacyAgree=${PrivacyUtils.isAgree()}")

        // A null or blank errMsg falls back to the fixed retry text instead of posting an empty
        // message.
        launchFlow(
            onFailure = { e ->
                // 调试日志：记录网络层错误信息
                LogUtils.e("=== temporaryLogin ERROR === errCode=${e?.errCode}, errMsg=${e?.errMsg}")
                temporaryLoginError.postValue(e?.errMsg?.takeIf { it.isNotBlank() } ?: "连接失败，请重试")
            },
            api = {
                val res = ApiFactory.api.temporaryLogin(deviceNo, ua, oaid)
                // code 非 0 不拦截，但关键字段不完整则抛错提示重试
                if (res != null && res.isSuccess()) {
                    // The check runs only when the response reports success; a non-success
                    // response is returned unchanged.
                    val d = res.data
                    val ok = d != null && d.id > 0 && !d.token.isNullOrBlank()
                    // For example, id = 0 or a token of "  " makes ok false, so the api block
                    // throws instead of returning the response.
                    if (!ok) throw ApiException(ERROR.PARSE_ERROR.code, "登录信息不完整，请重试")
                }
                res
            },
            onSuccess = { data ->
                if (data != null) {
                    UserBiz.getInstance()?.saveUserInfo(GsonUtils.toJson(data))
                    // 临时登录也同步 vip/svip
                    MMKV.defaultMMKV().putInt("vip_count", data.vip_count)
                        .putInt("svip_count", data.svip_count)
                        .commit()
                    UserBiz.getInstance()?.realtimeVipCount()
                    // Unlike smsLogin and userInfo, the temporary login also refreshes the VIP
                    // LiveData held by UserBiz.
                    UserBiz.getInstance()?.refreshVipLiveData()
                    user.postValue(data)
                }
            },
            onComplete = {
                temporaryLoginInProgress = false
            }
        )
    }

    /**
     * 用户信息
     */
    fun userInfo() {
        launchFlow(
            api = { ApiFactory.api.userInfo() },
            onSuccess = { data ->
                if (data != null) {
                    // 更新用户信息 userInfoBean，同时保留原有的 token
                    val old = UserBiz.getInstance()?.getUserInfoFromMMKV()
                    // If no user is stored, old is null and the token is set to null before
                    // saving.
                    data.token = old?.token
                    UserBiz.getInstance()?.saveUserInfo(GsonUtils.toJson(data))

                    // 同步 MMKV
                    MMKV.defaultMMKV().putInt("vip_count", data.vip_count)
                        .putInt("svip_count", data.svip_count)
                        .commit()

                    // 实时刷新会员信息
                    UserBiz.getInstance()?.realtimeVipCount()

                    user.postValue(data)
                }
            }
        )
    }

}
