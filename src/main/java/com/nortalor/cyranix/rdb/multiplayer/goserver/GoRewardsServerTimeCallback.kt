/*
 * OkHttp callback that reads the server time from the "ms" field and reports it to a
 * ServerTimeCallback on the main thread. A network failure posts RewardsCallbackTask with code 1,
 * and a response posts DeferredCallback with the millis.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeCallback

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class GoRewardsServerTimeCallback(val syncer: ServerTimeCallback) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        GoRewards.mainHandler.post(RewardsCallbackTask(syncer, 1))
    }

    override fun onResponse(call: Call, response: Response) {
        // 0 is also what optLong returns for a missing "ms", so the receiver cannot tell a parse
        // failure from a reply that lacks the field.
        var serverMillis = 0L
        try {
            val raw = response.use { it.body?.string() }
            if (raw != null) serverMillis = JSONObject(raw).optLong("ms", 0L)
        } catch (e: Exception) {
            // Keep 0 when the response can't be read or parsed.
        }
        GoRewards.mainHandler.post(DeferredCallback(syncer, serverMillis, 1))
    }
}
