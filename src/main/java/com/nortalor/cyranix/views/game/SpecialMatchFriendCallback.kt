/*
 * Turns a friend picked from the list into a special match invite through MainActivity's view
 * model. The friend goes as a one-element list, along with the RtmShared room value, the bet room
 * id and max deals as strings. The response goes to SpecialMatchInviteCallback.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.FriendListCallback
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.views.MainActivity
import java.util.Collections

/**
 * Handles selection of a friend to invite for a special match.
 */
class SpecialMatchFriendCallback(
    private val fragment: GameFragment
) : FriendListCallback {
    override fun onFriendListReceived(friendId: String?) {
        // A null id or a detached fragment skips the invite; the cast needs the host activity to
        // be MainActivity.
        if (friendId != null && fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.mainViewModel.inviteForSpecialMatch(
                ArrayList(Collections.singletonList(friendId)),
                RtmShared.findRoomValue(fragment.betRoomId, fragment.gameMode).toString(),
                fragment.betRoomId.toString(),
                fragment.maxDeals.toString(),
                SpecialMatchInviteCallback()
            )
        }
    }
}
