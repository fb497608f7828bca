/*
 * Decides what follows the score board. Closing the board or choosing the next round either
 * advances past the score, when an exit was requested, or starts play again.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog

class ScoreBoardDismissListener(
    private val tutorial: GameTutorial,
    private val closeOnDismiss: Boolean,
    private val cancelListener: DialogCancelListener?
) : ScoreBoardDialog.ScoreBoardListener {
    override fun onClosed() {
        // Only onClosed notifies the cancel listener, and it does so even when closeOnDismiss is
        // false.
        if (cancelListener != null) {
            cancelListener.onDialogCancelled()
        }
        // With closeOnDismiss false, the board goes away without starting or advancing anything.
        if (!closeOnDismiss) {
            return
        }
        if (tutorial.exitRequested) {
            GameTutorial.advanceAfterScore(tutorial)
        } else {
            tutorial.startPlay()
        }
    }

    override fun onNextRound() {
        if (!closeOnDismiss) {
            return
        }
        if (tutorial.exitRequested) {
            GameTutorial.advanceAfterScore(tutorial)
        } else {
            tutorial.startPlay()
        }
    }

}
