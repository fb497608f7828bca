/*
 * Waits three seconds, ignoring its 500 ms ticks, then asks the Indigg view model for rewards
 * leaderboard data of the tournament uid given at construction.
 */
package com.nortalor.cyranix.views.main

import android.os.CountDownTimer

import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState

internal class RewardsLeaderboardTimer(
    private val fragment: LobbyFragment,
    private val tournamentUid: String
) : CountDownTimer(3000, 500) {
    override fun onFinish() {
        fragment.indiggViewModel!!
            .onEvent(
                IndiggOnEventState
                    .InitiateRewardsLeaderboardData(tournamentUid)
            )
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
