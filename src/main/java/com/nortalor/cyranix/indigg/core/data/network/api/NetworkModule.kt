/*
 * Builds once, on first use of the object, the Retrofit instances behind IndiGgApi and
 * IndiggAnalyticsApi, with Gson conversion.
 */
package com.nortalor.cyranix.indigg.core.data.network.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import com.nortalor.cyranix.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    val platformRetrofit: Retrofit
    val analyticsRetrofit: Retrofit

    init {
        val logging = HttpLoggingInterceptor()

        // Both instances share this client and its connection pool; connect, read and write each
        // time out after 15 seconds.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        // Retrofit requires the base URL to end in '/', and the relative endpoint paths are
        // appended after it.
        platformRetrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.INDIGG_BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        Retrofit.Builder()
            .baseUrl("https://tracker.indi.gg/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        analyticsRetrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.INDIGG_BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    /**
     * Each call returns a new proxy, but the Retrofit and client behind it are shared.
     */
    fun provideIndiGgApi(): IndiGgApi = platformRetrofit.create(IndiGgApi::class.java)
    fun provideAnalyticsApi(): IndiggAnalyticsApi =
        analyticsRetrofit.create(IndiggAnalyticsApi::class.java)
}
