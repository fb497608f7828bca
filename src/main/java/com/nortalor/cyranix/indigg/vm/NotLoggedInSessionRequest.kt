/*
 * Creates a session for a user who is not logged in. It builds the request body from the two
 * constructor values and posts it with the shared API key. It then hands the response to
 * NotLoggedInSessionResponseHandler.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.request.body.SessionRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NotLoggedInSessionRequest(
    private val firstValue: String,
    private val secondValue: String,
    private val viewModel: IndiggVm
) {
    suspend fun run() {
        val sessionRequestBody = SessionRequestBody(
            firstValue,
            secondValue,
            "9.7.32"
        )
        val indiggApi = NetworkModule.provideIndiGgApi()
        val response = indiggApi.createSession(
            API_KEY,
            sessionRequestBody
        )
        // The handler runs on the main dispatcher, so all of its view model calls happen on the
        // main thread.
        withContext(Dispatchers.Main) {
            NotLoggedInSessionResponseHandler(response, viewModel).handle()
        }
    }
}
