package com.nortalor.cyranix.views

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import payload.ResponsePayload

/**
 * Both success and failure are ignored.
 */
internal class NoOpApiCallback2 : ResponseCallback<ApiResponse<ResponsePayload>?> {
    override fun onFailed(error: String) {}
    override fun invoke(response: ApiResponse<ResponsePayload>?) {}
}
