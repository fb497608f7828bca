/*
 * Builds the rewards leaderboard from the top three leaderboard entries. Each entry gets a user
 * name and image from fetchFireBaseUser and a reward from vm.getWinnerReward over the winners
 * list. Entries missing both name and image are dropped, the rest are sorted by score from highest
 * to lowest, and they are passed to RewardsLeaderboardUpdate on the Main dispatcher together with
 * the logged-in user's reward and rank. Any exception posts ApiError instead.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.LeaderBoardResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Winners
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class RewardsLeaderboardResponseHandler(
    private val leaderBoardResponse: Response<LeaderBoardResponse>?,
    private val vm: IndiggVm
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return invokeSuspend(scope)
    }

    private suspend fun invokeSuspend(scope: CoroutineScope) {
        try {
            // A null response or a null body leaves both lists null.
            val leaderboard = leaderBoardResponse?.body()?.leaderboard
            val winners = leaderBoardResponse?.body()?.winners
            val rewardsWinner = arrayListOf<LeaderBoardUserData>()
            val winnerTemp = arrayListOf<Winners>()
            // Copies the winners into a mutable list, which stays empty when winners is null.
            winners?.let { winnerTemp.addAll(it) }

            // When the leaderboard is null, the elvis return leaves the method before any state is
            // posted.
            leaderboard?.let { it.take(3) }?.forEach { leaderboardData ->
                leaderboardData.userId?.let {
                    // Each await happens right after its async starts, so the lookups run one at a
                    // time, in leaderboard order.
                    val fireBaseIndiggUserDef = scope.async { fetchFireBaseUser(it) }
                    val fireBaseIndiggUser = fireBaseIndiggUserDef.await()
                    rewardsWinner.add(
                        LeaderBoardUserData(
                            userId = it,
                            userName = fireBaseIndiggUser.userName,
                            userImage = fireBaseIndiggUser.userImage,
                            score = leaderboardData.score ?: 0,
                            reward = vm.getWinnerReward(winnerTemp, it)
                        )
                    )
                }
            }?: return

            // An entry is kept when its name or its image is non-empty.
            val filter = rewardsWinner.filter { data -> !(data.userImage.isEmpty() && data.userName.isEmpty()) }
            val sortedWithDescendingOrder = filter.sortedWith(
                compareByDescending<LeaderBoardUserData> { it.score }.thenByDescending { it.score }
            )
            val userID = Storage.getInstance()?.userID
            // A user who is not in the winners list gets a reward of 0.
            val reward = winnerTemp.find { it.userId == userID }?.reward ?: 0
            val loggedInUserRank = vm.getLoggedInuserRankFromLeaderBoard(leaderboard, userID)
            // The update is done on the Main dispatcher.
            withContext(Dispatchers.Main) { RewardsLeaderboardUpdate(vm, reward, sortedWithDescendingOrder, loggedInUserRank).update() }
        } catch (e: Exception) {
            // e.message is nullable, so a missing message is posted as the text "null".
            vm.sessionLiveData.postValue(IndiggDataState.ApiError(e.message.toString()))
            println(e.message)
        }
    }
}
