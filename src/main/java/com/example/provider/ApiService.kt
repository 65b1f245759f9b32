/*
 * Declares each server endpoint as a suspend Retrofit call whose payload comes wrapped in
 * BaseResponse. GET calls send their arguments as query parameters, and @FormUrlEncoded POSTs send
 * them as form fields. Login instead sends a LoginRequest object as the body. MainViewModel and
 * GameFragment make these calls inside launchFlow.
 */
package com.example.provider

import com.example.data.BannerData
import com.example.data.CateDataBean
import com.example.data.HistoryBean
import com.example.data.LoginRequest
import com.example.data.OnlineConfigBean
import com.example.data.UserInfoBean
import com.example.data.VipInfoBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.FindOrderResult
import unnamed.PayOrder

/**
 * The app's server, reached through [ApiFactory.api]. Paths are relative to UrlConfig.baseUrl.
 */
interface ApiService {

    @GET("api/config/online")
    suspend fun getOnlineConfig(): BaseResponse<OnlineConfigBean>

    @FormUrlEncoded
    @POST("api/user/temporaryLogin")
    suspend fun temporaryLogin(
        @Field("device_no") deviceNo: String,
        @Field("ua") ua: String,
        @Field("oaid") oaid: String
    ): BaseResponse<UserInfoBean>

    @POST("api/user/login")
    suspend fun login(@Body request: LoginRequest): BaseResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("api/sms/send")
    suspend fun sendCode(@Field("type") type: Int, @Field("phone") phone: String): BaseResponse<Any?>

    @GET("api/user/info")
    suspend fun userInfo(): BaseResponse<UserInfoBean>

    @GET("api/vip/list")
    suspend fun getVipList(
        @Query("user_id") userId: String,
        @Query("type") type: Int,
        @Query("pf_type") pfType: String
    ): BaseResponse<List<VipInfoBean>>

    @FormUrlEncoded
    @POST("api/vip/buy")
    suspend fun buyVip(
        @Field("viptype") viptype: Int,
        @Field("pay_type") pay_type: Int,
        @Field("num") num: Int,
        @Field("pay_channel") pay_channel: String
    ): BaseResponse<PayOrder>

    /**
     * The Kotlin parameter is named orderId, but the query key sent is order_no.
     */
    @GET("api/order/find")
    suspend fun findOrder(@Query("order_no") orderId: String): BaseResponse<FindOrderResult>

    @POST("api/history/clear")
    suspend fun historyClear(): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/statistics")
    suspend fun statistics(
        @Field("user_id") userId: String?,
        @Field("action") action: Int,
        @Field("page_name") pageName: String,
        @Field("event_name") eventName: String,
        @Field("event_content") eventContent: String,
        @Field("resource_name") resourceName: String,
        @Field("resouce") resouce: Int
    ): BaseResponse<Any?>

    /**
     * The Long size is sent as its decimal text in the form.
     */
    @FormUrlEncoded
    @POST("api/traffic")
    suspend fun traffic(@Field("size") size: Long): BaseResponse<Any?>

    /**
     * Both the list and its items may be null; GameFragment drops the nulls before showing them.
     */
    @GET("api/resource/cateHot")
    suspend fun getCateHot(@Query("cate_id") id: Int): BaseResponse<List<HistoryBean?>?>

    @GET("api/resource/info")
    suspend fun getResourceInfo(@Query("resource_id") resourceId: String): BaseResponse<HistoryBean>

    @GET("api/resource/transfer")
    suspend fun getTransfer(): BaseResponse<List<HistoryBean>>

    @GET("api/resource/slideShow")
    suspend fun getSlideShow(): BaseResponse<List<BannerData>>

    /**
     * The Boolean is sent as the text true or false.
     */
    @GET("api/resource/moduleCategory")
    suspend fun getModuleCategory(
        @Query("type") type: Int,
        @Query("is_safe") isSafe: Boolean
    ): BaseResponse<List<CateDataBean>>

    @GET("api/resource/businessCate")
    suspend fun getBusinessCate(): BaseResponse<List<HistoryBean>>

    @GET("api/resource/mod")
    suspend fun getMod(): BaseResponse<HistoryBean>

    @GET("api/resource/recommend")
    suspend fun getRecommend(
        @Query("id") id: Int,
        @Query("name") name: String,
        @Query("type") type: String
    ): BaseResponse<List<HistoryBean>>

    /**
     * All seven fields are non-null Strings and all are sent each time; the type value chooses how
     * the lookup works, as MainViewModel.getDownlink describes.
     */
    @FormUrlEncoded
    @POST("api/resource/downlink")
    suspend fun getDownlink(
        @Field("type") type: String,
        @Field("address") address: String,
        @Field("name") name: String,
        @Field("logo") logo: String,
        @Field("date") date: String,
        @Field("id") id: String,
        @Field("source_id") sourceId: String
    ): BaseResponse<HistoryBean>

    /**
     * MainViewModel posts the returned page only when it is non-null.
     */
    @GET("api/history/list")
    suspend fun getHistory(@Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<List<HistoryBean>>

    @FormUrlEncoded
    @POST("api/history/saveDownInfo")
    suspend fun saveDownInfo(@Field("id") id: Int, @Field("state") state: Int): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/history/del")
    suspend fun delHistoryRecord(@Field("user_id") userId: String, @Field("id") id: Int): BaseResponse<Any?>

    /**
     * Despite the get prefix, this is a form POST that submits the user id, phone, order number,
     * content and type.
     */
    @FormUrlEncoded
    @POST("api/consult/submit")
    suspend fun getSubmitConsult(
        @Field("user_id") userId: String,
        @Field("phone") phone: String,
        @Field("order_no") orderNo: String,
        @Field("content") content: String,
        @Field("type") type: Int
    ): BaseResponse<Any?>
}
