package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback

/**
 * Handles response after sending special match invite.
 */
class SpecialMatchInviteCallback : ResponseCallback<ApiResponse<Unit>> {
    override fun onFailed(msg: String?) {}
    /**
     * The response is not inspected; both outcomes are ignored.
     */
    override fun invoke(data: ApiResponse<Unit>?) {
    }
}
