/*
 * Keeps the signed-in user's record as a JSON string in the default MMKV store under "USER_INFO"
 * and answers questions about it. Each getter reads and parses that string again with Gson on
 * every call, so a value written by saveUserInfo is seen by the very next read. Two LiveData
 * fields hold the VIP flag and VIP count for observers. They change only when refreshVipLiveData
 * or realtimeVipCount is called, not when saveUserInfo stores new data. One shared instance is
 * reached through the companion object.
 */
package com.example.download.plugin.biz

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.example.data.UserInfoBean
import com.example.util.ChannelUtils
import com.tencent.mmkv.MMKV

class UserBiz {
    companion object {

        @JvmField
        val instance: UserBiz = UserBiz()

        /**
         * The one shared instance, also reached as the field instance.
         */
        fun getInstance(): UserBiz = instance
    }

    // Property forms of the getters below, for the callers that read them as properties.
    val token: String @JvmName("token") get() = getToken()
    val userId: String @JvmName("userId") get() = getUserId()
    val userSVIP: Boolean @JvmName("userSVIP") get() = getUserSVIP()
    val userVipState: Boolean @JvmName("userVipState") get() = getUserVipState()
    val userInfoFromMMKV: UserInfoBean? @JvmName("userInfoFromMMKV") get() = getUserInfoFromMMKV()

    /**
     * Starts as false and is written here only by refreshVipLiveData, so observers see false until
     * that first runs.
     */
    @get:JvmName("liveVipState")
    val liveVipState = MutableLiveData<Boolean>(false)
    fun getLiveVipState(): LiveData<Boolean> {
        return liveVipState
    }

    /**
     * Private and mutable, exposed read-only through getLiveVipCount; it stays 0 until
     * realtimeVipCount runs.
     */
    private val liveVipCount = MutableLiveData<Int>(0)

    fun getLiveVipCount(): LiveData<Int> {
        return liveVipCount
    }

    /**
     * Gives the token only for a parsed record whose id is above 0; a missing record, an id of 0
     * or less, or a null token all give "".
     */
    fun getToken(): String {
        val userinfo = MMKV.defaultMMKV().decodeString("USER_INFO", "")
        if (!TextUtils.isEmpty(userinfo)) {
            val userInfoBean: UserInfoBean? = GsonUtils.fromJson(userinfo, UserInfoBean::class.java)
            userInfoBean?.let {
                if (userInfoBean.id > 0) {
                    return userInfoBean.token ?: ""
                }
            }
        }
        return ""
    }

    /**
     * Has no id > 0 check, unlike getToken: a stored record with id 0 gives "0", not "".
     */
    fun getUserId(): String {
        val userinfo = MMKV.defaultMMKV().decodeString("USER_INFO", "")
        if (!TextUtils.isEmpty(userinfo)) {
            val userInfoBean: UserInfoBean? = GsonUtils.fromJson(userinfo, UserInfoBean::class.java)
            userInfoBean?.let {
                return userInfoBean.id.toString()
            }
        }
        return ""
    }

    /**
     * True only for vip_level exactly 4, so level 3 gives false here while getUserVipState, which
     * accepts any level above 0, gives true.
     */
    fun getUserSVIP(): Boolean {
        val userinfo = MMKV.defaultMMKV().decodeString("USER_INFO", "")
        if (!TextUtils.isEmpty(userinfo)) {
            val userInfoBean: UserInfoBean? = GsonUtils.fromJson(userinfo, UserInfoBean::class.java)
            userInfoBean?.let {
                return userInfoBean.vip_level == 4
            }
        }
        return false

    }

    /**
     * Returns null when nothing is stored or the id is not positive, so a non-null result means a
     * record with a positive id.
     */
    fun getUserInfoFromMMKV(): UserInfoBean? {
        val userinfo = MMKV.defaultMMKV().decodeString("USER_INFO", "")
        if (!TextUtils.isEmpty(userinfo)) {
            val userInfoBean: UserInfoBean? = GsonUtils.fromJson(userinfo, UserInfoBean::class.java)
            userInfoBean?.let {
                if (userInfoBean.id > 0) {
                    return userInfoBean
                }
            }
        }
        return null
    }

    /**
     * The default argument is evaluated on each call and rereads MMKV; a caller that already holds
     * the bean can pass it to skip that. It returns 0 when there is no valid user.
     */
    fun getTotalHighSpeedBytes(userInfoBean: UserInfoBean? = getUserInfoFromMMKV()): Long {
        return userInfoBean?.let { HighSpeedQuota.totalBytes(it, ChannelUtils.getChannel()) } ?: 0L
    }

    fun getUserVipState(): Boolean {
        val userinfo = MMKV.defaultMMKV().decodeString("USER_INFO", "")
        if (!TextUtils.isEmpty(userinfo)) {
            val userInfoBean: UserInfoBean? = GsonUtils.fromJson(userinfo, UserInfoBean::class.java)
            userInfoBean?.let {
                return userInfoBean.vip_level > 0
            }
        }
        return false

    }

    /**
     * Stores the string as given, without parsing it; it does not touch either LiveData, so
     * callers need refreshVipLiveData to update observers.
     */
    fun saveUserInfo(userinfo: String) {
        MMKV.defaultMMKV().encode("USER_INFO", userinfo)
    }


    /**
     * Reads "vip_count", a key this class never writes, and pushes it into liveVipCount. Setting
     * value must happen on the main thread.
     */
    fun realtimeVipCount(): Int {
        val vip = MMKV.defaultMMKV().getInt("vip_count", 0)
        liveVipCount.value = vip
        return vip
    }

    /**
     * Recomputes the flag from the stored record, where vip_level > 0 means VIP. Like
     * realtimeVipCount, it sets value and so must run on the main thread.
     */
    fun refreshVipLiveData() {
        val userVipState = getUserVipState()
        liveVipState.value = userVipState
    }
}
