/*
 * Orders leaderboard entries by score, highest first, by passing o2's score to compareValues
 * before o1's.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData

class ScoreDescendingComparator: Comparator<LeaderBoardUserData> {
    override fun compare(o1: LeaderBoardUserData, o2: LeaderBoardUserData): Int {
        return compareValues(o2.score, o1.score)
    }
}
