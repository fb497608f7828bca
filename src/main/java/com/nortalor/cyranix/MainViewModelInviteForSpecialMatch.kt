/*
 * Submits a special-match invitation via the repository and routes the outcome to the callback:
 * errorCode 0 goes to invoke, anything else to onFailed.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.inviteForSpecialMatch(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>,
) {
    repository.inviteForSpecialMatch(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                callback.invoke(commonResponse)
            } else {
                // Server-side rejections and thrown failures both end in onFailed, so the caller
                // cannot tell them apart by method.
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
