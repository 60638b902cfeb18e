/*
 * Builds one shared network stack, where an OkHttp client with 90-second connect and read
 * timeouts, connection retry and a RequestInterceptor on every call feeds one Retrofit instance.
 * The ApiService proxy is made from that Retrofit on first use and reused after that.
 */
package com.talrilor.kivihealth.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import remote.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    private const val baseUrl = "https://api.service.example/"
    /**
     * Lenient parsing accepts slightly malformed JSON, and serializeNulls writes null fields out
     * as explicit nulls instead of dropping them.
     */
    private val gson: Gson = GsonBuilder().setLenient().serializeNulls().create()
    private var requestInterceptor: RequestInterceptor = RequestInterceptor()

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(90, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(requestInterceptor)
        .build()

    @JvmStatic
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
