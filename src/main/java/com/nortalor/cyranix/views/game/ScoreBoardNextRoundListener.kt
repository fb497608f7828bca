/*
 * Handles the two exits from the score board dialog, closing it and moving to the next round,
 * branching on the fragment's match type.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog

internal class ScoreBoardNextRoundListener(
    private val fragment: GameFragment,
    private val checkOffline: Boolean,
    private val cancelListener: DialogCancelListener?
) : ScoreBoardDialog.ScoreBoardListener {
    override fun onClosed() {
        // With checkOffline in an offline match, closing removes the pending nextRoundTask, hides
        // nextRoundText, sets chatMessageCount to -1 and shows the resume dialog or ad; any other
        // close only reports cancellation if a listener exists.
        if (checkOffline && fragment.matchType === GameData.MatchType.MATCH_OFFLINE) {
            fragment.chatMessageCount = -1
            fragment.mainHandler?.removeCallbacks(fragment.nextRoundTask)
            fragment.nextRoundText?.visibility = View.GONE
            fragment.showResumeDialogOrAd(cancelListener)
        } else {
            if (cancelListener != null) cancelListener.onDialogCancelled()
        }
    }

    override fun onNextRound() {
        // The games-since-table-change counter rises on every next round, whatever the match type.
        Storage.getInstance()
            .setNoOfGamePlayedAfterTableChangeUI(Storage.getInstance().noOfGamePlayedAfterTableChangeUI() + 1)
        // Random-player matches end the session and show the earned coins instead of resetting the
        // round.
        if (fragment.matchType === GameData.MatchType.MATCH_RANDOM_PLAYERS) {
            fragment.refreshUserStats()
            fragment.endGameSession(false, true, false, false)
            if (fragment.mainActivity != null) fragment.mainActivity!!.showEarnedCoinsDialog(
                fragment.totalWonCoins
            )
        } else {
            fragment.resetRound()
            // Other matches reset the round and offer a new table once the counter reaches 2 while
            // the board type was never changed; for example, 1 becomes 2 and the prompt shows.
            if (Storage.getInstance().noOfGamePlayedAfterTableChangeUI() >= 2 && !Storage.getInstance()
                    .getIsCurrentBoardTypeChangedOnce()
            ) {
                if (fragment.mainActivity != null) fragment.mainActivity!!.showTryNewTable()
            }
        }
    }
}
