package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData

internal class LeaderboardThenScoreComparator(private val firstComparator: LeaderboardScoreComparator) :
    Comparator<LeaderBoardUserData> {

    /*
        Uses the first comparator, and on a tie orders by score, highest first.
     */
    override fun compare(first: LeaderBoardUserData, second: LeaderBoardUserData): Int {
        // takeIf turns a zero result into null, so the elvis falls through to the tie-break
        // comparison.
        return firstComparator.compare(first, second).takeIf { it != 0 } ?: compareValues(second.score, first.score)
    }
}
