/*
 * Another response callback that ignores both success and failure of an API call.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback

internal class NoOpApiCallback2 : ResponseCallback<ApiResponse<Unit>> {
    override fun onFailed(error: String?) {}
    override fun invoke(response: ApiResponse<Unit>?) {}
}
