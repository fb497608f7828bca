/*
 * Sends a rewarded-event log through the repository and reports back to a callback that may be
 * absent.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.logRewardedEvent(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>?,
) {
    // With a null callback the request still runs, but its outcome is silently dropped, whether it
    // succeeds or fails.
    repository.logRewardedEvent(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                callback?.invoke(commonResponse)
            } else {
                callback?.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback?.onFailed(e.message)
        }
}
