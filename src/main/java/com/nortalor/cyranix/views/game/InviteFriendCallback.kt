/*
 * On a successful invite response with errorCode 0, it records the friend in InvitedData's invited
 * list for the current room. It then shows a toast naming the friend, using the name from
 * LogInUtil's cached user info. Failures and non-zero error codes do nothing. Any exception while
 * recording or showing is printed and logged, not thrown to the caller.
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

/**
 * Handles the response after challenging a friend.
 */
class InviteFriendCallback(
    private val fragment: GameFragment,
    private val friendId: String
) : ResponseCallback<ApiResponse<Unit>> {
    override fun onFailed(msg: String?) {}
    override fun invoke(data: ApiResponse<Unit>?) {
        if (data != null && data.errorCode == 0) {
            // A null room id makes getRoomId()!! throw inside this try, so the catch logs it and
            // nothing is recorded or shown.
            try {
                // invitedUsers is read from InvitedData itself, after switchToMatch is called for
                // the current room.
                InvitedData.switchToMatch(fragment.getRoomId()!!)
                val invitedIds = InvitedData.invitedUsers
                // The check keeps each friend id in the list only once, even if the same invite
                // succeeds twice.
                if (!invitedIds.contains(friendId)) {
                    invitedIds.add(friendId)
                }
                val name =
                    LogInUtil.getInstance().getCachedUserInfo(friendId)
                // The first element of the cached info is used as the display name; without cached
                // info, or with a null first element, no toast is shown.
                if (name != null && name.size > 0 && name[0] != null) {
                    val message = CyraNixApp.appContext.resources.getString(
                        R.string.challenge_sent_message, name[0]
                    )
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = message
                    toast.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
    }
}
