package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.CallbackForShortLink

/**
 * Callback after room link is created to share with friends.
 */
class ShareRoomLinkCallback(
    private val fragment: GameFragment
) : CallbackForShortLink {
    override fun onError(e: Exception) {}

    override fun onLinkCreated(msg: String) {
        // A link arriving after the fragment is detached is dropped without sharing.
        if (fragment.activity == null) return
        GameFragment.shareRoomId(fragment, msg, fragment.roomId)
    }
}
