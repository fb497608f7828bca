package com.nortalor.cyranix.views

import com.nortalor.cyranix.contracts.Callback

/**
 * The friend request dialog (MainActivity.showFriendRequest): the dialog answers null for reject
 * and an object for accept; the answer goes to the server as 2 or 1.
 */
class FriendRequestResponseHandler(private val activity: MainActivity, private val senderId: String?) : Callback {
    override fun onResponse(`object`: Any?) {
        if (!activity.isFinishing) activity.respondToFriendRequest(if (`object` != null) 1 else 2, senderId)
    }
}
