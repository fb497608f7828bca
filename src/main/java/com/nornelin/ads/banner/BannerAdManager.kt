package com.nornelin.ads.banner

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.util.Log
import app.ads.banner.BannerRefreshTask
import app.ads.banner.AttachStateListener
import app.ads.banner.BannerRegistry
import app.ads.banner.PaidEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import ids.IdFormat

/**
 * Creates and tracks banner [AdView]s for one [adUnitId].
 *
 * Each [createAdView] call wires a [BannerRefreshTask] that is registered in [refreshScheduler],
 * so pause/resume and app background/foreground reach every tracked view.
 *
 * @param adUnitId AdMob ad unit ID for this banner.
 * @param refreshIntervalSeconds SDK-driven refresh interval (seconds).
 *        `null` leaves refresh to the AdMob console ("console-only").
 */
class BannerAdManager(
    private val adUnitId: String,
    val refreshIntervalSeconds: Int? = null,
) {
    // Per-banner refresh scheduler.
    private val refreshScheduler = BannerRegistry(refreshIntervalSeconds)

    companion object {
        /**
         * Returns the adaptive AdSize for the given [widthDp].
         * This is the same size [createAdView] uses at load time.
         * Use it to reserve correctly-sized space before the AdView is created.
         *
         * @param widthDp Width in dp. Defaults to the current screen width.
         */
        fun computeAdaptiveAdSize(context: Context, widthDp: Int? = null): AdSize {
            val dm = context.resources.displayMetrics
            // With no widthDp, the width is the screen width in dp, truncated; for example, 1080
            // px at density 2.625 gives 411 dp.
            val screenWidthDp = widthDp ?: (dm.widthPixels / dm.density).toInt()

            // Anchored adaptive height: about 15% of the screen height, capped at 90 dp, at least 50 dp.
            val resources: Resources? = (context.applicationContext ?: context).resources
            val screenMetrics = resources?.displayMetrics
            // Any missing resources, metrics or configuration yields -1, which the next step
            // treats as having no screen height.
            val screenHeightDp = if (resources != null && screenMetrics != null && resources.configuration != null) {
                Math.round(screenMetrics.heightPixels / screenMetrics.density)
            } else {
                -1
            }
            val adSize = if (screenHeightDp == -1) {
                AdSize.INVALID
            } else {
                // The cap is 15% of the screen height, but never above 90; for example, an 800 dp
                // tall screen gives 120, which is capped to 90.
                val maxHeightDp = Math.min(90, Math.round(screenHeightDp * 0.15f))
                // The preferred height grows with the width band; for example, 411 dp falls in the
                // last band: round(411 / 320 * 50) = 64.
                val preferredHeightDp = when {
                    screenWidthDp > 655 -> Math.round(screenWidthDp / 728.0f * 90.0f)
                    screenWidthDp > 632 -> 81
                    screenWidthDp > 526 -> Math.round(screenWidthDp / 468.0f * 60.0f)
                    screenWidthDp > 432 -> 68
                    else -> Math.round(screenWidthDp / 320.0f * 50.0f)
                }
                // The 50 dp floor is applied last, so it wins even when the 15% cap is lower; a
                // 300 dp tall screen caps at 45 but still gets 50.
                AdSize(screenWidthDp, Math.max(Math.min(preferredHeightDp, maxHeightDp), 50))
            }
            return adSize
        }
    }

    /**
     * Height in dp that the adaptive banner will occupy at [widthDp].
     * Reads from [computeAdaptiveAdSize] so it always matches the AdView height.
     *
     * @param widthDp Width in dp. Defaults to the current screen width.
     */
    fun adaptiveHeightDp(context: Context, widthDp: Int? = null): Int =
        computeAdaptiveAdSize(context, widthDp).height

    /**
     * Creates an [AdView] sized to [widthDp] (adaptive) and starts loading it.
     * Use [pauseRefresh] / [resumeRefresh] to control its refresh timer and
     * call [destroyAdView] when done.
     */
    fun createAdView(context: Context, widthDp: Int? = null): AdView {
        val adView = AdView(context).also { it.setAdUnitId(adUnitId) }
        val adSize = computeAdaptiveAdSize(context, widthDp)
        adView.setAdSize(adSize)

        // The counter post-increments, so ids are unique within this manager and the first one
        // ends in 0.
        val id = "${IdFormat.idPrefix(1, "banner")}${refreshScheduler.viewCounter++}"
        val task = BannerRefreshTask(refreshScheduler, id, adView)
        // The task is tracked before anything can fire, so pause, resume and destroy can find it.
        refreshScheduler.trackedViews[adView] = task

        // Attach/detach of the view drives the refresh task.
        val attachListener = AttachStateListener(task)
        adView.addOnAttachStateChangeListener(attachListener)

        // Anchor the request timestamps to now so the first refresh honors the configured interval.
        val nowStart = SystemClock.elapsedRealtime()
        task.requestStartedAt = nowStart
        task.lastRequestAt = nowStart

        // When refresh is off, no timer is scheduled and this task never reloads on its own.
        if (!refreshScheduler.refreshEnabled) {
            Log.d("BswAds/BannerRefresh", "Refresh off | id=$id \u2014 AdMob console auto-refresh drives this unit")
        } else {
            Log.d("BswAds/BannerRefresh", "Refresh armed | id=$id interval=${refreshScheduler.refreshIntervalSec}s")
            task.schedure(refreshScheduler.refreshIntervalMs)
        }
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                Log.d("BswAds/BannerAdManager", "Banner loaded | id=$id")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("BswAds/BannerAdManager", "Banner failed to load | id=$id code=${error.code}")
            }
        })
        adView.setOnPaidEventListener(PaidEventListener(adView))
        Log.d(
            "BswAds/BannerAdManager",
            "Requesting banner | unit=$adUnitId id=$id refresh=${refreshIntervalSeconds?.let { "${it}s" } ?: "console-only"}",
        )
        // Loading starts only after every listener is attached, so events from the first request
        // reach the task.
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }

    /** Cancel the BannerRefreshTask and release the AdView. */
    fun destroyAdView(adView: AdView) {
        // An untracked or already removed view has no task, so the cancel is skipped.
        refreshScheduler.trackedViews.remove(adView)?.cancel("destroyAdView")
        adView.destroy()
    }

    /** Pauses the refresh timer of [adView]. */
    fun pauseRefresh(adView: AdView) {
        // Untracked views are ignored.
        refreshScheduler.trackedViews[adView]?.pause("caller")
    }

    /** Resumes the refresh timer of [adView]. */
    fun resumeRefresh(adView: AdView) {
        // Untracked views are ignored.
        refreshScheduler.trackedViews[adView]?.resume("caller")
    }

    // App-wide lifecycle hooks: applied to every tracked view.
    internal fun onAppBackgrounded() {
        refreshScheduler.forEachView { pause("app background") }
    }
    internal fun onAppForegrounded() {
        refreshScheduler.forEachView { resume("app foreground") }
    }
}
