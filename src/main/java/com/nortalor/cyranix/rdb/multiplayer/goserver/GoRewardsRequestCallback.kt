/*
 * OkHttp callback for GoRewards requests. A network failure posts GoRewardsCallbackTask with code
 * 2. Otherwise the body is parsed as a JSONObject, and GoResultTask with code 2 delivers it on the
 * main thread. The HTTP status is not checked, so a JSON error body is delivered like any other,
 * and an unreadable or non-JSON body arrives as null.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class GoRewardsRequestCallback(
        url: String, val callback: (JSONObject?) -> Any?) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.message
        GoRewards.mainHandler.post(GoRewardsCallbackTask(callback, 2))
    }

    override fun onResponse(call: Call, response: Response) {
        var result: JSONObject? = null
        val raw = try { response.body?.string() } catch (e: IOException) { null }
        // Closed after reading on every path, including when the read itself failed.
        response.close()
        if (raw != null) {
            try {
                result = JSONObject(raw)
            } catch (e: Exception) {
                // Not JSON: deliver null.
            }
        }
        GoRewards.mainHandler.post(GoResultTask(
                2, callback, result))
    }
}
