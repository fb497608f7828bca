/*
 * Runs one of three deferred UI actions chosen by type, casting the untyped arguments to what each
 * branch expects. Type 0 toasts a rejected challenge and drops an entry from the invited users.
 * Type 1 toasts an accepted friend request and saves the buddy. Any other type compares the fields
 * of a UserStats against a list of key and value pairs and may push a correction through
 * GoRewards. A wrong argument type for the chosen branch throws ClassCastException.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.R
import com.nortalor.cyranix.models.KeyIntValue
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.InvitedData
import java.util.Objects

class CallbackTask(
    private val type: Int,
    private val actableNeedy: Any?,
    private val arg1: Any?,
    private val arg2: Any?
) : Runnable {
    override fun run() {
        when (type) {
            TYPE_CANCEL_INVITE_DATA -> {
                actableNeedy as InviteContext
                // arg1 is formatted into the message and may be null; arg2 is the key removed from
                // InvitedData.invitedUsers and must be non-null, or the cast throws.
                arg1 as String?
                arg2 as String
                val context = actableNeedy.outer
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.getString(R.string.frn_rejected_challenge, arg1)
                toast.show()
                InvitedData.invitedUsers.remove(arg2)
            }


            TYPE_FRIEND_REQUEST -> {
                actableNeedy as MainActivityHolder
                arg1 as String?
                arg2 as String?
                val activity = actableNeedy.activity
                // Any exception from the toast, the marking or the saving is logged and does not
                // propagate out of run.
                try {
                    activity.applicationContext
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = activity.getString(R.string.friend_request_acceted_msg, arg1)
                    toast.show()
                    if (!activity.isFinishing) {
                        MainActivity.markFriendRequestSeen(arg2)
                        // When arg2 is null, the branch ends after the request is marked seen and
                        // before anything is saved.
                        activity.saveBuddy(arg2 ?: return)
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                    e.printStackTrace()
                }
            }


            else -> {
                actableNeedy as MainActivity
                arg1 as UserStats?
                arg2 as List<KeyIntValue>?
                val showAds = MainActivity.canShowAds
                if (actableNeedy.isFinishing || actableNeedy.isDestroyed) return
                actableNeedy.getValidUserId()
                // Stops when the activity is gone or has no valid user id, and below when either
                // argument or m is null.
                if (actableNeedy.getValidUserId() == null || actableNeedy.getValidUserId()!!.isEmpty()) return
                Objects.toString(arg2)
                if (arg2 == null || arg1 == null || arg1.m == null) {
                    return
                }

                val lvlFromRdb = arg1.m!!.l
                var coinsFromRdb = -1L
                // Takes the value paired with the first key equal to m.l; coinsFromRdb stays -1
                // when no key matches, which turns off the first sync below.
                for ((key, value) in arg2) {
                    if (lvlFromRdb == key) {
                        coinsFromRdb = value.toLong()
                        break
                    }
                }

                val lvlFromServer = arg1.m!!.x

                // stored value is behind the threshold of its level: push it to the server
                if (GoRewards.hasServerUrl()) {
                    // Example: list (1,0),(2,100),(3,250) with m.l = 2 and m.x = 80 gives
                    // coinsFromRdb 100; 80 < 100, so syncStats sends 110 and returns.
                    if (coinsFromRdb >= 0 && lvlFromServer < coinsFromRdb) {
                        GoRewards.syncStats(
                            0,
                            coinsFromRdb + 10L,
                            -1,
                            -1,
                            -1,
                            -1
                        )
                        return
                    }

                    // value already reaches a higher level: push that level to the server
                    var newLevel = 0
                    // Picks the key of the last entry, in list order, whose value is at most m.x.
                    // With the list above and m.x = 300 every entry matches, so newLevel is 3, and
                    // 3 > 2 syncs it.
                    for ((key, value) in arg2) {
                        if (lvlFromServer >= value) {
                            newLevel = key
                        }
                    }
                    if (newLevel > arg1.m!!.l) {
                        GoRewards.syncStats(
                            newLevel,
                            0L,
                            -1,
                            -1,
                            -1,
                            -1
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_CANCEL_INVITE_DATA = 0
        private const val TYPE_FRIEND_REQUEST = 1
    }
}
