/*
 * Interprets the create-session response. Only a 201 with a non-null body carrying a token counts
 * as success: it stores the session, sets the app's debug flag, checks the kcash dialog and starts
 * the live match load. Any other outcome posts an ApiError state.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionResponse
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.utils.AnalyticsHelper
import retrofit2.Response

internal class NotLoggedInSessionResponseHandler(
    private val response: Response<*>,
    private val viewModel: IndiggVm
) {
    fun handle() {
        val sessionResponse = response.body() as SessionResponse?
        val raw = response.raw()
        if (raw.code == 201 && sessionResponse != null && sessionResponse.token != null) {
            viewModel.saveSessionParams(sessionResponse)
            CyraNixApp.isDebugMode = true
            viewModel.validateKcashDialogDisplay()
            viewModel.liveMatchAsync()
            // Both branches log the same event name suffixed with the status code, for example
            // kcashapi1_201 on success or kcashapi1_500 on failure.
            AnalyticsHelper.logEvent("kcashapi1_${raw.code}")
        } else {
            viewModel.sessionLiveData.postValue(
                IndiggDataState.ApiError("Invalid response code")
            )
            AnalyticsHelper.logEvent("kcashapi1_${raw.code}")
        }
    }
}
