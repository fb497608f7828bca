/*
 * Handles the server reply to a challenge sent to one user. Only a reply with error code 0 has an
 * effect: it switches InvitedData to the current room, adds the user to the invited list once, and
 * shows a toast naming the user from cached login info. A failed call does nothing.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.InvitedData

internal class ChallengeSentCallback(private val tutorial: GameTutorial, private val userId: String) : ResponseCallback<ApiResponse<Unit>> {

    override fun invoke(t: ApiResponse<Unit>?) {
        if (t != null && t.errorCode == 0) {
            try {
                val multiplayer = tutorial.multiplayer
                // A missing multiplayer or room id becomes an empty string.
                InvitedData.switchToMatch(if (multiplayer == null) "" else multiplayer.getRoomId() ?: "")
                val invitedIds = InvitedData.invitedUsers
                // The contains check keeps this user from being listed twice.
                if (!invitedIds.contains(userId)) {
                    invitedIds.add(userId)
                }
                val ids = LogInUtil.getInstance().getCachedUserInfo(userId)
                // Element 0 of the cached info fills the message placeholder; with no cached info,
                // no toast appears.
                if (ids != null && ids.size > 0) {
                    if (ids[0] != null) {
                        val message = CyraNixApp.appContext.resources.getString(R.string.challenge_sent_message, ids[0])
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = message
                        toast.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
    }

    override fun onFailed(error: String?) {

    }
}
