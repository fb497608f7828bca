/*
 * Reacts to the daily spin wheel dialog. A spin result closes the lobby fragment and, when user
 * stats are loaded, either claims the daily bonus from the reward server or notifies the caller's
 * callback. Dismissal closes the lobby fragment, restarts background music, slides the wheel off
 * to the right and tells the dismiss listener.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.listeners.OnFunction3
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog
import com.nortalor.cyranix.views.dialogs.DialogManager
import com.nortalor.cyranix.views.main.LobbyFragment
import com.google.gson.Gson
import app.rewards.RewardClaimCallback
import android.view.View
import android.view.animation.Animation
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.TimeZone

internal class SpinEventListener(
    val activity: MainActivity,
    private val lobbyFragment: LobbyFragment,
    private val dismissListener: DialogManager.OnDismissListener?
) : DailySpinWheelDialog.EventListener {
    override fun onSpinResult(resultCode: Int, callbackRef: WeakReference<*>?) {
        lobbyFragment.close()
        // Results are ignored while the activity is finishing or while userStats or its m field is
        // null.
        if (!activity.isFinishing && Storage.getInstance().userStats != null && Storage.getInstance().userStats.m != null) {
            when (resultCode) {
                0 -> {
                    val output = HashMap<String, String>()
                    try {
                        // Takes the first zone ID whose raw offset equals the device's; for
                        // example, a device at UTC+1 passes 3600000 ms. If no ID matches or the
                        // lookup fails, "tz" stays unset.
                        val timezoneIds = TimeZone.getAvailableIDs(
                            TimeZone.getDefault().rawOffset
                        )
                        output["tz"] = timezoneIds[0]
                    } catch (ignored: Exception) {
                    }

                    Gson().toJson(output)

                    // The claim is posted only when GoRewards has a server URL. A missing zone is
                    // sent as an empty string, and the reply reaches callbackRef through
                    // RewardClaimCallback and GoResponseCallback.
                    if (GoRewards.hasServerUrl()) {
                        val tz = output["tz"]
                        val callback = RewardClaimCallback(3, callbackRef)
                        val body = JSONObject().put("tz", tz ?: "")
                        GoRewards.post("/v1/rewards/daily-bonus/claim", body, GoResponseCallback(callback, 4))
                    }
                }
                // Code 1 does nothing. Any code other than 0 or 1 calls the OnFunction3 held by
                // callbackRef with two nulls, if the reference is still alive and of that type.
                1 -> {}
                else ->
                    (callbackRef?.get() as? OnFunction3<Any?, Any?>)?.invoke(null, null)
            }
        }
    }

    override fun onDismiss() {
        val activity = activity
        lobbyFragment.close()
        try {
            // Music restarts only while a lobby fragment exists, and any failure is ignored so
            // dismissal goes on.
            if (activity.getLobbyFragment() != null) SoundHandler.startBackgroundMusic(activity)
        } catch (ignored: Exception) {
        }
        if (activity.dailySpinView != null) {
            val listener: Animation.AnimationListener =
                DismissAnimationListener(this)
            var width = 0f
            // The root slides right by its own width over 200 ms, and DismissAnimationListener
            // removes the wheel view when the slide ends. If the root is not found, no slide runs
            // and the view stays attached.
            val rootView = activity.dailySpinView!!.findViewById<View>(R.id.rootDailySpinWheelLayout)
            if (rootView != null) {
                width = rootView.width.toFloat()
            }
            if (rootView != null) {
                AnimationUtil.translateView(
                    rootView, 0f, width,
                    0f, 0f, 200L, listener
                )
            }
        }
        // The dismiss listener is told at once, before the slide has finished.
        dismissListener?.onDismiss()
    }
}
