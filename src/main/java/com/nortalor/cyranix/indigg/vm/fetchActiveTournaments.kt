/*
 * Fetches active tournaments and returns the raw Retrofit response, so the caller must check the
 * status and body itself.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import retrofit2.Response

suspend fun IndiggVm.fetchActiveTournaments(): Response<List<ActiveTournament>> {
    val api = NetworkModule.provideIndiGgApi()
    return api.getActiveTournaments(
        apiKey = API_KEY,
        token = sessionCode
    )
}
