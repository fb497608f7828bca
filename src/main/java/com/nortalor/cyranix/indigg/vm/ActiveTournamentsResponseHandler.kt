/*
 * Turns the active-tournaments and joined-tournaments responses into one state posted on the view
 * model's sessionLiveData. invoke passes control to invokeSuspend, which never suspends, so all
 * the work runs in the caller's coroutine. On a 200 response with a non-empty list, the first
 * tournament's entry fee and end time are saved to Storage, and the posted state depends on
 * whether that tournament's uid is among the joined uids. On a 200 response with an empty list, it
 * shows the first joined tournament's leaderboard, or else a toast and an ApiError.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.utils.FontCache
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * isTournamentAvailable is never read here; it is only passed into ActiveTournamentSuccess as it
 * came in.
 */
internal class ActiveTournamentsResponseHandler(
    private val vm: IndiggVm,
    private val activeTournamentsResponse: Response<List<ActiveTournament>>,
    private val joinedTournamentsResponse: Response<ArrayList<String>>,
    private val isTournamentAvailable: Boolean
): suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return invokeSuspend()
    }

    private fun invokeSuspend(): Unit? {
        val activeTournaments = activeTournamentsResponse.body()
        val code = activeTournamentsResponse.code()
        // A non-200 code or a null body skips everything below and posts ApiError. For example, a
        // 200 response with a null body ends up here.
        if (code == HttpURLConnection.HTTP_OK && activeTournaments != null) {
            println(activeTournaments)
            if(activeTournaments.isNotEmpty()){
                // The list was checked as non-empty just above, so first() has an element to
                // return here.
                val activeT = activeTournamentsResponse.body()?.let { it.first() } ?: return null
                val lastJoinedTournament = activeT.tournamentUid
                Storage.getInstance().setKGenEntryFee(activeT.buyInPrice.toString())
                Storage.getInstance().setKGenTournamentEnd(activeT.endsAtTimestamp.toString())
                // If the joined body or the tournament uid is null, no state is posted, but Unit
                // is still returned.
                joinedTournamentsResponse.body()?.let { cTournaments ->
                    lastJoinedTournament?.let { jT ->
                        val isTournamentAvailabile = isTournamentAvailable
                        // Worked cases with uid "t1": joined [] gives ActiveTournamentSuccess,
                        // joined ["t1"] gives DisplayLeaderBoard("t1"), and joined ["t0"] gives
                        // ActiveTournamentSuccess. An empty uid matches none of the branches, so
                        // nothing is posted.
                        if (cTournaments.size == 0 && jT.isNotEmpty()) {
                            vm.sessionLiveData.postValue(
                                IndiggDataState.ActiveTournamentSuccess(
                                    activeT,
                                    isTournamentAvailabile
                                )
                            )
                        } else if (jT.isNotEmpty() && cTournaments.contains(jT)) {
                            vm.sessionLiveData.postValue(IndiggDataState.DisplayLeaderBoard(jT))
                        } else if (jT.isNotEmpty() && !cTournaments.contains(jT)) {
                            vm.sessionLiveData.postValue(
                                IndiggDataState.ActiveTournamentSuccess(
                                    activeT,
                                    isTournamentAvailabile
                                )
                            )
                        }
                    }
                }
            }
            else {
                println("No active tournaments")
                //show the leaderboard of the first listed tournament, if any
                val isActiveTournaments = joinedTournamentsResponse.body()
                // With joined ["t3","t4"], the leaderboard for "t3" is shown.
                if (isActiveTournaments != null && isActiveTournaments.size > 0) {
                    vm.sessionLiveData.postValue(
                        IndiggDataState.DisplayLeaderBoard(
                            isActiveTournaments[0]
                        )
                    )
                } else {
                    // The toast reaches the user directly, and the ApiError still lets observers
                    // of sessionLiveData react.
                    vm.context
                    val customToast: FontCache.CustomToast = FontCache.CustomToast.getInstance()
                    customToast.message = "There are no active tournaments available"
                    customToast.show()
                    vm.sessionLiveData.postValue(IndiggDataState.ApiError("Invalid response code"))
                }
            }

        } else { //handle response code exceptions
            vm.sessionLiveData.postValue(IndiggDataState.ApiError("Invalid response code"))
        }
        // Each path through the checks ends here, including the paths that post nothing.
        return Unit
    }

}
