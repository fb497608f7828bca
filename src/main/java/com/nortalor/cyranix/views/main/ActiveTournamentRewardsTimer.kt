/*
 * Waits three seconds, ignoring its 500 ms ticks, then asks the Indigg view model to load rewards
 * leaderboard data for the active tournament id held in Storage.
 */
package com.nortalor.cyranix.views.main

import android.os.CountDownTimer

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState

internal class ActiveTournamentRewardsTimer(
    private val fragment: LobbyFragment
) : CountDownTimer(3000, 500) {
    override fun onFinish() {
        // An empty stored id skips the request.
        if (Storage.getInstance().activeTournamentId != "") {
            fragment.indiggViewModel!!
                .onEvent(
                    IndiggOnEventState
                        .InitiateRewardsLeaderboardData(Storage.getInstance().activeTournamentId)
                )
        }
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
