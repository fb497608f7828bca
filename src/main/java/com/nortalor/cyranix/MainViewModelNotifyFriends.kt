/*
 * Sends a notify-friends request through the repository and funnels the result into the callback,
 * treating only errorCode 0 as success.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.notifyFriends(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>,
) {
    // A thrown failure and a nonzero code both end in onFailed. For a throw, the exception's
    // message is forwarded, and it can be null.
    repository.notifyFriends(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                callback.invoke(commonResponse)
            } else {
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
