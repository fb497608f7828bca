/*
 * Passes chat side view events to the game fragment: a picked emoji calls openChatSide and is then
 * sent as a move, and a dismissal only calls openChatSide.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.dialogs.ChatSideView

/**
 * Handles emoji selected in chat view.
 */
class ChatEmojiListener(
    private val fragment: GameFragment
) : ChatSideView.EventListener {
    override fun onEmojiSelected(emoji: String) {
        // Emoji picks are dropped while the fragment is detached or not visible.
        if (fragment.context == null || !fragment.isVisible) return
        fragment.openChatSide()
        fragment.sendMove(emoji)
    }

    override fun onDismiss() {
        fragment.openChatSide()
    }
}
