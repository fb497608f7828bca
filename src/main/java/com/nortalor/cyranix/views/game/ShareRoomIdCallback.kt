/*
 * Once a short link is created, it builds a plain-text ACTION_SEND intent with a sharing subject
 * and a message that embeds the link. It stores the intent in the fragment's shareIntent and opens
 * a chooser for it; link errors are ignored.
 */
package com.nortalor.cyranix.views.game

import android.content.Intent
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.CallbackForShortLink

class ShareRoomIdCallback(
    private val fragment: GameFragment
) : CallbackForShortLink {
    override fun onError(e: Exception) {}

    override fun onLinkCreated(msg: String) {
        if (fragment.activity == null || fragment.activity == null) return
        fragment.shareIntent = Intent()
        fragment.shareIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.shareIntent!!.action = Intent.ACTION_SEND
        fragment.shareIntent!!.putExtra(
            Intent.EXTRA_SUBJECT,
            fragment.resources.getString(R.string.room_id_sharing_title)
        )
        fragment.shareIntent!!.putExtra(
            Intent.EXTRA_TEXT,
            fragment.getString(R.string.special_room_share_msg, msg)
        )
        fragment.shareIntent!!.type = "text/plain"
        fragment.startActivity(
            Intent.createChooser(
                fragment.shareIntent!!,
                fragment.resources.getText(R.string.share)
            )
        )
    }
}
