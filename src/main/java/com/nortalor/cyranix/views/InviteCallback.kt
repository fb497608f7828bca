package com.nortalor.cyranix.views

import com.nortalor.cyranix.adapters.InviteAdapter
import com.nortalor.cyranix.utils.GameInvite

/**
 * The pending game invites list: accepting joins the invite's room for its entry fee
 * (GameInviteTask stores the fee in sentTime and the room in gameId). The adapter drops the
 * invite afterwards either way.
 */
class InviteCallback(private val activity: MainActivity) : InviteAdapter.InviteAdapterCallback {
    override fun onAccept(gameInvite: GameInvite) {
        activity.handleCoinBalance(gameInvite.sentTime, gameInvite.gameId)
    }

    override fun onLater(gameInvite: GameInvite) {
    }
}
