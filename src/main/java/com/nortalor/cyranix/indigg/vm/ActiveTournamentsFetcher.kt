/*
 * Fetches active tournaments, authenticating with the shared API key and the view model's session
 * code.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import retrofit2.Response

internal class ActiveTournamentsFetcher(
    private val viewModel: IndiggVm
) {
    /**
     * Returns the untyped Retrofit response, so callers must check the status and cast the body.
     */
    suspend operator fun invoke(): Response<*> {
        val indiggApi = NetworkModule.provideIndiGgApi()
        val accessToken = viewModel.sessionCode
        return indiggApi.getActiveTournaments(
            API_KEY,
            accessToken
        )
    }
}
