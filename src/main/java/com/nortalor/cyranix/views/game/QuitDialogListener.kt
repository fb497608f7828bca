/*
 * Handles quit in the multiplayer quit dialog by first locking the dialog: it can no longer be
 * dismissed or cancelled, progress is shown, and the quit button is disabled with its click
 * listener removed.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.views.dialogs.MultiplayerGameQuitDialog

internal class QuitDialogListener(
    @JvmField val fragment: GameFragment,
    private val leaveItemIndex: Int
) : MultiplayerGameQuitDialog.GameQuitListener {
    override fun onQuit() {
        fragment.multiplayerQuitDialog?.apply {
            dismissable = false
            setCancelable(false)
            progressButton?.visibility = View.VISIBLE
            quitButton?.apply {
                isEnabled = false
                setOnClickListener(null)
            }
        }
        // A leaveItemIndex below 1 settles lost-coin rewards and closes at once; otherwise closing
        // is left to a GameFragmentQuitCallback set as the multiplayer view listener.
        if (leaveItemIndex < 1) {
            GameFragment.checkLostCoinsReward(fragment)
            fragment.multiplayerQuitDialog?.dismiss()
        } else {
            fragment.multiplayer?.setViewListener(GameFragmentQuitCallback(this))
        }
    }
}
