/*
 * Packages a rank, user name and leaderboard list that were worked out elsewhere into one
 * RewardsLeaderboardData state, and posts it to the view model's sessionLiveData without sorting
 * or checking them.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState

class RewardsLeaderboardUpdate(
    private val vm: IndiggVm,
    private val rank: Int,
    private val leaderboard: List<LeaderBoardUserData>,
    private val userName: String
) {

    fun update() {
        vm.sessionLiveData.postValue(IndiggDataState.RewardsLeaderboardData(
            rank,
            userName,
            leaderboard
        ))
    }

}
