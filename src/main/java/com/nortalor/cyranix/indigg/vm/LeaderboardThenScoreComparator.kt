package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData

internal class LeaderboardThenScoreComparator(private val firstComparator: LeaderboardScoreComparator) :
    Comparator<LeaderBoardUserData> {

    /*
        Uses the first comparator, and on a tie orders by score, highest first.
     */
    override fun compare(p0: LeaderBoardUserData, p1: LeaderBoardUserData): Int {
        // takeIf turns a zero result into null, so the elvis falls through to the tie-break
        // comparison.
        return firstComparator.compare(p0, p1).takeIf { it != 0 } ?: compareValues(p1.score, p0.score)
    }
}
