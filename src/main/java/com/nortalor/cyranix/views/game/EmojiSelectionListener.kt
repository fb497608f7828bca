/*
 * Implements the chat side view's event listener for emoji selection and dismissal callbacks.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.dialogs.ChatSideView

class EmojiSelectionListener : ChatSideView.EventListener {

    override fun onEmojiSelected(message: String) {
        throw NullPointerException()
    }

    override fun onDismiss() {
        throw NullPointerException()
    }
}
