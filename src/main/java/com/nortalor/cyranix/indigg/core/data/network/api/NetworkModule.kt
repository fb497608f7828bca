package com.nortalor.cyranix.indigg.core.data.network.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import y6.a_2

import yo.p0_2
import yo.q0_2

object NetworkModule {

    val platformRetrofit: q0_2
    val analyticsRetrofit: q0_2

    /**
     * Runs once, on first access of NetworkModule; every instance built below shares this one
     * httpClient.
     */
    init {
        val logging = HttpLoggingInterceptor()

        val httpClient = OkHttpClient.Builder()
            .a(logging)
            .b(15, TimeUnit.SECONDS)
            .c(15, TimeUnit.SECONDS)
            .d(15, TimeUnit.SECONDS)
            .a(
            a_2()

        ).build()

        platformRetrofit = p0_2()
            .b("https://prod-platform-protocols.kgen.io/")
            .a(httpClient)
            .a(zo.a_2.c())
            .c()

        p0_2()
            .b("https://tracker.indi.gg/")
            .a(httpClient)
            .a(zo.a_2.c())
            .c()

        // Same base URL as platformRetrofit; only the interface created from it differs.
        analyticsRetrofit = p0_2()
            .b("https://prod-platform-protocols.kgen.io/")
            .a(httpClient)
            .a(zo.a_2.c())
            .c()
    }


    fun provideIndiGgApi(): IndiGgApi = platformRetrofit.b(IndiGgApi::class.java)
    fun provideAnalyticsApi(): IndiggAnalyticsApi =
        analyticsRetrofit.b(IndiggAnalyticsApi::class.java)
}
