/*
 * Fetches one tournament's details by id. Then, on the main dispatcher, it builds a handler from
 * the response and this view model and invokes it with the coroutine scope.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IndiggVm.fetchTournamentDetails(tournId: String) {
    val api = NetworkModule.provideIndiGgApi()
    val response = api.getTournamentDetails(
        tournamentId = tournId,
        apiKey = API_KEY,
        token = sessionCode
    )
    withContext(Dispatchers.Main) {
        TournamentDetailsResponseHandler(response, this@fetchTournamentDetails)(this)
    }
}
