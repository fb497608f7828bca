package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.dialogs.MultiPlayerGameInfoSideView

/**
 * Simple listener class for GameFragment to handle sideView stats dialog
 */
class GameFragmentSideViewListener(
    val fragment: GameFragment
) : MultiPlayerGameInfoSideView.EventListener {

    /**
     * Closing the side view also closes the fragment's stats dialog.
     */
    override fun onDismiss() {
        fragment.hideStatsPanel()
    }
}
