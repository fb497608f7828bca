/*
 * Home screen events: analytics with display metrics, withdraw, reward check and claim,
 * leaderboard load for a tournament, and balance fetch.
 */
package com.nortalor.cyranix.indigg.states.home

import android.util.DisplayMetrics

sealed class IndiggHomeEventState{
    data class AnalyticsEventClaimCash(
        val dispMetrics: DisplayMetrics
    ): IndiggHomeEventState()

    /**
     * Plain class, not a data class, so no two instances are equal.
     */
    class WithDrawWallet():IndiggHomeEventState()

    data class InitiateIsRewardsPresent(
        val isFirstTimeCheck:Boolean
    ):IndiggHomeEventState()

    /**
     * Defaults to true when constructed without an argument.
     */
    data class ClaimRewards(
        val isClaimRewardsTrue:Boolean = true
    ):IndiggHomeEventState()

    data class InitiateLeaderboardApi(
        val tournamentId:String
    ):IndiggHomeEventState()

    class GetWalletbalance():IndiggHomeEventState()


}
