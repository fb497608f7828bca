/*
 * Applies an asynchronous result to one of three dialogs, and kind decides both the class that
 * owner is cast to and the type that result is cast to. For the spin wheel it stops the lights,
 * resets the wheel and fades in an overlay. In mode 1 it also starts the arrow spin and posts a
 * reward claim to the server. For the friend list, a set of uid strings becomes FaceBookFriend
 * rows, and each row is resolved through resolveFriendUid with its own FriendFetchCallback. For
 * the surprise dialog, a map with keys s and c decides whether the box opens and how many coins
 * are shown.
 */
package com.nortalor.cyranix.views.dialogs

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.models.FaceBookFriend
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.listeners.OnFunction2
import com.nortalor.cyranix.utils.logger.LoggerStorage
import com.nortalor.cyranix.utils.media.SoundHandler
import app.rewards.RewardClaimCallback
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

// kind selects which dialog the owner is and how the result is applied to it
class DialogResultCallback : OnFunction2<Any?> {
    /**
     * Picks the branch in invoke; any value other than 0 or 1 makes owner be treated as a
     * SurpriseDialog.
     */
    val kind: Int
    /**
     * Cast in invoke to DailySpinWheelDialog, FriendListFragmentDialog or SurpriseDialog according
     * to kind, so a mismatched pairing throws ClassCastException.
     */
    val owner: Any?

    constructor(o1: Any?, i: Int) {
        kind = i
        owner = o1
    }

    /**
     * Chooses which dialog owner is and how result is read: 0 spin wheel, 1 friend list, anything
     * else the surprise dialog.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val dialog = owner as DailySpinWheelDialog
                val s = result as String?
                if (UserPreferences.getInstance(dialog.activity).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.spinRewardSound)
                }
                dialog.lightHolder.stopBlinking()
                // Schedules SpinWheelAnimationTask step 4 for 500 ms later, so it runs after the
                // reset steps below have taken effect.
                dialog.wheelContainer.postDelayed(SpinWheelAnimationTask(dialog, 4), 500)
                // Clearing the animation and rotation puts the wheel back at 0 degrees before the
                // overlay fades from alpha 0 to 1 over 300 ms.
                dialog.wheelImage.setAnimation(null)
                dialog.wheelImage.setRotation(0f)
                dialog.spinOverlay.setAlpha(0f)
                dialog.spinOverlay.setVisibility(View.VISIBLE)
                dialog.spinOverlay.animate().alpha(1f).setDuration(300).start()
                // Mode 0 only posts step 17 to the scoreboard root, mode 1 runs the spin-and-claim
                // flow, and any other mode does neither.
                if (dialog.mode == 0) {
                    dialog.scoreboard.root
                        .post(SpinWheelAnimationTask(dialog, 17))
                } else if (dialog.mode == 1) {
                    dialog.spinStarted = true
                    dialog.arrowImage.setVisibility(View.VISIBLE)
                    // A full turn about the arrow's own center (pivot 0.5, 0.5 relative to
                    // itself), taking one second per turn and repeating indefinitely.
                    val animation: Animation = RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    animation.setDuration(1000)
                    animation.setRepeatCount(Animation.INFINITE)
                    animation.setRepeatMode(Animation.RESTART)
                    dialog.arrowImage.startAnimation(animation)
                    dialog.applyGrayscale()
                    dialog.spinButton.setVisibility(View.GONE)
                    AnalyticsHelper.logSpin(
                        if (dialog.freeSpinAvailable) "Lucky Free" else "Lucky Rewarded"
                    )
                    // wv is -1 for a free spin and 1 for a rewarded one, so watched below is true
                    // only in the rewarded case.
                    val wv: Int = if (dialog.freeSpinAvailable) -1 else 1
                    // Holds onClose weakly, so the pending claim callback does not keep it
                    // strongly reachable.
                    val reference = WeakReference(dialog.onClose)
                    val map: HashMap<String?, Any?> =
                        HashMap<String?, Any?>()
                    try {
                        if (wv >= 0) map.put("wv", wv)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonUtil.logException(e)
                    }
                    // The claim is posted only when a server URL is configured;
                    // RewardClaimCallback code 2, wrapped in GoResponseCallback code 9, receives
                    // the reply.
                    if (GoRewards.hasServerUrl()) {
                        val watched = wv >= 0
                        GoRewards.post(
                            "/v1/rewards/spin/claim",
                            JSONObject().put("watched", watched),
                            GoResponseCallback(
                                RewardClaimCallback(2, reference),
                                9
                            )
                        )
                    }
                }
                // Cleared on every kind-0 path, whatever the mode.
                dialog.isSpinning = false
            }

            1 -> {
                val dialog = owner as FriendListFragmentDialog
                // A null or empty set shows the empty text, hides the spinner and returns without
                // resolving anything.
                val set = result as HashSet<String?>?
                if (set == null || set.size < 1) {
                    CommonUtil.show2(dialog.emptyText)
                    CommonUtil.hide(dialog.loadingProgress)
                    return
                }
                CommonUtil.hide(dialog.emptyText)
                val list: ArrayList<FaceBookFriend?> =
                    ArrayList<FaceBookFriend?>()
                // Each uid becomes a bare FaceBookFriend with only its uid set, and the set has
                // already removed any duplicate uids.
                for (s in set) {
                    val friend: FaceBookFriend = FaceBookFriend()
                    friend.setuId(s)
                    list.add(friend)
                }
                // Starts empty, and this one list is handed to every FriendFetchCallback created
                // below, together with the full list.
                val populated: ArrayList<FaceBookFriend?> =
                    ArrayList<FaceBookFriend?>()
                for (friend2 in list) {
                    // One lookup per friend: with three uids, three resolveFriendUid calls are
                    // made, each with false as the last argument.
                    dialog.resolveFriendUid(
                        friend2,
                        FriendFetchCallback(dialog, populated, list, 2),
                        false
                    )
                }
            }

            else -> {
                val dialog: SurpriseDialog = owner as SurpriseDialog
                val map = result as Map<String?, Any?>?
                if (dialog.adLoading) dialog.adLoadingProgress?.setVisibility(View.GONE)
                // A null map is the failure case: the shine animation restarts, a failed_to_claim
                // toast shows if the dialog has a context, and claimState becomes -1.
                if (map == null) {
                    if (dialog.adLoading) {
                        dialog.startShineAnimation()
                        if (dialog.context != null) {
                            dialog.context
                            val toast = FontCache.CustomToast.getInstance()
                            toast.message = dialog.getString(R.string.failed_to_claim)
                            toast.show()
                        }
                    }
                    dialog.claimState = -1
                } else {
                    if (dialog.adLoading) {
                        dialog.adLoadingProgress?.setVisibility(View.GONE)
                        // Fades the claim button container out over 400 ms, then runs
                        // SurpriseDialogTask step 1.
                        dialog.claimButtonParent!!.animate().alpha(0f).setDuration(400)
                            .withEndAction(SurpriseDialogTask(dialog, 1)).start()
                    }
                    // A missing s counts as failure, and a present s must be a Boolean and a
                    // present c an Int, or the cast throws. For example, {s=true, c=50} sets
                    // prizeCoins to 50, shows +50 and logs 50 coins earned.
                    val success = if (map.containsKey("s")) map["s"] as Boolean else false
                    val prize: Int
                    if (map.containsKey("c")) {
                        prize = map["c"] as Int
                        dialog.prizeCoins = prize
                    } else {
                        prize = 0
                    }
                    if (success) {
                        // The status-changed flag is raised only when rewarded goes from false to
                        // true for the first time.
                        if (!LoggerStorage.getInstance().getRewarded()) LoggerStorage.getInstance()
                            .setDynamicInfoStatusChanged(true)
                        LoggerStorage.getInstance().setRewarded(true)
                        if (dialog.adLoading) dialog.openBox()
                        // 1 marks success, in contrast to -1 for the null-map case.
                        dialog.claimState = 1
                        dialog.coinPrizeText!!.setText("+$prize")
                        // A zero or absent prize is still shown, as +0, but is not logged.
                        if (prize > 0) AnalyticsHelper.logEarnVirtualCurrency(
                            prize.toLong(),
                            "Surprise",
                            "ads"
                        )
                    } else if (dialog.adLoading) {
                        // A map reporting failure only resets the claim UI, and only while
                        // adLoading is set; claimState is left as it was.
                        dialog.refreshClaimState(false, false)
                    }
                }
            }
        }
    }
}
