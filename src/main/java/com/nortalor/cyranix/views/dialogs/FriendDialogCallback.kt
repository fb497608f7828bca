/*
 * Routes several asynchronous replies to friend, notification and review screens, with kind and
 * the chosen constructor deciding how target and payload are cast. onResponse either unfriends a
 * row's friend or passes a notification reply on to its wrapped callback. onPushDataReceived fills
 * in a friend's profile fields or uid, then continues to a stats fetch, a profile load, or an
 * invite or challenge. onComplete launches the in-app review flow once a review request succeeds.
 * Because target and payload are untyped, each kind must be created with the matching pair of
 * objects, or the casts throw.
 */
package com.nortalor.cyranix.views.dialogs

import app.cyranix.callbacks.FunctionDispatcher
import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.contracts.FriendListCallback
import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.FaceBookFriend
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.utils.GameBuddyUtil
import com.nortalor.cyranix.utils.listeners.OnFunction1
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.adapters.FriendListAdapter
import com.nortalor.cyranix.views.adapters.NotificationsResponseCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

// kind selects which target/payload pairing each callback method handles
class FriendDialogCallback : Callback, MainActivityCallBacks, OnCompleteListener<ReviewInfo> {
    /**
     * 0 unfriends, 2 fills profile fields and 3 looks up a uid; other values fall to the
     * notification branch of onResponse and the challenge branch of onPushDataReceived.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(i: Int, o: Any?, o1: Any?) {
        kind = i
        target = o
        payload = o1
    }

    /**
     * Here function becomes target and friend becomes payload, the reverse of the argument order.
     */
    constructor(friend: FaceBookFriend?, function: OnFunction1?, i: Int) {
        kind = i
        payload = friend
        target = function
    }

    /**
     * Always kind 4, which reaches the else branches, including the challenge flow in
     * onPushDataReceived.
     */
    constructor(dialog: FriendListFragmentDialog?, friend: FaceBookFriend?, i: Int) {
        kind = 4
        target = dialog
        payload = friend
    }

    override fun onResponse(o: Any?) {
        when (kind) {
            0 -> {
                val row = target as FriendListRowCallback
                val friend = payload as FaceBookFriend
                val owner = row.owner
                // A null response or a detached fragment skips everything, including the server
                // request.
                if (o != null && owner.activity != null) {
                    val activity = owner.activity as MainActivity
                    val friendUid: String? = friend.getuId()
                    try {
                        val params: JSONObject = JSONObject().put("fUId", friendUid)
                        // The unfriend request is sent first, and the local buddy lists are edited
                        // only while the activity is not finishing.
                        GoRewards.post("/v1/friends/unfriend", params, FunctionDispatcher(16))
                        if (!activity.isFinishing()) {
                            val savedBuddies: MutableSet<String?>? =
                                Storage.getInstance().getSavedBuddies()
                            if (savedBuddies != null) {
                                // The uid is removed from both the stored buddies and the
                                // activity's in-memory set, so the two stay in step.
                                savedBuddies.remove(friendUid)
                                Storage.getInstance().setSavedBuddies(savedBuddies)
                            }
                            val buddySet: HashSet<String>? = activity.buddySet
                            buddySet?.remove(friendUid)
                        }
                    } catch (e: Exception) {
                        // A failure in the request or storage steps is reported under the unfriend
                        // tag, and the row is still removed below.
                        CommonUtil.reportException(
                            e,
                            listOf("unfriend")
                        )
                        e.printStackTrace()
                    }
                    val adapter: FriendListAdapter? = owner.adapter
                    if (adapter != null) {
                        val friends: ArrayList<*>? = adapter.friends
                        if (friends != null) {
                            // indexOf is taken before removal, so the adapter is given the row's
                            // old position; for example, a friend at index 3 is removed and
                            // notifyItemRemoved(3) is called.
                            val indexOf: Int = friends.indexOf(friend)
                            adapter.friends!!.remove(friend)
                            adapter.notifyItemRemoved(indexOf)
                        }
                    }
                }
            }

            else -> {
                val dialog = target as NotificationDialog
                val callback = payload as NotificationsResponseCallback
                // Hides the loading view before passing the same response on unchanged.
                CommonUtil.hide(dialog.loadingView)
                callback.onResponse(o)
            }
        }
    }

    override fun onPushDataReceived(map: HashMap<Any?, Any?>?) {
        when (kind) {
            2 -> {
                val friend: FaceBookFriend = payload as FaceBookFriend
                val statsAction: FriendStatsFetchAction = target as FriendStatsFetchAction
                if (map != null) {
                    // A value of the wrong type lands in the catch, and statsAction.invoke still runs below.
                    try {
                        val avatar = map["a"] as String?
                        val name = map["n"] as String?
                        val country = map["c"] as String?
                        friend.setName(name)
                        // Name, avatar and country come from keys n, a and c, and a missing key
                        // sets that field to null.
                        friend.setAvatar(avatar)
                        friend.setCountry(country)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonUtil.logException(e)
                    }
                }
                // Runs whether map was null or parsing failed, so the stats fetch always
                // continues.
                statsAction.invoke()
            }

            3 -> {
                val friend: FaceBookFriend = payload as FaceBookFriend
                val profileLoader: FriendProfileLoader = target as FriendProfileLoader
                if (map != null) {
                    // A null or empty uid is still stored on the friend but is not added to the
                    // GameBuddyUtil names.
                    val uid = map["uId"] as String?
                    if (uid != null && uid.isNotEmpty()) GameBuddyUtil.getInstance().addName(uid)
                    friend.setuId(uid)
                }
                // Runs even when map is null, in which case the friend's uid is left unchanged.
                profileLoader.invoke()
            }

            else -> {
                val dialog: FriendListFragmentDialog = target as FriendListFragmentDialog
                val friend: FaceBookFriend = payload as FaceBookFriend
                // Needs both an attached activity and a map; otherwise nothing happens and the
                // dialog stays open.
                if (dialog.getActivity() != null && map != null) {
                    // The uid is saved against friend.getId(), set on the friend and recorded in
                    // sentChallengeIds before the invite step.
                    val uid = map["uId"] as String?
                    LogInUtil.getInstance().saveFbMapping(friend.getId(), uid)
                    friend.setuId(uid)
                    dialog.adapter.sentChallengeIds.add(uid)
                    // When inGame is true, the uid goes to the dialog's FriendListCallback and the
                    // dialog stays open; otherwise the activity sends a room invite or opens bet
                    // selection, and the dialog is dismissed.
                    if (dialog.arguments!!.getBoolean("inGame", false)) {
                        val callback: FriendListCallback? = dialog.callback
                        callback?.onFriendListReceived(uid)
                    } else {
                        // With useSavedRoom set, the friend is invited to the stored room;
                        // otherwise bet selection opens for the uid.
                        if (dialog.useSavedRoom) {
                            val savedRoom: String? = Storage.getInstance().getSavedRoom()
                            val friendUid: String? = friend.getuId()
                            (dialog.getActivity() as MainActivity).sendRoomInvite(savedRoom, friendUid)
                        } else {
                            (dialog.getActivity() as MainActivity).showBetSelectedDialog(uid)
                        }
                        dialog.dismissSafely()
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        val popup = target as ReviewLikePopup
        val reviewManager = payload as ReviewManager
        // Nothing happens if the request failed or the popup has lost its activity.
        if (task.isSuccessful()) {
            val result = task.getResult() as ReviewInfo?
            if (popup.activity != null && task.getResult() != null) {
                val flow: Task<Void?> = reviewManager.launchReviewFlow(popup.activity!!, result!!)
                // SdkInitStepDispatcher step 0 receives the review flow's completion.
                flow.addOnCompleteListener(SdkInitStepDispatcher(0) as OnCompleteListener<Void?>)
            }
        }
    }
}
