package com.nortalor.cyranix.indigg.states.home

sealed class IndiggHomeDataState {
    data class RewardsClaimed(
        val isRewardsClaimed :Boolean
    ):IndiggHomeDataState()

    data class RewardsAvailable(
        val isRewardsAvailable :Boolean,
        val rewardsAmount: Int
    ):IndiggHomeDataState()

    /**
     * Balance and transaction list travel together, so one state updates both at once.
     */
    data class WalletBalanceAndTransactionList(val amount:Int, val walletTransaction:List<WalletTransactionList>):IndiggHomeDataState()

    /**
     * Rank and score are held as strings, not numbers, unlike the Int amounts elsewhere.
     */
    data class LeaderboardUserDataList(
        val leaderBoardList:List<LeaderboardUserProfile>,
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
