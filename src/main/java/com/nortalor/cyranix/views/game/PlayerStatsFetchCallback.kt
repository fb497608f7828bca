/*
 * Handles the users fetched for one player seat. After logging the result, it looks up the player
 * at that position through the presenter, builds a User from the player's name, country and
 * avatar, and calls GameHelper.getPlayerStats with the fetched users and the player's sequence
 * number.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.utils.GameHelper

class PlayerStatsFetchCallback(
    private val tutorial: GameTutorial,
    private val playerPosition: Player.PlayerPosition?,
    coinsStr: String?
) : RdbMultiplayer.FetchUsersCallBack {
    override fun onUsersFetched(dbUsers: Users?) {
        Utilities.logD("GameTutorial", "onFetchUsers - $dbUsers")
        val presenter = tutorial.presenter
        // Without a presenter or a seat position, there is no player to look up, so the fetched
        // users are ignored.
        if (presenter == null || playerPosition == null) {
            return
        }
        val player = presenter.getPlayerAt(playerPosition)
        val user = User(player.name, player.country)
        user.a = player.avatar
        player.deals
        presenter.gameData.roundsPlayed
        GameHelper.getPlayerStats(dbUsers, player.playerSeq)
    }

}
