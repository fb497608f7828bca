/*
 * Routes callbacks from several listener interfaces through one class that holds a single untyped
 * target. Each override casts that target to the one type it expects: a reward ads, daily task,
 * game over, drawer or arena fragment, a remote config instance, or another instance of this
 * class. A caller must therefore build an instance with the target that matches the interface it
 * registers it for, or the cast throws ClassCastException. The only chaining between instances is
 * in onDismiss, which forwards to a wrapped instance's onDialogCancelled.
 */
package com.nortalor.cyranix.views.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.contracts.DialogCancelListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.dbModel.DTTask
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.adapters.AdapterClickListener
import com.nortalor.cyranix.views.adapters.DailyTaskAdapter
import com.nortalor.cyranix.views.adapters.DrawerItemsAdaptor
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.TimeZone
import org.json.JSONObject
import app.tasks.TaskCallbackFunction2

class MainFragmentCallback(val target: Any) : Callback, DailyTaskAdapter.DailyTaskAdapterCallback, LottieListener<LottieComposition>,
    DrawerItemsAdaptor.OnDrawerItemClicked, OnCompleteListener<Any?>,
    ResumeTheGame.ResumeGameCallback, DialogCancelListener {

    // AdapterClickListener reads the drawer that owns this callback under this name.
    @JvmField val owner: Any = target

    /**
     * Runs only while the reward ads fragment is attached. If showProgress was set, it resumes the
     * progress animation; otherwise it puts the watch button into state 1. It then hides the
     * progress and failed views, but only when both exist.
     */
    override fun onDialogCancelled() {
        val view = target as RewardAdsFragment
        if (view.context != null && view.activity != null) {
            if (view.showProgress) view.animateProgress(true) else view.setWatchButtonState(1)
            if (view.progressView != null && view.failedView != null) {
                view.failedView!!.visibility = View.GONE
                view.progressView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Saves the tapped holder and position on the fragment. It then installs
     * DailyTaskClaimCallback(view, 1) as the manager's primaryView before claiming, so every exit
     * path reports through that object.
     */
    override fun onTaskAction(task: DTTask, position: Int, holder: DailyTaskAdapter.ViewHolder) {
        val view = target as DailyTaskFragment
        if (view.context == null) return
        view.selectedHolder = holder
        view.selectedPosition = position
        if (view.activity is MainActivity) (view.activity as MainActivity).setStatusSafely(false)
        view.firstLoad = false
        DailyTaskManager.getInstance().primaryView = DailyTaskClaimCallback(view, 1)
        val manager = DailyTaskManager.getInstance()
        try {
            // A task without a subAction is treated as sub-action 0.
            val action: Long = task.subAction?.action ?: 0L
            val extra = HashMap<String, Any?>()
            // This takes the first zone ID that shares the default zone's raw offset, which need
            // not be the default zone itself.
            extra["tz"] = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)[0]
            extra["taskId"] = task.key
            extra["action"] = task.action
            extra["subAction"] = action
            extra["v"] = 4047
            // With a server URL, the claim result comes back asynchronously through
            // TaskCallbackFunction2, and the method returns early. Without one, primaryView gets
            // (0, 0L) immediately.
            if (GoRewards.hasServerUrl()) {
                GoRewards.post("/v1/tasks/claim-task", JSONObject().put("taskId", task.key), GoResponseCallback(
                    TaskCallbackFunction2(1, manager, task), 10
                ))
                return
            }
            manager.primaryView?.invoke(0, 0L)
        } catch (e: Exception) {
            CommonUtil.reportException(e, listOf("ClaimTask"))
            val primaryView = manager.primaryView
            if (primaryView != null) primaryView.invoke(0, 0L)
        }
    }

    /**
     * A null composition is ignored. The fireworks sound plays only if the fragment still has a
     * context and sound is enabled. Any failure is logged, not rethrown.
     */
    override fun onResult(composition: LottieComposition?) {
        val view = target as GameOverTeamFragment
        if (composition != null) {
            try {
                view.feelWowAnimation.setComposition(composition)
                view.feelWowAnimation.playAnimation()
                val context = view.context
                if (context != null && UserPreferences.getInstance(context).isSoundOn) SoundHandler.playSound(
                    SoundHandler.gameoverFireworksSound
                )
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
    }

    /**
     * A failed fetch leaves the stored spin wheel config untouched.
     */
    override fun onComplete(task: Task<Any?>) {
        val values = target as FirebaseRemoteConfig
        if (!task.isSuccessful) return
        Storage.getInstance().setDailySpinWheelConfig(values.getString("bData"))
    }

    /**
     * A drawer row was tapped: the row's holder goes to the drawer's click handler,
     * AdapterClickListener action 0, which reads the row's current position from it.
     */
    override fun onDrawerItemClicked(position: Int) {
        val drawer = target as LeftDrawerFragment
        // Returns silently if the drawer's view is gone or the row is not currently bound to a
        // holder.
        val list = drawer.view?.findViewById<RecyclerView>(R.id.rv_drawer_items) ?: return
        val holder = list.findViewHolderForAdapterPosition(position) ?: return
        AdapterClickListener(drawer.drawerAdapter, holder, 0).onClick(holder.itemView)
    }

    /**
     * The target here is another MainFragmentCallback, built around a RewardAdsFragment by
     * RewardEarnedHandler. Dismissing the dialog therefore runs that fragment's cancel handling.
     */
    override fun onDismiss() {
        (target as MainFragmentCallback).onDialogCancelled()
    }

    override fun onResponse(o: Any?) {
        val fragment = target as ArenaBattleFragment
        if (o != null && fragment.limitedBlitzOn && fragment.activity != null) {
            // A stored bet value that is not numeric throws NumberFormatException here, which is
            // not caught.
            val points = Integer.parseInt(Storage.getInstance().blitzModeBetRooms)
            (fragment.activity as MainActivity).onRoomSelected(1, points)
        }
    }
}
