/*
 * Sends a created room link straight to WhatsApp as plain text with the room id and link, and
 * shows a toast when no app can take that intent.
 */
package com.nortalor.cyranix.views.game

import android.content.ActivityNotFoundException
import android.content.Intent
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.nortalor.cyranix.utils.FontCache

class WhatsAppShareCallback(private val outer: HostDialogListener, private val roomId: String?) :
    CallbackForShortLink {
    /**
     * A failed link creation is ignored, so the user gets no feedback.
     */
    override fun onError(e: Exception?) {
    }

    override fun onLinkCreated(url: String) {
        val tutorial = outer.tutorial
        if (tutorial.activity == null || tutorial.activity == null) {
            return
        }
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        // setPackage limits the send to this one package and skips the chooser; if that package is
        // not installed, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.whatsapp")
        intent.putExtra("android.intent.extra.TEXT", tutorial.getString(R.string.room_id_sharing_msg, roomId, url))
        try {
            tutorial.activity!!.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            tutorial.context
            val toast = FontCache.CustomToast.getInstance()
            toast.message = "Whatsapp have not been installed."
            toast.show()
        }

    }
}
