/*
 * Provides a comparator that sorts leaderboard entries in descending score order.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData

internal class LeaderboardScoreComparator : Comparator<LeaderBoardUserData> {

    /*
        Orders leaderboard entries by score, highest first.
     */
    override fun compare(first: LeaderBoardUserData, second: LeaderBoardUserData): Int {
        // Swapping the arguments reverses natural order: scores 5 and 9 give a positive result, so
        // 9 sorts first.
        return compareValues(second.score, first.score)
    }
}
