/*
 * Creates a session by posting the gamer code, the referral code as the device id, a fixed app
 * version and metadata built from the optional context string. The result is then judged on the
 * main dispatcher. Only a 201 with a body carrying a token counts as success: that publishes the
 * session state, sets the app debug flag and saves the session params. Anything else publishes an
 * API error, and the status code goes to analytics either way.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.request.body.MetadataVm
import com.nortalor.cyranix.indigg.data.models.api.request.body.SessionRequestBody
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionResponse
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.utils.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IndiggVm.fetchSessionData(code: String, referralCode: String, context: String?) {
    val metadata = MetadataVm(context)
    val sessionRequestBody = SessionRequestBody(
        appVersion = "9.7.32",
        deviceId = referralCode,
        gamer_id = code,
        metadata = metadata
    )
    val api = NetworkModule.provideIndiGgApi()
    val response = api.createSession(
        apiKey = API_KEY,
        body = sessionRequestBody
    )
    withContext(Dispatchers.Main) {
        val responseData = response.body() as SessionResponse?
        val responseCode = response.raw().code
        // A 200, or a 201 whose token is null, still falls into the error branch.
        if (responseCode == 201 && responseData != null && responseData.token != null) {
            sessionLiveData.value = IndiggDataState.SessionApiSuccess(responseData as SessionResponse)
            CyraNixApp.isDebugMode = true
            saveSessionParams(responseData)
            AnalyticsHelper.logEvent("kcashapi1_" + response.raw().code)
        } else {
            sessionLiveData.value = IndiggDataState.ApiError("Invalid response code")
            AnalyticsHelper.logEvent("kcashapi1_" + response.raw().code)
        }
    }
}
