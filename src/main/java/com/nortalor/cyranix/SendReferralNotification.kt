package com.nortalor.cyranix

import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.google.gson.n_2

suspend fun MainViewModel.sendReferralNotification(
    request: n_2,
    callback: ResponseCallback
) {
    repository.sendReferralNotification(request)
        .onSuccess { response ->
            if (response.errorCode == 0) {
                callback.invoke(response)
            } else {
                // A returned response with a nonzero errorCode still fails, forwarding its message
                // to the callback.
                callback.onFailed(response.message)
            }
        }
        .onFailure {
            callback.onFailed(it.message)
        }
}
