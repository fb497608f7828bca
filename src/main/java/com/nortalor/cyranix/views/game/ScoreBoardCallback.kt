/*
 * Reacts to the scorecard dialog closing. For an offline-only callback in an offline match, it
 * resets chatMessageCount, removes the pending nextRoundTask, hides the next-round text and shows
 * the resume dialog or ad. Otherwise it forwards the close to the optional cancel listener.
 * onNextRound does nothing.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog

/**
 * Handles scorecard dialog callbacks.
 */
class ScoreBoardCallback(
    private val fragment: GameFragment,
    private val offlineOnly: Boolean,
    private val cancelListener: DialogCancelListener?
) : ScoreBoardDialog.ScoreBoardListener {
    override fun onNextRound() {
    }

    override fun onClosed() {
        if (offlineOnly && fragment.matchType == GameData.MatchType.MATCH_OFFLINE) {
            fragment.chatMessageCount = -1
            if (fragment.mainHandler != null) fragment.mainHandler!!.removeCallbacks(
                fragment.nextRoundTask
            )
            if (fragment.nextRoundText != null) fragment.nextRoundText!!.visibility = View.GONE
            fragment.showResumeDialogOrAd(cancelListener)
        } else if (cancelListener != null) {
            cancelListener.onDialogCancelled()
        }
    }
}
