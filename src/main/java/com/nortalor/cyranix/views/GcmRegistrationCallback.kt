/*
 * Records in Storage whether GCM ID registration succeeded. Any response, whatever its content,
 * counts as success, and a failure stores false.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback

internal class GcmRegistrationCallback : ResponseCallback<ApiResponse<Unit>> {
    override fun onFailed(error: String?) {
        Storage.getInstance().setGcmIdRegistered(false)
    }

    override fun invoke(response: ApiResponse<Unit>?) {
        Storage.getInstance().setGcmIdRegistered(true)
    }
}
