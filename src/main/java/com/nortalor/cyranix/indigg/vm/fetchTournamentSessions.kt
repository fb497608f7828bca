/*
 * Fetches the tournament session strings and returns the raw Retrofit response; the caller checks
 * the status and body.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import retrofit2.Response

suspend fun IndiggVm.fetchTournamentSessions(): Response<ArrayList<String>> {
    val api = NetworkModule.provideIndiGgApi()
    return api.getTournamentSessions(
        apiKey = API_KEY,
        token = sessionCode
    )
}
