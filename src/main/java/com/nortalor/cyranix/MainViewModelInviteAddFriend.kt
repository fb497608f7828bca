/*
 * Forwards a friend-invite request to the repository and reports the outcome to the callback,
 * calling invoke for a good reply and onFailed otherwise.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.JsonObject

suspend fun MainViewModel.inviteAddFriend(
    request: JsonObject,
    callback: ResponseCallback<ApiResponse<Unit>>,
) {
    repository.inviteAddFriend(request)
        .onSuccess { commonResponse: ApiResponse<Unit> ->
            if (commonResponse.errorCode == 0) {
                // Only errorCode 0 counts as success, and the whole ApiResponse is handed back
                // unchanged.
                callback.invoke(commonResponse)
            } else {
                callback.onFailed(commonResponse.message)
            }
        }
        .onFailure { e ->
            callback.onFailed(e.message)
        }
}
