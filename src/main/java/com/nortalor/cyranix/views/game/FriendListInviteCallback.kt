package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.FriendListCallback

/**
 * Called when user selects a friend to invite to the room.
 */
class FriendListInviteCallback(
    private val fragment: GameFragment
) : FriendListCallback {
    /**
     * A null selection sends no invite.
     */
    override fun onFriendListReceived(friendList: String?) {
        if (friendList != null) {
            fragment.inviteFriend(friendList)
        }
    }
}
