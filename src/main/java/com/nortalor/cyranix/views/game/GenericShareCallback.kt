/*
 * Receives the short link created for a room and opens the system share chooser with a plain-text
 * message that holds the room id and the link.
 */
package com.nortalor.cyranix.views.game

import android.content.Intent
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.CallbackForShortLink

class GenericShareCallback(private val outer: HostDialogListener, private val roomId: String?) :
    CallbackForShortLink {
    /**
     * A failed link creation is dropped, so no share sheet opens and the user sees nothing.
     */
    override fun onError(e: Exception?) {
    }

    override fun onLinkCreated(url: String) {
        val tutorial = outer.tutorial
        if (tutorial.activity == null || tutorial.activity == null) {
            return
        }
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, tutorial.resources.getString(R.string.room_id_sharing_title))
        // The message text comes from the room_id_sharing_msg resource, formatted with roomId
        // first and url second.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            tutorial.getString(R.string.room_id_sharing_msg, roomId, url)
        )
        intent.type = "text/plain"
        // The chooser lets the user pick any app that handles ACTION_SEND for text/plain, and it
        // is titled with the share string.
        tutorial.startActivity(Intent.createChooser(intent, tutorial.resources.getText(R.string.share)))
    }
}
