/*
 * Delegates to the wrapped ScoreDescendingComparator and returns its result when it is nonzero;
 * only on a tie does it fall back to compareValues on the scores, highest first.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData

class ScoreThenDescendingComparator(private val previous: ScoreDescendingComparator): Comparator<LeaderBoardUserData> {
    override fun compare(o1: LeaderBoardUserData, o2: LeaderBoardUserData): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) {
            return result
        }
        return compareValues(o2.score, o1.score)
    }


}
