/*
 * Gson model of ad configuration: login and email-binding day flags, a pay-page ad id, and two
 * ad-network settings that share the ToponBean shape.
 */
package com.example.data

import com.google.gson.annotations.SerializedName

class AdInfoBean(
    @SerializedName("day_login") val dayLogin: Int,//那天需要登录
    @SerializedName("need_bind_email") val needBindEmail: Int,//那天需要绑定邮箱
    @SerializedName("day_login_force") val dayLoginForce: Int,//那天需要登录（强制）
    @SerializedName("need_bind_email_force") val needBindEmailForce: Int,//那天需要绑定邮箱（强制）
    val pay_page_id: String?,//支付页广告id
    var topon: ToponBean? = null,//TOPON广告信息
    var gromore:  ToponBean? = null,
    var is_show: Int = 0
) {
    // Topon 的默认配置
    class ToponBean {
        /**
         * Gson creates ToponBean through its no-arg constructor, so these placeholder ids remain
         * whenever the JSON omits a key.
         */
        var app_id: String = "YOUR_APP_ID"//TOPON广告 APP ID
        var appkey: String? = null
        var splashAId: String? = "YOUR_SPLASH_AD_ID"//开屏广告ID
        var interstitialAdId: String = "YOUR_INTERSTITIAL_AD_ID"//插屏广告ID
        var bannerAdId: String? = "YOUR_BANNER_AD_ID"//横幅广告ID
        var bannerAdIdTwo: String? = "YOUR_BANNER_AD_ID"//横幅广告ID
        var rewardedAdId: String? = null//激励广告ID
        var drawAdId: String? = null
    }
}
