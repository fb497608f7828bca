package com.nortalor.cyranix.rdb.multiplayer.goserver

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Sends one go-server REST request once the user's id token is ready: address is the base URL,
 * url the path, path the HTTP method, method the JSON body and refresh the callback.
 */
class TaskContinuation(
    val address: Any?,
    val url: Any?,
    val path: Any?,
    val method: Any?,
    val refresh: Any?
) : OnCompleteListener<GetTokenResult> {

    /**
     * When there is no token, the callback is posted to the main handler with flag 0 and no
     * request is sent.
     */
    override fun onComplete(task: Task<GetTokenResult>) {
        val baseUrl = address as String
        val endpoint = url as String
        val httpMethod = path as String
        val body = method as JSONObject?
        val onResponse = refresh as (JSONObject?) -> Any?
        val result = if(task.isSuccessful) {
            task.result?.token
        }else null
        if(result==null) {
            GoRewards.mainHandler.post(GoRewardsCallbackTask(onResponse, 0))
            return
        }
        val request = Request.Builder().apply {
            url(baseUrl + endpoint)
            header("Authorization", "Bearer $result")
            // Only the exact string "GET" skips the body. Any other value takes the body branch,
            // and a null body is sent as "{}".
            if(httpMethod == "GET"){
                method("GET", null)
            }else{
                val json = (body ?: JSONObject()).toString()
                post(json.toRequestBody(GoRewards.jsonMediaType))
            }
        }.build()
        GoRewards.httpClient.newCall(request).enqueue(GoRewardsRequestCallback(endpoint,onResponse))
    }
}
