/*
 * Authenticated HTTP helper for the game server's REST side. getBaseUrl derives an HTTP address
 * from the RemoteConfig server URL. request obtains a Firebase ID token and hands the rest of the
 * call to TaskContinuation, and results reach callers through tasks posted to mainHandler.
 * syncStats builds a compact stats body and skips the call when there is nothing to send.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import android.os.Handler
import android.os.Looper


import com.nortalor.cyranix.utils.RemoteConfig
import com.google.firebase.auth.FirebaseAuth

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import org.json.JSONObject

object GoRewards {
    @JvmField
    val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun hasServerUrl() = RemoteConfig.getServerUrl() != null

    /** The notification screen's name for hasServerUrl. */
    @JvmStatic
    fun isAvailable() = hasServerUrl()

    @JvmStatic
    fun getBaseUrl(): String? {
        var url = RemoteConfig.getServerUrl() ?: return null
        if (url.startsWith("wss://")) {
            url = "https://" + url.removePrefix("wss://")
        } else if (url.startsWith("ws://")) {
            url = "http://" + url.removePrefix("ws://")
        }
        return url.trimEnd('/')
    }

    @JvmStatic
    fun post(path: String?, body: JSONObject?, callback: (JSONObject?) -> Any?) {
        request("POST", path, body, callback)
    }

    /** Other screens' names for post and request. */
    @JvmStatic
    fun postRequest(path: String?, body: JSONObject?, callback: (JSONObject?) -> Any?) = post(path, body, callback)

    @JvmStatic
    fun sendRequest(method: String, path: String?, body: JSONObject?, callback: (JSONObject?) -> Any?) =
        request(method, path, body, callback)

    @JvmStatic
    fun request(method: String, path: String?, body: JSONObject?,
                callback: (JSONObject?) -> Any?) {
        val baseUrl = getBaseUrl()
        val user = FirebaseAuth.getInstance().currentUser
        // A missing URL or no signed-in user makes no network call. GoRewardsCallbackTask with
        // code 1 is posted to the main thread instead.
        if (baseUrl == null || user == null) {
            mainHandler.post(GoRewardsCallbackTask(callback, 1))
            return
        }
        // getIdToken(false) does not force a refresh, so Firebase returns its cached token while
        // it is still valid.
        user.getIdToken(false).addOnCompleteListener(
                TaskContinuation(baseUrl, path, method, body, callback))
    }

    @JvmStatic
    fun syncStats(wins: Int, coinsDelta: Long, rank: Int, score: Int, bid: Int, tricks: Int) {
        val body = JSONObject()
        // wins and coinsDelta are sent only when positive, so zero or negative values are simply
        // omitted.
        if (wins > 0) body.put("l", wins)
        if (coinsDelta > 0) body.put("x", coinsDelta)
        // A negative rank omits the whole competition block. Otherwise negative score, bid and
        // tricks are clamped to 0; for example, rank 2 and score -3 send cp 2 and cw 0.
        if (rank >= 0) {
            body.put("comp", true)
            body.put("cp", rank)
            body.put("cw", if (score < 0) 0 else score)
            body.put("cs", if (bid < 0) 0 else bid)
            body.put("cb", if (tricks < 0) 0 else tricks)
        }
        // With wins 0, coinsDelta 0 and rank -1, the body is empty and no request is made.
        if (body.length() == 0) return
        // The reply is ignored; the callback does nothing.
        post("/v1/stats/sync", body) {}
    }
}
