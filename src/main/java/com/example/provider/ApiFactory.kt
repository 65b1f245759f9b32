package com.example.provider

/**
 * Hands out the [ApiService]; reached as `ApiFactory.api` and as `ApiFactory.getApi()`.
 */
object ApiFactory {

    @get:JvmName("api")
    val api: ApiService
        get() = RetrofitFactory.create(ApiService::class.java)

    @JvmStatic
    fun getApi(): ApiService = api
}
