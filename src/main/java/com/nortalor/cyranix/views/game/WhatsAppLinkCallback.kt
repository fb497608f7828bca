/*
 * Once a short link exists, sends a plain-text share intent limited to one messaging package, with
 * a message built from the room id and link; link errors are ignored.
 */
package com.nortalor.cyranix.views.game

import android.content.ActivityNotFoundException
import android.content.Intent
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.nortalor.cyranix.utils.FontCache

internal class WhatsAppLinkCallback(private val fragment: GameFragment) : CallbackForShortLink {
    override fun onError(e: Exception) {}

    override fun onLinkCreated(link: String) {
        if (fragment.activity == null) return
        val msg = fragment.roomId
        if (fragment.activity != null) {
            val sendIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
            // The intent is stored on the fragment before it is sent.
            fragment.pendingIntent = sendIntent
            sendIntent.setPackage("com.whatsapp")
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                fragment.getString(R.string.room_id_sharing_msg, msg, link)
            )
            // If no activity handles that package, startActivity throws ActivityNotFoundException,
            // and a toast is shown instead.
            try {
                fragment.activity!!.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = "Whatsapp have not been installed."
                toast.show()
            }
        }
    }
}
