/*
 * Sends a match invitation through the repository and reports the result to the callback, treating
 * a zero errorCode as success.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.inviteForMatch(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>,
) {
    repository.inviteForMatch(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                callback.invoke(commonResponse)
            } else {
                // A reply that did arrive but carries a nonzero errorCode still goes to onFailed,
                // with the server's own message.
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
