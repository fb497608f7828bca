package com.nortalor.cyranix.views

import com.nortalor.cyranix.R
import com.nortalor.cyranix.utils.FontCache

import android.content.Intent

/**
 * MainActivity.friendRequestCallback: friend events that arrive by push while the activity lives
 * are shown in the activity instead of as notifications. Push messages arrive off the UI thread,
 * so each event is posted to it.
 */
class MainActivityHolder(@JvmField val activity: MainActivity) : MainActivity.CallbackFriendRequestReceived {
    // A special-room invite: MultiActionTask 0 shows it as a friend request dialog.
    override fun onFriendIntentReceived(data: Intent) {
        activity.runOnUiThread(MultiActionTask(0, this, data))
    }

    // A friend accepted this user's request: CallbackTask 1 shows it and saves the buddy.
    override fun onFriendRequestAccepted(senderId: String?, receiverId: String?) {
        activity.runOnUiThread(CallbackTask(1, this, receiverId, senderId))
    }

    // A friend request was received (id, name, avatar).
    override fun onBuddyInviteDeclined(eId: String?, senderId: String?, receiverId: String?) {
        activity.runOnUiThread { activity.showFriendRequest(eId, senderId, receiverId, false) }
    }

    // A friend came online (id, name, avatar).
    override fun onBuddyInvited(eId: String?, senderId: String?, receiverId: String?) {
        activity.runOnUiThread {
            val toast = FontCache.CustomToast.getInstance()
            toast.message = activity.getString(R.string.frn_online_noti_msg, senderId)
            toast.show()
        }
    }
}
