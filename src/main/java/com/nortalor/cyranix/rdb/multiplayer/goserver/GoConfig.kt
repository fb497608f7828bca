/*
 * Shared tools for fetching the server config: an HTTP client with a 10 s connect and 15 s read
 * timeout, a main-thread handler, Gson and the JSON media type. logVersions walks the config's
 * top-level mode keys.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import org.json.JSONObject

// Server-issued game config.
object GoConfig {

    val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

    val mainHandler = Handler(Looper.getMainLooper())
    val gson = Gson()
    val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    // Collects the config version of each mode.
    fun logVersions(data: JSONObject) {
        val sb = StringBuilder()
        val keys = data.keys()
        while (keys.hasNext()) {
            val modeKey = keys.next()
            val mode = data.optJSONObject(modeKey)
            // A mode whose value is not an object, or has no cnf_version, shows as -1. For
            // example, {"a":{"cnf_version":3},"b":5} builds "a(v3) b(v-1)".
            val v = mode?.optInt("cnf_version", -1) ?: -1
            sb.append(modeKey).append("(v").append(v).append(") ")
        }
        sb.toString().trim()
    }
}
