/*
 * Tests the process-wide BswAds object under Robolectric. setUp initialises it once with fixed
 * unit ids, a 45 s gap between non-rewarding ads and a 60 s gap after a rewarded ad. It also
 * builds a fresh Activity and zeroes the AdDisplayState timestamps, so no earlier ad counts toward
 * a gap. The tests cover the watch-ad fallback chain, the interstitial gap, banner sizing and
 * app-open ads on a warm start.
 */
package com.nornelin.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.tracking.AdDisplayState
import com.google.android.gms.ads.AdView
import com.nornelin.ads.core.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rewardedads.AdShowing
import rewardedads.LoadingInProgress

/** BswAds is one object per process, so every test shares the configuration below. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BswAdsTest {
    private lateinit var activity: Activity
    /**
     * Callbacks are recorded as strings in the order they fire.
     */
    private val events = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        // Init runs only when the object is not ready yet, that is, for the first test in the
        // process.
        if (!BswAds.isReady()) {
            BswAds.init(
                RuntimeEnvironment.getApplication(),
                AdConfig(
                    bannerAdUnitId = "banner",
                    interstitialAdUnitId = "interstitial",
                    rewardedAdUnitId = "rewarded",
                    rewardedInterstitialAdUnitId = "rewarded-interstitial",
                    nativeAdUnitIds = listOf("drawer", "left", "right"),
                    appOpenAdUnitId = "app-open",
                    minSecsBetweenNonRewardingAds = 45,
                    minSecsAfterRewardedAd = 60,
                ),
            )
        }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        idle()
        // Without these resets, an ad shown in an earlier test could still fall inside a gap and
        // change what this test sees.
        AdDisplayState.lastDismissedAt = 0L
        AdDisplayState.lastShownMillis = 0L
        AdDisplayState.lastFallbackDismissedAt = 0L
    }

    /**
     * Records a reward with its amount, a dismissal or a failure. The return value is the tap's
     * outcome.
     */
    private fun tap() = BswAds.handleWatchAdTap(activity, { _, amount -> events += "reward $amount" }, { events += "dismissed" }, { events += "failed" })

    @Test
    fun watchAdTapFallsBackToRewardedInterstitialThenInterstitialThenWaitsForALoad() {
        // the rewarded ad, then in its place the rewarded interstitial, then the interstitial; then nothing is cached
        assertEquals(AdShowing, tap())
        assertEquals(AdShowing, tap())
        assertEquals(AdShowing, tap())
        // The fourth tap finds nothing cached. After idle, the test still expects four rewards of
        // 1 and four dismissals, so the ad loaded for that tap is shown once the looper runs.
        assertEquals(LoadingInProgress, tap())
        idle()
        assertEquals(4, events.count { it == "reward 1" })
        assertEquals(4, events.count { it == "dismissed" })
    }

    @Test
    fun interstitialWaitsOutTheGapAfterARewardedAd() {
        tap()
        idle()
        events.clear()
        // Straight after a rewarded ad, the 60 s gap has not passed. The skip callback is expected
        // to run before any idle, so it is the only event.
        BswAds.showInterstitial(activity) { events += "skipped" }
        assertEquals(listOf("skipped"), events)
    }

    @Test
    fun bannerLoadsIntoItsViewAtTheAdaptiveSize() {
        // The requested width of 320 must become the banner's adaptive width, and the loaded ad
        // its one child view.
        val adView: AdView = BswAds.bannerManager.createAdView(activity, 320)
        idle()
        assertEquals(1, adView.childCount)
        assertEquals(320, adView.adSize.width)
        BswAds.bannerManager.destroyAdView(adView)
        // Destroying the view removes the ad child.
        assertEquals(0, adView.childCount)
    }

    @Test
    fun appOpenAdShowsOnWarmStartWhenAllowed() {
        BswAds.appOpenManager!!.loadAd(activity)
        idle()
        // The app is put 60 s into the background before the warm start.
        BswAds.backgroundTimeMillis = System.currentTimeMillis() - 60_000L
        BswAds.showAppOpenAds = false
        BswAds.onWarmStart(activity)
        idle()
        // With showAppOpenAds false, no ad is shown, so no dismissal time is recorded.
        assertEquals(0L, AdDisplayState.lastDismissedAt)

        BswAds.showAppOpenAds = true
        BswAds.onWarmStart(activity)
        idle()
        // With the flag on, the same warm start shows the loaded ad, and its dismissal sets
        // lastDismissedAt.
        assertTrue(AdDisplayState.lastDismissedAt > 0L)
    }
}
