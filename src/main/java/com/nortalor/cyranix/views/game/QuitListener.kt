/*
 * On quit from the game quit dialog, logs the departure for matches that are not offline, saves
 * the game state, then ends the session; nothing happens if the fragment has no context.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.views.dialogs.GameQuitDialog

internal class QuitListener(private val fragment: GameFragment) : GameQuitDialog.GameQuitListener {
    override fun onQuit() {
        if (fragment.getContext() != null) {
            if (fragment.matchType !== GameData.MatchType.MATCH_OFFLINE) {
                // Without a presenter or presenter game data, the round is logged as -1 instead of
                // gamePhase.
                if (fragment.presenter != null && fragment.presenter!!.gameData != null) {
                    AnalyticsHelper.logGameLeftRound(fragment.gamePhase)
                } else {
                    AnalyticsHelper.logGameLeftRound(-1)
                }
            }
            fragment.saveGameState()
            fragment.endGameSession(true, true, false, false)
        }
    }
}
