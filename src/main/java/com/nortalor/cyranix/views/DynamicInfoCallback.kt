/*
 * Ends a dynamic-info logging request in LoggerStorage. Both outcomes clear the in-progress flag.
 * Only success also clears the status-changed flag, so after a failure the change stays marked.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.utils.logger.LoggerStorage

internal class DynamicInfoCallback : ResponseCallback<ApiResponse<Unit>> {
    override fun onFailed(error: String?) {
        LoggerStorage.getInstance().dynamicInfoLoggingInProgress = false
    }

    override fun invoke(response: ApiResponse<Unit>?) {
        LoggerStorage.getInstance().setDynamicInfoStatusChanged(false)
        LoggerStorage.getInstance().dynamicInfoLoggingInProgress = false
    }
}
