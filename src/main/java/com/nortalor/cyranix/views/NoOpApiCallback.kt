/*
 * Response callback for an API call whose success and failure are both ignored.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback

internal class NoOpApiCallback : ResponseCallback<ApiResponse<Unit>> {
    override fun onFailed(error: String?) {}
    override fun invoke(response: ApiResponse<Unit>?) {}
}
