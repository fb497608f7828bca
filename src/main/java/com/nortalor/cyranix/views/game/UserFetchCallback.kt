/*
 * Shows the profile of the player at a seat once users are fetched. The player's seq selects both
 * ids from users, the tutorial resolves them into one id, and the profile opens only when that id
 * is not null.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.utils.GameHelper

internal class UserFetchCallback(private val tutorial: GameTutorial, private val position: Player.PlayerPosition) : RdbMultiplayer.FetchUsersCallBack {

    override fun onUsersFetched(users: Users) {
        val player = tutorial.presenter!!.getPlayerAt(position)
        val userId = GameHelper.getPlayerId(users, player.playerSeq)
        val cyranixUserId = GameHelper.getPlayerUid(users, player.playerSeq)
        val uId = tutorial.resolveUserId(position, userId, cyranixUserId)
        uId?.let { tutorial.showUserProfile(player.name, player.country, player.avatar, it) }
    }
}
