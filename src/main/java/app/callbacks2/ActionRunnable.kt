/*
 * Runs one of many actions chosen by kind, casting the untyped first and second values to whatever
 * that branch needs, and usually forwarding them to one static call. A few branches do work of
 * their own. Kind 0 uploads at HIGHEST priority and then releases a latch. Kind 3 shrinks a root
 * view toward an ad view's size. Kind 4 looks up settings and posts kind 5 to the LoginButton's UI
 * thread. Kind 25 queries work ids by tag and cancels each one.
 */
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.RelativeLayout

import sdkcopy.androidx.work.impl.WorkDatabase

import transport.DeliveryContext
import transport.DeliveryRuntime

import cancellation.WorkCanceller

import sdkcopy.com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p2_2
import com.facebook.internal.f0_2
import com.facebook.internal.i0_2
import sdkcopy.com.facebook.login.widget.LoginButton
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Fk
import com.inmobi.media.H1
import com.inmobi.media.Kc
import com.inmobi.media.Kj
import com.inmobi.media.N2
import com.inmobi.media.R5
import com.inmobi.media.Z1
import com.inmobi.media.Z2
import com.inmobi.media.a2_2
import com.inmobi.media.bk_2
import com.inmobi.media.cl_2
import com.inmobi.media.ik_2
import com.inmobi.media.m1_2
import com.inmobi.media.q3_2
import com.inmobi.media.vh
import com.inmobi.media.wh_2
import com.inmobi.media.xi_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.z2_2

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CountDownLatch

import work.WorkManagerProvider

import query.BoundQuery

import results.EmptyResult
import results.TokenResult

import dispatching.TaskDispatcher

import scheduling.TaskContext

import priority.DeliveryPriority

import safety.CrashGuard

/**
 * kind picks the branch in run, and first and second are cast only inside that branch. A caller
 * that pairs a kind with the wrong argument types gets a ClassCastException when the task runs,
 * not when it is built.
 */
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val owner = first as TransportOwner
                val latch = second as CountDownLatch
                // Any Exception from reading the transport or uploading is swallowed, so countDown
                // below still runs and the thread waiting on the latch is released even when the
                // upload fails.
                try {
                    val transport = owner.transport
                    val priority = DeliveryPriority.HIGHEST
                    // A context with HIGHEST priority is derived from the transport's context and
                    // handed to the uploader.
                    val context = (transport.transportContext as DeliveryContext).withPriority(priority)
                    DeliveryRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // ignore
                }
                latch.countDown()
            }

            1 -> {
                z2_2.a(first as BidTokenCallback, second as TokenResult)
            }

            2 -> {
                (first as TaskDispatcher).dispatch(second as TaskContext, EmptyResult.instance)
            }

            3 -> {
                val adView = first as View
                val rootView = second as View
                val adHeight = adView.height.toFloat()
                val adWidth = adView.width.toFloat()
                val rootHeight = rootView.height.toFloat()
                val rootWidth = rootView.width.toFloat()

                // Scale starts at 1, so the root keeps full size when it is no larger than the ad
                // on either axis, or when it exceeds the ad by half or more.
                var scale = 1.0f

                if (rootHeight > adHeight) {
                    // scaleY is one minus the overflow ratio: ad height 100 and root height 140
                    // give 1 - 40/100 = 0.6, while a root of 150 or more gives 0.5 or less and is
                    // ignored. With ad height 0 the ratio is infinite, scaleY is negative
                    // infinity, and nothing changes.
                    val scaleY = 1.0f - (rootHeight - adHeight) / adHeight
                    if (scaleY > 0.5f) {
                        scale = scaleY.coerceAtMost(1.0f)
                    }
                }

                if (rootWidth > adWidth) {
                    // The width step can only lower the scale: ad width 200 and root width 220
                    // give scaleX 0.9, and min(0.6, 0.9) keeps the 0.6 from the height step.
                    val scaleX = 1.0f - (rootWidth - adWidth) / adWidth
                    if (scaleX > 0.5f) {
                        scale = scale.coerceAtMost(scaleX)
                    }
                }

                // Both axes get the same factor, so the root keeps its aspect ratio while
                // shrinking.
                rootView.scaleY = scale
                rootView.scaleX = scale
            }

            4 -> {
                val button = second as LoginButton
                // The settings are looked up from the string in first, then handed with the button
                // to kind 5 on the activity's UI thread, so the visibility check and update there
                // run on that thread.
                val settings = i0_2.k((first as String), false)
                button.activity.runOnUiThread(
                    ActionRunnable(5, button, settings)
                )
            }

            5 -> {
                // Skipped when CrashGuard already flags the button or no settings came back.
                // Otherwise h gets b only when c is true and visibility is 0, which is
                // View.VISIBLE.
                if (!CrashGuard.isCrashing(first as LoginButton) && (second as f0_2?) != null) {
                    try {
                        if ((second as f0_2).c && (first as LoginButton).visibility == 0) {
                            (first as LoginButton).h((second as f0_2).b)
                        }
                    } catch (e: Throwable) {
                        // Any Throwable from the update goes to CrashGuard instead of escaping the
                        // UI-thread runnable.
                        CrashGuard.handle((first as LoginButton), e)
                    }
                }
            }

            6 -> {
                H1.a((first as Context), (second as H1))
            }

            7 -> {
                Kc.a((first as N2), (second as Kc))
            }

            8 -> {
                Kj.a((first as bk_2), (second as Bitmap))
            }

            9 -> {
                // R5.a is overloaded, and the Int cast here and the Map cast in kind 11 pick
                // different overloads.
                R5.a((first as Int), (second as Context))
            }

            10 -> {
                R5.b((first as WindowInsets), (second as Context))
            }

            11 -> {
                R5.a((first as Map<*, *>), (second as Context))
            }

            12 -> {
                a2_2.a((first as a2_2), (second as RelativeLayout))
            }

            13 -> {
                // Kinds 13 through 17 all call cl_2.a on the same kind of receiver, and the cast
                // applied to second decides which overload runs.
                cl_2.a((first as cl_2), (second as Fk))
            }

            14 -> {
                cl_2.a((first as cl_2), (second as InMobiAdRequestStatus))
            }

            15 -> {
                cl_2.a((first as cl_2), (second as String))
            }

            16 -> {
                cl_2.a((first as cl_2), (second as Z1))
            }

            17 -> {
                cl_2.a((first as cl_2), (second as AdMetaInfo))
            }

            18 -> {
                ik_2.a((first as Intent), (second as Context))
            }

            19 -> {
                // Kinds 19 and 20 differ only in whether second is cast to xi_2 or Fk, which
                // selects the m1_2.a overload.
                m1_2.a((first as m1_2), (second as xi_2))
            }

            20 -> {
                m1_2.a((first as m1_2), (second as Fk))
            }

            21 -> {
                q3_2.a((first as Z2), (second as q3_2))
            }

            22 -> {
                wh_2.a((first as Function1<*, *>), (second as vh))
            }

            23 -> {
                xi_2.d((first as xi_2), (second as String))
            }

            24 -> {
                // The UUID is passed in string form, the same form that kind 25 reads from
                // workspec ids before cancelling.
                WorkCanceller.cancel((first as WorkManagerProvider), (second as UUID).toString())
            }

            25 -> {
                pingSenderWorkerCleanupTask(first as WorkDatabase, second as WorkManagerProvider)
            }

            26 -> {
                InMobiSdk.b((first as SdkInitializationListener), (second as String))
            }

            27 -> {
                AppLovinFullscreenActivity.e((first as AppLovinFullscreenActivity), (second as Long))
            }

            28 -> {
                AppLovinFullscreenActivity.f((first as AppLovinFullscreenActivity), (second as p2_2))
            }

            else -> {
                // Every kind not matched above, not only 29, reaches this call.
                com.applovin.impl.adview.a_2.a((first as com.applovin.impl.adview.a_2), (second as MotionEvent))
            }
        }
    }

    /**
     * Collects the ids of work specs tagged offline_ping_sender_work whose state is not 2, 3 or 5,
     * then cancels each one through WorkCanceller.
     */
    private fun pingSenderWorkerCleanupTask(
        workDbRaw: WorkDatabase,
        workManagerProvider: WorkManagerProvider
    ) {
        val queryList = ArrayList<String>()
        val manager = workDbRaw.u()
        val statement =
            BoundQuery.acquire(
                1,
                "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)"
            )
        // Bind the argument
        statement.bindString(1, "offline_ping_sender_work")
        val database = manager.database
        database.b()
        val response = database.m(statement)
        try {
            // The cursor's row count is reserved up front so the list grows at most once while
            // rows are copied.
            queryList.ensureCapacity(response.count)
            while (response.moveToNext()) {
                queryList.add(response.getString(0))
            }
        } finally {
            // The cursor is closed and the statement released even if reading a row throws. Both
            // happen before any cancellation starts, so no cancel runs while the query's cursor is
            // open.
            response.close()
            statement.release()
        }
        // An empty result leaves the list empty and cancels nothing.
        for (workSpecId in queryList) {
            WorkCanceller.cancel(workManagerProvider, workSpecId)
        }
    }
}
