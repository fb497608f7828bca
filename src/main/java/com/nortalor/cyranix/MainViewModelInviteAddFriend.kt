package com.nortalor.cyranix

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.n_2

/**
 * Exactly one callback fires: invoke only for errorCode 0; other codes and thrown failures go to
 * onFailed.
 */
suspend fun MainViewModel.inviteAddFriend(
    request: n_2,
    callback: ResponseCallback,
) {
    repository.inviteAddFriend(request)
        .onSuccess { commonResponse: ApiResponse ->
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
