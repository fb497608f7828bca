/*
 * Sends the same session request as fetchSessionData but never publishes anything to
 * sessionLiveData. On a 201 whose body has a token, it only saves the session params and sets the
 * debug flag, saving first, which is the reverse of fetchSessionData's order. Callers therefore
 * get no success or error signal from this call.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.request.body.MetadataVm
import com.nortalor.cyranix.indigg.data.models.api.request.body.SessionRequestBody
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionResponse
import com.nortalor.cyranix.utils.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IndiggVm.fetchSessionDataEveryTime(code: String, referralCode: String, context: String?) {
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
        // On failure nothing is saved or published, and only the analytics event with the status
        // code records it.
        if (responseCode == 201 && responseData != null && responseData.token != null) {
            saveSessionParams(responseData)
            CyraNixApp.isDebugMode = true
            AnalyticsHelper.logEvent("kcashapi1_" + response.raw().code)
        } else {
             AnalyticsHelper.logEvent("kcashapi1_" + response.raw().code)
        }
    }
}
