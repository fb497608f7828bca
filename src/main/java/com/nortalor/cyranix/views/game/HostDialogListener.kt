/*
 * Connects the host dialog's buttons to the tutorial fragment: friend invites through
 * MainActivity, copying the room id, sharing a room link generically or through WhatsApp, and
 * starting or leaving the game. Both share actions go through GameTutorial.shareRoomLink with a
 * callback that reaches the tutorial through this listener's public tutorial field. Most handlers
 * first check the tutorial's context or activity, so taps that arrive after the fragment is
 * detached do nothing.
 */
package com.nortalor.cyranix.views.game

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.HostDialog

class HostDialogListener(val tutorial: GameTutorial) : HostDialog.HostDialogCallback {

    override fun onFacebookLogin() {
        // The host activity is cast to MainActivity, and showFriendList is called with true, false
        // and the tutorial's inviteCallback.
        if (tutorial.activity != null) {
            (tutorial.activity as MainActivity).showFriendList(true, false, tutorial.inviteCallback)
        }
    }

    override fun onCopy(roomId: String) {
        if (tutorial.context == null) {
            return
        }

        // If the clipboard service is missing, the method ends without copying or showing a toast.
        val sys = tutorial.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        // "Room" is only the clip's label; the copied text is the room id alone.
        val clip = ClipData.newPlainText("Room", roomId)
        sys.setPrimaryClip(clip)
        tutorial.context
        val toast = FontCache.CustomToast.getInstance()
        toast.message = "Copied successfully on clip board."
        toast.show()
    }

    override fun onShare(roomId: String) {
        // Sharing needs a context, an attached fragment and an activity, because the callback
        // later formats strings and starts an activity from the tutorial.
        if (tutorial.context == null || !tutorial.isAdded || tutorial.activity == null) {
            return
        }
        // The "GenericShare" label and GenericShareCallback select the system chooser once the
        // link exists.
        GameTutorial.shareRoomLink(
            tutorial,
            roomId,
            "GenericShare",
            GenericShareCallback(this, roomId)
        )
    }

    override fun onWhatsAppShare(roomId: String) {
        if (tutorial.context == null || !tutorial.isAdded || tutorial.activity == null) {
            return
        }
        GameTutorial.shareRoomLink(
            tutorial,
            roomId,
            "WhatsApp",
            WhatsAppShareCallback(this, roomId)
        )
    }

    override fun onStartGame() {
        // Analytics is logged and the host dialog is closed before the rematch; without a
        // multiplayer session, only these first two steps happen.
        AnalyticsHelper.logSpr()
        tutorial.dismissHostDialog()
        val multiplayer = tutorial.multiplayer
        if (multiplayer != null) {
            multiplayer.onRematch()
        }
    }

    override fun onBackPressed() {
        if (tutorial.context == null) {
            return
        }
        // The host dialog is closed first, and then quitGame(true) leaves the game.
        tutorial.dismissHostDialog()
        if (tutorial.context == null || !tutorial.isAdded) {
        }
        tutorial.quitGame(true)
    }
}
