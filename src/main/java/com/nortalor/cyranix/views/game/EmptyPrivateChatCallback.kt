package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.adapters.ChatAdapter

/**
 * Selections are ignored when the message is null or multiplayer is missing.
 */
internal class EmptyPrivateChatCallback(private val fragment: GameFragment) : ChatAdapter.PrivateChatCallback {
    override fun onMessageSelected(message: String?) {
        if (fragment.multiplayer != null && message != null) {
            // The selected private message is not forwarded anywhere.
        }
    }
}
