/*
 * Posts the tournament details body to vm.activeTournamentDetails only when the body is non-null
 * and its string form is not empty. In every other case nothing is posted, and invokeSuspend never
 * suspends.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.TournamentDetails
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class TournamentDetailsResponseHandler(
    private val response: Response<TournamentDetails>,
    private val vm: IndiggVm
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return invokeSuspend()
    }

    private fun invokeSuspend() {
        val data = response
        val body = data.body()
        if (body != null && body.toString() != "") {
            vm.activeTournamentDetails.postValue(data.body())
        }
    }

}
