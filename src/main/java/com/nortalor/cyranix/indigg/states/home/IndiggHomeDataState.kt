/*
 * Closed set of results the home screen can receive: reward availability and claim outcomes,
 * wallet balance with transactions, leaderboard data or loading, withdrawal outcome, and API
 * errors. Being sealed, an exhaustive `when` over it must handle every subclass, so adding one
 * breaks such `when` expressions until they cover it.
 */
package com.nortalor.cyranix.indigg.states.home

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Transactions

sealed class IndiggHomeDataState {
    data class RewardsClaimed(
        val isRewardsClaimed :Boolean
    ):IndiggHomeDataState()

    data class RewardsAvailable(
        val isRewardsAvailable :Boolean,
        val rewardsAmount: Int
    ):IndiggHomeDataState()

    /**
     * Balance and transaction list travel in one state, so a single update refreshes both
     * together.
     */
    data class WalletBalanceAndTransactionList(val amount:Int, val walletTransaction:List<Transactions>):IndiggHomeDataState()

    /**
     * Rank and score of the logged-in user are strings kept apart from the list itself.
     */
    data class LeaderboardUserDataList(
        val leaderBoardList:List<LeaderBoardUserData>,
        val loggedInUserRank:String,
        val loggedInUserScore:String
        ):IndiggHomeDataState()

    data class LeaderboardLoading(
        val isLoading:Boolean
    ):IndiggHomeDataState()

    data class WithDrawWalletResult(
        val isSuccess:Boolean
    ):IndiggHomeDataState()

    data class ApiError(val message:String):IndiggHomeDataState()
}
