/*
 * Picks which lobby popup or logo state to post, based on the two wallet balances, the
 * tournament-check flag and the login flag. After that it asks the view model for the wallet
 * balance. A balance counts only when it is above zero, and null is treated as zero. The two HTTP
 * responses are read only on the logged-in, tournament-check, positive-kgen path, where the first
 * active tournament's uid is compared with the joined uids.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class LobbyBalanceStateHandler(
    private val kgenValue: Int?,
    private val kcoinsValue: Int?,
    private val checkTournamentFlag: Boolean,
    private val loggedInFlag: Boolean,
    private val activeTournamentsResponse: Response<List<ActiveTournament>>,
    private val vm: IndiggVm,
    private val joinedTournamentsResponse: Response<ArrayList<String>>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return invokeSuspend()
    }

    private fun invokeSuspend() {
        // Example: kgenValue null gives false, 0 gives false and 5 gives true; kcoins is derived
        // the same way.
        val kgen = (kgenValue ?: 0) > 0
        val kcoins = (kcoinsValue ?: 0) > 0
        val isLoggedIn = loggedInFlag
        val checkTournament = checkTournamentFlag

        when {
            // This splits the states into "some positive balance" and "no positive balance".
            kgen || kcoins -> {
                if (checkTournament) {
                    if (isLoggedIn) {
                        if (kgen) {
                            // A null active body, a null uid or a null joined body means nothing
                            // is posted on this path. getWalletBalance still runs afterwards.
                            activeTournamentsResponse.body()?.get(0)?.let { tournament ->
                                tournament.tournamentUid?.let { st1 ->
                                    joinedTournamentsResponse.body()?.let {
                                        // Not yet joined: the popup gets true, the active uid and
                                        // the first joined uid. For example, active "t2" with
                                        // joined ["t1"] passes "t1", and an empty joined list
                                        // passes "".
                                        if (!it.contains(st1)) {
                                            val lastJoinedTournament = if (it.size > 0) it[0] else ""
                                            vm.sessionLiveData.postValue(
                                                IndiggDataState.TournamentLobbyCashOnResumePopUpCallback(
                                                    true,
                                                    st1,
                                                    lastJoinedTournament,
                                                    kgen,
                                                    kcoins
                                                )
                                            )
                                        } else {
                                            // The active tournament is already among the joined
                                            // ones, so only the two balance flags are sent.
                                            vm.sessionLiveData.postValue(
                                                IndiggDataState.TournamentLobbyCashOnResumePopUpCallback(
                                                    kgen,
                                                    kcoins
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached only when kcoins is positive and kgen is not.
                            vm.sessionLiveData.postValue(
                                IndiggDataState.TournamentLobbyCashOnResumePopUpCallback(
                                    kgen,
                                    kcoins
                                )
                            )
                        }
                    } else {
                        // The user is not logged in but holds a positive balance, so the cash
                        // popup gets true.
                        vm.sessionLiveData.postValue(IndiggDataState.TournamentLobbyCashPopUpCallback(true))
                    }
                } else {
                    // Tournaments are not being checked, so only the logo is shown, with true
                    // because a balance exists.
                    vm.sessionLiveData.postValue(IndiggDataState.DisplayIndiggLogo(true))
                }
            }
            else -> {
                if (checkTournament) {
                    if (isLoggedIn) {
                        // Both flags are false here, since neither balance is positive.
                        vm.sessionLiveData.postValue(IndiggDataState.TournamentLobbyCashOnResumePopUpCallback(kgen, kcoins))
                    } else{
                        vm.sessionLiveData.postValue(IndiggDataState.TournamentLobbyCashPopUpCallback(false))
                    }
                } else{
                    vm.sessionLiveData.postValue(IndiggDataState.DisplayIndiggLogo(false))
                }
            }
        }
        // This runs after every branch, including the ones that post nothing.
        vm.getWalletBalance()
    }

}
