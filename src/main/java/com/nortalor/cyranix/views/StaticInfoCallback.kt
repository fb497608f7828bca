/*
 * Ends a static-info logging request in LoggerStorage. Both outcomes clear the in-progress flag.
 * Only a response with errorCode 0 sets the logged status to 2 and clears any stored referrer.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.utils.logger.LoggerStorage

internal class StaticInfoCallback : ResponseCallback<ApiResponse<Unit>> {
    override fun onFailed(error: String?) {
        LoggerStorage.getInstance().staticInfoLoggingInProgress = false
    }

    override fun invoke(response: ApiResponse<Unit>?) {
        //On successful logging update the static info logged status
        LoggerStorage.getInstance().staticInfoLoggingInProgress = false
        try {
            // A null response throws here and is only logged, like any other exception, leaving
            // the status unchanged.
            if (response!!.errorCode
                == 0
            ) {
                LoggerStorage.getInstance().setStaticInfoLoggedStatus(2)
                if (LoggerStorage.getInstance().referrer != null) {
                    LoggerStorage.getInstance().referrer = null
                }
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
    }
}
