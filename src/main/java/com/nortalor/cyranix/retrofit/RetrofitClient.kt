/*
 * Holds one OkHttpClient with 30-second limits, shared by two ApiService instances that differ
 * only in their BuildConfig base URL. Each instance is built on its first .value access, and both
 * parse bodies with Gson.
 */
package com.nortalor.cyranix.retrofit

import com.nortalor.cyranix.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    private val httpClient: OkHttpClient =
        OkHttpClient.Builder().apply {
            this.connectTimeout(30, TimeUnit.SECONDS)
            this.readTimeout(30, TimeUnit.SECONDS)
            // callTimeout caps the whole call, so connecting plus reading together still fail
            // after 30 seconds.
            this.callTimeout(30, TimeUnit.SECONDS)
            this.retryOnConnectionFailure(true)
        }.build()

    val primaryApiService: Lazy<ApiService> = lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_ENDPOINT)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    val secondaryApiService: Lazy<ApiService> = lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_ENDPOINT_2)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
