/*
 * Handles the answer to a match-start request. A non-null result clears the stored game data and
 * the tutorial state, then starts an offline tutorial match with freshly created players. A null
 * result marks the tutorial as started and shows the match UI together with a retry prompt.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.presenter.GamePresenter

class MatchStartCallback(private val tutorial: GameTutorial) : Callback {

    override fun onResponse(result: Any?) {
        if (result != null) {
            val resourceProvider = Storage.getInstance()
            resourceProvider.setGameData(null)
            GameTutorial.resetTutorialState()
            val matchType = GameData.MatchType.MATCH_OFFLINE
            tutorial.setPlayers(GamePresenter.createPlayers(matchType))
            tutorial.matchType = matchType
            tutorial.startTutorialMatch(tutorial.tutorialPlayers, matchType, null)
        } else {
            tutorial.tutorialStarted = true
            tutorial.showMatchUi()
            tutorial.showRetryPrompt()
        }
    }
}
