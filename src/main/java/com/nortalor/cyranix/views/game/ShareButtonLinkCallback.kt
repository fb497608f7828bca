/*
 * Receives the room short-link result: success shares the link and room id through
 * GameFragment.shareRoomId when an activity exists, while failure re-enables the icon with
 * deferredAction as its click listener.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.contracts.CallbackForShortLink

internal class ShareButtonLinkCallback(
    private val fragment: GameFragment,
    private val whatsAppIcon: View
) : CallbackForShortLink {
    override fun onError(e: Exception) {
        e.message
        e.toString()
        whatsAppIcon.isEnabled = true
        whatsAppIcon.setOnClickListener(fragment.deferredAction)
    }

    override fun onLinkCreated(link: String) {
        if (fragment.activity != null) {
            GameFragment.shareRoomId(fragment, link, fragment.roomId)
        }
    }
}
