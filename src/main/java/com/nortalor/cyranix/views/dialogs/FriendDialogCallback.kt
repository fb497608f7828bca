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
     * Chooses which branch runs in onResponse and onPushDataReceived; target and payload are cast
     * to whatever that branch expects.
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
     * The friend goes into payload and the function into target, the opposite of the argument
     * order.
     */
    constructor(friend: FaceBookFriend?, function: OnFunction1?, i: Int) {
        kind = i
        payload = friend
        target = function
    }

    constructor(b: FriendListFragmentDialog?, c: FaceBookFriend?, i: Int) {
        // The kind is fixed at 4 whatever i is passed, so this instance always takes the else
        // branch of onPushDataReceived.
        kind = 4
        target = b
        payload = c
    }

    override fun onResponse(o: Any?) {
        when (kind) {
            0 -> {
                val b = target as FriendListRowCallback
                val c = payload as FaceBookFriend
                val owner = b.owner
                // A null response or a detached fragment leaves both the server and the list
                // untouched.
                if (o != null && owner.activity != null) {
                    val activity = owner.activity as MainActivity
                    val s: String? = c.getuId()
                    // A failure here is reported, but the adapter row below is still removed.
                    try {
                        val params: JSONObject = JSONObject().put("fUId", s)
                        GoRewards.post("/v1/friends/unfriend", params, FunctionDispatcher(16))
                        // The saved buddies and the activity's buddy set are only pruned while the
                        // activity is not finishing.
                        if (!activity.isFinishing()) {
                            val savedBuddies: MutableSet<String?>? =
                                Storage.getInstance().getSavedBuddies()
                            if (savedBuddies != null) {
                                savedBuddies.remove(s)
                                Storage.getInstance().setSavedBuddies(savedBuddies)
                            }
                            val buddySet: HashSet<String>? = activity.buddySet
                            buddySet?.remove(s)
                        }
                    } catch (e: Exception) {
                        CommonUtil.reportException(
                            e,
                            listOf("unfriend")
                        )
                        e.printStackTrace()
                    }
                    val h: FriendListAdapter? = owner.adapter
                    if (h != null) {
                        val l: ArrayList<*>? = h.friends
                        if (l != null) {
                            // The index is read before removal so notifyItemRemoved gets the row's
                            // old position.
                            val indexOf: Int = l.indexOf(c)
                            h.friends!!.remove(c)
                            h.notifyItemRemoved(indexOf)
                        }
                    }
                }
            }

            else -> {
                // Every kind other than 0 hides the loading view before handing the response on.
                val b = target as NotificationDialog
                val c = payload as NotificationsResponseCallback
                CommonUtil.hide(b.loadingView)
                c.onResponse(o)
            }
        }
    }

    override fun onPushDataReceived(map: HashMap<Any?, Any?>?) {
        when (kind) {
            2 -> {
                val c: FaceBookFriend = payload as FaceBookFriend
                val b: FriendStatsFetchAction = target as FriendStatsFetchAction
                if (map != null) {
                    // A value of the wrong type lands in the catch, and b.invoke still runs below.
                    try {
                        val s = map["a"] as String?
                        val s1 = map["n"] as String?
                        val s2 = map["c"] as String?
                        c.setName(s1)
                        c.setAvatar(s)
                        c.setCountry(s2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonUtil.logException(e)
                    }
                }
                // Runs even when map is null, so the stats action never waits on missing data.
                b.invoke()
            }

            3 -> {
                val c: FaceBookFriend = payload as FaceBookFriend
                val b: FriendProfileLoader = target as FriendProfileLoader
                if (map != null) {
                    val s = map["uId"] as String?
                    if (s != null && s.isNotEmpty()) GameBuddyUtil.getInstance().addName(s)
                    c.setuId(s)
                }
                b.invoke()
            }

            else -> {
                val b: FriendListFragmentDialog = target as FriendListFragmentDialog
                val c: FaceBookFriend = payload as FaceBookFriend
                if (b.getActivity() != null && map != null) {
                    val s = map["uId"] as String?
                    LogInUtil.getInstance().saveFbMapping(c.getId(), s)
                    c.setuId(s)
                    b.adapter.sentChallengeIds.add(s)
                    // Requires the fragment to have arguments. In game the uId goes to the
                    // callback and the dialog stays open; otherwise it invites or opens the bet
                    // dialog, then dismisses.
                    if (b.arguments!!.getBoolean("inGame", false)) {
                        val g: FriendListCallback? = b.callback
                        g?.onFriendListReceived(s)
                    } else {
                        if (b.useSavedRoom) {
                            val savedRoom: String? = Storage.getInstance().getSavedRoom()
                            val s1: String? = c.getuId()
                            (b.getActivity() as MainActivity).sendRoomInvite(savedRoom, s1)
                        } else {
                            (b.getActivity() as MainActivity).showBetSelectedDialog(s)
                        }
                        b.dismissSafely()
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        // These casts run for any kind, so this listener only works when built with a
        // ReviewLikePopup and a ReviewManager.
        val b = target as ReviewLikePopup
        val c = payload as ReviewManager
        if (task.isSuccessful()) {
            val result = task.getResult() as ReviewInfo?
            if (b.activity != null && task.getResult() != null) {
                val flow: Task<Void?> = c.launchReviewFlow(b.activity!!, result!!)
                flow.addOnCompleteListener(SdkInitStepDispatcher(0) as OnCompleteListener<Void?>)
            }
        }
    }
}
