/*
 * Runs one of thirty small deferred actions against a single untyped target, chosen by an integer
 * task id fixed at construction. Each branch casts the target to the type it expects, then updates
 * UI state (tab outline, spin-wheel lights and countdown, card position, scoreboard sound),
 * replays saved bids, trims a cache directory under a lock, counts down a counter, or forwards to
 * a static helper of another class. The cast is unchecked, so the caller must pair each id with an
 * object of the matching type or get a ClassCastException.
 */
package com.nortalor.cyranix.indigg.view.fragments

import android.widget.ImageView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.rdb.multiplayer.goserver.SnapshotTranslator
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.adapters.MultiplayerBetAmountAdapter
import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.holders.ScoreboardHolder
import com.nortalor.cyranix.views.holders.SpinWheelLightHolder
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder
import com.facebook.LoggingBehavior
import com.facebook.appevents.i_2
import com.facebook.appevents.o_2
import com.facebook.g_2
import com.facebook.internal.Logger
import com.facebook.internal.a0_2
import com.facebook.internal.b0_2
import com.facebook.internal.k
import com.facebook.internal.m0_2
import com.facebook.internal.o0
import com.facebook.internal.u_2
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.garnetec.sdk.AchievementAdapter
import com.garnetec.sdk.OfferWallFragment
import com.garnetec.sdk.FragmentOfferWall as OfferWallFragment2
import com.unity3d.ads.InitializationListener
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.unity3d.services.core.properties.SdkProperties
import java.util.PriorityQueue
import kotlin.math.cos
import kotlin.math.sin

class DispatchRunnable(private val target: Any?, private val taskId: Int) : Runnable {
    override fun run() {
        // Ids 0 to 28 pick their own method; any other value, including negatives, falls through
        // to run29 rather than failing here.
        when (taskId) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            10 -> run10()
            11 -> run11()
            12 -> run12()
            13 -> run13()
            14 -> run14()
            15 -> run15()
            16 -> run16()
            17 -> run17()
            18 -> run18()
            19 -> run19()
            20 -> run20()
            21 -> run21()
            22 -> run22()
            23 -> run23()
            24 -> run24()
            25 -> run25()
            26 -> run26()
            27 -> run27()
            28 -> run28()
            else -> run29()
        }
    }

    private fun run0() {
        val fragment = target as IndiggHomeFragment
        // clipToOutline must also be set, or the rounded outline would only shape shadows and the
        // tab content would stay square.
        fragment.tabLayout.outlineProvider = WalletOutlineProvider(fragment)
        fragment.tabLayout.clipToOutline = true
    }

    private fun run1() {
        val translator = target as SnapshotTranslator
        // handleBidding runs with the flag already false; when no bids were saved, only the flag
        // changes.
        translator.hasTrick = false
        if (translator.lastBids != null) {
            translator.handleBidding(translator.lastBids!!)
        }
    }

    private fun run2() {
        val adapter = target as MultiplayerBetAmountAdapter
        val smoothScroller = adapter.smoothScroller
        val recyclerView = adapter.recyclerView
        // The scroll starts only when every piece exists and the room list is non-empty, so an
        // empty or detached list is left alone.
        if (adapter.betRooms != null && !adapter.betRooms!!.isEmpty() && recyclerView != null && smoothScroller != null && recyclerView.layoutManager != null) {
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    private fun run3() {
        val view = target as PlayerCardView
        val avatarImageView = view.getAvatarImage()
        if (avatarImageView != null) {
            val location = IntArray(2)
            // getLocationOnScreen writes x into index 0 and y into index 1 in screen pixels; with
            // no avatar the stored start point keeps its old value.
            avatarImageView.getLocationOnScreen(location)
            view.screenX = location[0]
            view.screenY = location[1]
        }
    }

    private fun run4() {
        val context = (target as ScoreboardHolder).root.context
        // Sound plays only when a context exists and the user's sound setting is on.
        if (context != null && UserPreferences.getInstance(context).getSoundOn()) {
            SoundHandler.playSound(SoundHandler.scoreCounterSound)
        }
    }

    private fun run5() {
        (target as DailySpinWheelAction).invoke()
    }

    private fun run6() {
        val holder = target as SpinWheelLightHolder
        val lights = holder.lights
        // Lights sit on a circle whose radius is 44% of the container height, e.g. 220 px for a
        // 500 px container.
        val radius = holder.container.height * 0.44f

        for (i in lights.indices) {
            // Lights are spread evenly from 0 degrees: with 8 lights, light 2 sits at 90 degrees,
            // giving translationX 0 and translationY equal to the radius, below centre since
            // screen y grows downward. An empty list skips the loop, so the division by size is
            // never reached.
            val angle = Math.toRadians((i * 360f / lights.size).toDouble()).toFloat()
            lights[i].translationX = (radius * cos(angle.toDouble())).toFloat()
            lights[i].translationY = (radius * sin(angle.toDouble())).toFloat()
            // Every light is reset to off here; run7 switches a single light on.
            lights[i].setImageResource(R.drawable.light_off)
        }
    }

    private fun run7() {
        (target as ImageView).setImageResource(R.drawable.light_on)
    }

    private fun run8() {
        val holder = target as SpinWheelReplayHolder
        val remaining = holder.nextSpinSeconds - holder.spinTicks

        // For whole numbers only 0 and -1 pass, e.g. nextSpinSeconds 10 fires the callback when
        // spinTicks is 10, and again at 11 unless clearPendingSpin changes those values.
        if (remaining < 1 && remaining > -2) {
            holder.callback()
            holder.clearPendingSpin()
        }

        // The label shows remaining before the tick count advances, so the next run displays one
        // less.
        holder.nextSpinText.text = Utilities.getTimeInString(remaining)
        holder.spinTicks++
    }

    private fun run9() {
        (target as g_2).b()
    }

    private fun run10() {
        val reason = target as o_2
        // The i_2 call runs only when this guard returns false, and any throwable from it goes to
        // y9.a_2.a instead of escaping the runnable.
        if (!y9.a_2.b(i_2::class.java)) {
            try {
                i_2.d(reason)
            } catch (exception: Throwable) {
                y9.a_2.a(i_2::class.java, exception)
            }
        }
    }

    private fun run11() {
        u_2.g(target as u_2)
    }

    private fun run12() {
        val request = target as a0_2
        request.a.c(b0_2.b(request.b))
    }

    // Drops the oldest cache files until total size and file count are within limits.
    private fun run13() {
        val cache = target as o0
        val condition = cache.e
        val lock = cache.d

        lock.lock()
        try {
            // The flag is cleared under the same lock the finally block uses to signal waiters.
            cache.c = false
        } finally {
            lock.unlock()
        }
        try {
            Logger.log(LoggingBehavior.CACHE, o0::class.java.simpleName, "trim started")
            val prioritizedFiles = PriorityQueue<m0_2>()
            var totalSize: Long = 0
            var fileCount: Long = 0

            // A null listing, as File.listFiles returns for a missing directory or I/O error,
            // leaves both totals at zero, so nothing is deleted.
            val files = cache.b.listFiles(k.b)
            if (files != null) {
                val size = files.size
                var c = 0
                while (size > c) {
                    val file = files[c]
                    val wrapper = m0_2(file)
                    prioritizedFiles.add(wrapper)
                    Logger.log(
                        LoggingBehavior.CACHE,
                        o0::class.java.simpleName,
                        "  trim considering time=" + wrapper.b + " name=" + file.name
                    )
                    totalSize += file.length()
                    fileCount += 1
                    c++
                }
            }

            // Files leave in the queue's priority order, set by m0_2's comparison, until at most
            // 1048576 bytes and 1024 files remain; e.g. three 400000-byte files total 1200000, one
            // removal leaves 800000 and the loop stops.
            while (totalSize > 1048576 || fileCount > 1024) {
                val lastModifiedWrapper = prioritizedFiles.remove()
                val oldestFile = lastModifiedWrapper.a
                Logger.log(
                    LoggingBehavior.CACHE,
                    o0::class.java.simpleName,
                    "  trim removing " + oldestFile.name
                )
                // The length is read again just before deletion, so the running total follows the
                // file's current size.
                totalSize -= oldestFile.length()
                fileCount--
                oldestFile.delete()
            }
        } finally {
            // signalAll sits in finally, so threads waiting on the condition wake even when
            // listing or deleting throws.
            lock.lock()
            try {
                condition.signalAll()
            } finally {
                lock.unlock()
            }
        }
    }

    private fun run14() {
        com.mbridge.msdk.config.component.common.network.connect.socket.c_2.a(target as com.mbridge.msdk.config.component.common.network.connect.socket.c_2)
    }

    private fun run15() {
        com.mbridge.msdk.config.component.info.provider.subprovider.b_2.a(target as com.mbridge.msdk.config.component.info.provider.subprovider.b_2)
    }

    private fun run16() {
        com.mbridge.msdk.config.component.status.b_2.a(target as com.mbridge.msdk.config.component.status.b_2)
    }

    private fun run17() {
        StyleCpt.g(target as StyleCpt)
    }

    private fun run18() {
        MoreOfferContainerView.b(target as MoreOfferContainerView)
    }

    private fun run19() {
        AchievementAdapter.runNotifyDataChanged(target as AchievementAdapter)
    }

    private fun run20() {
        OfferWallFragment.invokeSetDataLambda(target as OfferWallFragment)
    }

    private fun run21() {
        OfferWallFragment2.runClaimedUpdate(target as OfferWallFragment2)
    }

    private fun run22() {
        UnityAdsImplementation.b(target as InternalLoadListener)
    }

    private fun run23() {
        BiddingBaseManager.c(target as BiddingBaseManager)
    }

    private fun run24() {
        ShowOperationState.a(target as ShowOperationState)
    }

    private fun run25() {
        BannerView.a(target as BannerView)
    }

    private fun run26() {
        ScarBannerContainer.a(target as ScarBannerContainer)
    }

    private fun run27() {
        SdkProperties.e(target as InitializationListener)
    }

    private fun run28() {
        val counter = target as d3.g_2
        // Each run takes one count, and only reaching exactly 0 calls counter.c.a(): k 1 becomes 0
        // and fires, while another run makes k -1 and throws with message "-1" instead of firing
        // again.
        counter.k -= 1
        if (counter.k <= 0) {
            if (counter.k < 0) {
                throw IllegalStateException(counter.k.toString())
            }
            counter.c.a()
        }
    }

    private fun run29() {
        com.vungle.ads.internal.load.g_2.h(target as com.vungle.ads.internal.load.g_2)
    }
}

// PlayerCardView and UserPreferences under the names run3 and run4 use. The avatar's on-screen
// position is the seat's startX/startY, which the gift animation reads.
private fun PlayerCardView.getAvatarImage(): ImageView? = avatarImage

/**
 * The value is kept as a float; reading truncates toward zero and writing widens the int, so whole
 * pixel values round-trip unchanged.
 */
private var PlayerCardView.screenX: Int
    get() = startX.toInt()
    set(value) { startX = value.toFloat() }

private var PlayerCardView.screenY: Int
    get() = startY.toInt()
    set(value) { startY = value.toFloat() }

private fun UserPreferences.getSoundOn(): Boolean = isSoundOn
