/*
 * When the chat block dialog reports quit, it saves a muted state for the given user through
 * GameFragment and sends the host MainActivity to the background.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.ChatBlockDialog

/**
 * Listener for the chat block dialog.
 */
class ChatBlockQuitListener(
    private val fragment: GameFragment,
    private val userId: String?
) : ChatBlockDialog.ChatBlockListener {
    override fun onQuit() {
        // A detached fragment has no context, and the cast below needs one.
        if (fragment.context == null) return
        GameFragment.saveMuteState(fragment, userId, true)
        (fragment.context as MainActivity).runInBackground()
    }
}
