/*
 * OkHttp callback for the config request, which reports back on the main thread. A network failure
 * posts GoConfigCallbackTask with code 1. A response has its "data" object parsed into a
 * ConfigResponse with Gson, and GoResultTask with code 1 is posted whether or not parsing worked.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import app.cyranix.callbacks.CallbackDispatcher

import com.nortalor.cyranix.models.ConfigResponse

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class GoConfigFetchCallback(baseUrl: String, val callback: CallbackDispatcher) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.message
        GoConfig.mainHandler.post(GoConfigCallbackTask(callback, 1))
    }

    override fun onResponse(call: Call, response: Response) {
        var config: ConfigResponse? = null
        try {
            // use closes the response even when reading the body throws.
            val raw = response.use { it.body?.string() }
            // A null body or a reply without a "data" object leaves config null. Text that is not
            // JSON throws and is caught below.
            val data = raw?.let { JSONObject(it).optJSONObject("data") }
            if (data != null) {
                GoConfig.logVersions(data)
                config = GoConfig.gson.fromJson(data.toString(), ConfigResponse::class.java)
            }
        } catch (e: Exception) {
            e.message
        }
        // Posted on every path, so the dispatcher always hears back on the main thread, with null
        // when the body, the JSON or the Gson mapping failed.
        GoConfig.mainHandler.post(GoResultTask(
                1, callback, config))
    }
}
