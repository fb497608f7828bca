/*
 * Keeps at most one adaptive banner AdView inside a container passed to attach, holding the
 * container and activity only through weak references. attach takes one of three paths: resize
 * when the view already sits in that container, poll on the main thread until BswAdsBridge reports
 * ready, or build the view at once through createAndAttach. init calls clear first, so a new
 * activity starts with no view, no poll count and the banner wanted. The user's show/hide choice
 * lives in userWantsVisible and is reapplied by onActivityResume.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.nortalor.cyranix.data.prefrences.Storage
import com.nornelin.ads.BswAds
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference

object InitGlobalBannerAd {
    const val TAG = "GlobalBannerAds"

    /**
     * 40 attempts 500 ms apart give the SDK about 20 seconds to become ready before attach stops
     * trying without any report.
     */
    private const val READY_POLL_MAX_ATTEMPTS = 40
    private const val READY_POLL_INTERVAL_MS = 500L

    private var adView: AdView? = null
    private var containerRef: WeakReference<ViewGroup>? = null
    private var activityRef: WeakReference<Activity>? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only init and clear reset this count, so once all 40 polls are used, a later attach while
     * not ready schedules nothing.
     */
    private var readyPollAttempts = 0

    /** Tracks whether the user wants the banner visible (true) or hidden (false). */
    private var userWantsVisible = true

    // ── Lifecycle ─────────────────────────────────────────────────────────

    fun init(activity: Activity) {
        clear()
        activityRef = WeakReference(activity)
        readyPollAttempts = 0
        userWantsVisible = true
    }

    fun clear() {
        readyPollAttempts = 0

        val view = adView
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            // The view goes back through the banner manager when the SDK is ready, otherwise it is
            // destroyed directly; it is first removed from its parent so the container does not
            // keep a destroyed view.
            if (BswAdsBridge.isReady()) {
                BswAds.bannerManager.destroyAdView(view)
            } else {
                view.destroy()
            }
        }

        adView = null
        containerRef?.clear()
        containerRef = null
        activityRef?.clear()
        activityRef = null
        userWantsVisible = true
    }

    fun onActivityResume() {
        // Restore visibility if user had opted to show the banner
        if (userWantsVisible && !Storage.getInstance().isAdRemoved) {
            // This only ever sets VISIBLE; a container hidden by the user or by ad removal stays
            // as it is.
            getContainer()?.visibility = View.VISIBLE
        }
    }

    fun onActivityPause() {}

    // ── Attach ────────────────────────────────────────────────────────────

    fun attach(container: ViewGroup, activity: Activity) {
        containerRef = WeakReference(container)
        activityRef = WeakReference(activity)

        // Re-attaching to the container that already holds the view only resizes it and keeps the
        // same view.
        if (adView?.parent === container) {
            updateContainerLayout(activity)
            return
        }

        if (!BswAdsBridge.isReady()) {
            pollUntilReady()
            return
        }

        createAndAttach(container, activity)
    }

    // ── Visibility toggle ─────────────────────────────────────────────────

    /**
     * Show or hide the banner. The user's preference is kept in [userWantsVisible]
     * so it automatically returns when the activity resumes.
     */
    fun setBannerVisible(visible: Boolean) {
        userWantsVisible = visible
        getContainer()?.visibility = if (visible && !Storage.getInstance().isAdRemoved) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /** [userWantsVisible] under the name RemoveAdsAdCallback keeps in step with the banner layout. */
    var bannerVisible: Boolean
        get() = userWantsVisible
        /**
         * From Java this setter is named storeBannerVisible; unlike setBannerVisible it only
         * records the wish and leaves the container untouched until onActivityResume or
         * setBannerVisible applies it.
         */
        @JvmName("storeBannerVisible") set(value) { userWantsVisible = value }

    // ── Dimension helpers ─────────────────────────────────────────────────

    private fun bannerWidthDp(activity: Activity): Int {
        val dm = activity.resources.displayMetrics
        // Using the smaller screen side gives the same width in both orientations, e.g. 1080x2400
        // px at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
        val smallestWidthDp = minOf(dm.widthPixels, dm.heightPixels) / dm.density
        return smallestWidthDp.toInt().coerceAtLeast(1)
    }

    /**
     * Converts back to pixels, e.g. 392 dp x 2.75 = 1078 px, slightly under 1080 because of
     * truncation, and never below 1.
     */
    fun bannerWidthPx(activity: Activity): Int =
        (bannerWidthDp(activity) * activity.resources.displayMetrics.density).toInt()
            .coerceAtLeast(1)

    fun bannerHeightPx(activity: Activity): Int {
        if (!BswAdsBridge.isReady()) return 0
        val widthDp = bannerWidthDp(activity)
        val heightDp = BswAds.bannerManager.adaptiveHeightDp(activity, widthDp)
        return (heightDp * activity.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    }

    // ── Internal ──────────────────────────────────────────────────────────

    private fun pollUntilReady() {
        if (readyPollAttempts >= READY_POLL_MAX_ATTEMPTS) {
            return
        }
        readyPollAttempts += 1
        mainHandler.postDelayed({
            // If the container or activity has been collected or cleared, the chain stops without
            // rescheduling.
            val container = getContainer() ?: return@postDelayed
            val activity = activityRef?.get() ?: return@postDelayed
            if (BswAdsBridge.isReady()) {
                createAndAttach(container, activity)
            } else {
                pollUntilReady()
            }
        }, READY_POLL_INTERVAL_MS)
    }

    private fun createAndAttach(container: ViewGroup, activity: Activity) {
        // With ads removed the container is hidden and no view is created.
        if (Storage.getInstance().isAdRemoved) {
            container.visibility = View.GONE
            return
        }

        runCatching {
            val widthDp = bannerWidthDp(activity)
            // The old view is destroyed before a new one is made, so only one banner view is held.
            adView?.let { old ->
                (old.parent as? ViewGroup)?.removeView(old)
                BswAds.bannerManager.destroyAdView(old)
                adView = null
            }
            val view = BswAds.bannerManager.createAdView(activity, widthDp)

            adView = view
            container.removeAllViews()

            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            container.addView(view, layoutParams)

            updateContainerLayout(activity)
            val refreshSec = BswAds.bannerManager.refreshIntervalSeconds
            Log.i(
                TAG,
                "Banner attached | widthDp=$widthDp refresh=${refreshSec ?: "console-only"}",
            )
        }.onFailure { e ->
            e.message
        }
    }

    private fun updateContainerLayout(activity: Activity) {
        val container = getContainer() ?: return
        if (!BswAdsBridge.isReady()) return

        // Only a container that already has layout params is resized; the banner stays
        // WRAP_CONTENT while the container takes the computed width and adaptive height.
        container.layoutParams?.let { lp ->
            lp.width = bannerWidthPx(activity)
            lp.height = bannerHeightPx(activity)
            container.layoutParams = lp
            container.requestLayout()
        }
    }

    private fun getContainer(): ViewGroup? = containerRef?.get()
}
