package com.example.provider

import com.example.provider.interceptor.ResponseDecryptInterceptor
import com.example.util.UrlConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the OkHttp client (the given interceptors, then the response decryption) and the Retrofit
 * instance for UrlConfig.baseUrl; a changed base URL gets a new Retrofit instance.
 */
object RetrofitFactory {

    private var client: OkHttpClient? = null
    private var retrofit: Retrofit? = null

    @JvmStatic
    @Synchronized
    fun init(debug: Boolean, vararg interceptors: Interceptor) {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        builder.addInterceptor(ResponseDecryptInterceptor())
        client = builder.build()
        retrofit = null
    }

    @JvmStatic
    @Synchronized
    fun <T> create(service: Class<T>): T {
        val baseUrl = UrlConfig.baseUrl
        var r = retrofit
        if (r == null || r.baseUrl().toString() != baseUrl) {
            if (client == null) init(false)
            r = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client!!)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            retrofit = r
        }
        return r!!.create(service)
    }
}
