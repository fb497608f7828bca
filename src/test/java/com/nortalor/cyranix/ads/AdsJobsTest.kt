/*
 * Drives each ad format the app uses through its init-then-show or init-then-load calls on a plain
 * Activity, and records FullScreenContentCallback events in a list that the tests compare against.
 * setUp waits until the SDK reports ready after the application's delayed start. It then resets
 * the remove-ads start and the AdDisplayState timers, so earlier shows and dismissals don't change
 * what a test sees. Tests drain the main looper after each init and show so that queued callbacks
 * run before the assertions.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.tracking.AdDisplayState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.views.dialogs.Lobby
import com.nornelin.ads.BswAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The ad jobs as the app starts and calls them: CyraNixApp starts BswAdsBridge, which starts BswAds 5 s later.
 * BswAdsBridge starts once per process; its own sandbox (the instrumentedPackages entry) makes this class's first
 * app start that process's start, as on a device, whichever test classes ran before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.nortalor.cyranix.ads"])
class AdsJobsTest {
    private lateinit var activity: Activity
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list
     * that the callback fills in firing order.
     */
    private val events = mutableListOf<String>()

    /**
     * Runs only the main-looper tasks that are due now and does not move the clock, unlike the
     * idleFor in setUp.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Turns each full-screen callback into a string so a test can assert the exact sequence: a
     * played video gives [shown, dismissed], and a blocked one gives [failed: Ads removed].
     */
    private val callback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            events += "shown"
        }

        override fun onAdDismissedFullScreenContent() {
            events += "dismissed"
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            events += "failed: ${error.message}"
        }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the SDK starts on its own thread 5 s after the application's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The boolean that Lobby.until returns is ignored here, so a bridge that never gets ready
        // surfaces only as a later assertion failure.
        Lobby.until({ BswAdsBridge.isReady() }, 30)
        // A remove-ads start of zero lies far in the past, outside any remove-ads window, so
        // videos play unless a test sets a recent start.
        Storage.getInstance().setAdRemoved(0L)
        // These timestamps survive between tests in one sandbox. Zeroing them gives every test the
        // same start and makes lastDismissedAt > 0 in the interstitial test proof that its own ad
        // closed.
        AdDisplayState.lastDismissedAt = 0L
        AdDisplayState.lastShownMillis = 0L
        AdDisplayState.lastFallbackDismissedAt = 0L
    }

    @Test
    fun appStartReadiesAdsAndARewardedVideoRewardsTheCaller() {
        assertTrue(BswAdsBridge.isReady())
        // Init and a drained looper come first, so the load has finished before the show is asked
        // for.
        InitRewardedAds.init(activity)
        idle()
        var amount = 0
        // amount stays 0 if the reward lambda never runs, so the check for 1 also proves that the
        // reward callback fired.
        InitRewardedAds.showRewardedAd(callback) { amount = it.amount }
        idle()
        assertEquals(1, amount)
        assertEquals(listOf("shown", "dismissed"), events)
    }

    @Test
    fun removedAdsShowNoVideoUntilTheRemoveAdsWindowEnds() {
        InitRewardedAds.init(activity)
        // A start of now puts the player inside the window. The show is refused at once, without
        // idling, and it reports the failure and sets adLoadingFailed.
        Storage.getInstance().setAdRemoved(System.currentTimeMillis())
        InitRewardedAds.showRewardedAd(callback) {}
        assertEquals(listOf("failed: Ads removed"), events)
        assertEquals(true, InitRewardedAds.adLoadingFailed.value)

        events.clear()
        val hours = Storage.getInstance().removeAdsHours
        // Moving the start back by hours+1 hours ends the window. For example, with removeAdsHours
        // 24 the start is 25 h (90,000,000 ms) ago, and the same show then plays.
        Storage.getInstance().setAdRemoved(System.currentTimeMillis() - (hours + 1) * 3_600_000L)
        InitRewardedAds.showRewardedAd(callback) {}
        idle()
        assertEquals(listOf("shown", "dismissed"), events)
    }

    @Test
    fun interstitialBetweenGamesShowsAndCloses() {
        // No callback is passed here. The check that lastDismissedAt has moved off zero and that
        // showing is false is the evidence the interstitial opened and closed.
        InitInterstitial.init(activity)
        idle()
        InitInterstitial.showInterstitial()
        idle()
        assertTrue(AdDisplayState.lastDismissedAt > 0L)
        assertFalse(AdDisplayState.showing)
    }

    @Test
    fun powerUpRewardedInterstitialRewardsTheCaller() {
        InitRewardedInterstitial.init(activity)
        idle()
        var amount = 0
        InitRewardedInterstitial.showRewardedInterstitialAd(callback) { amount = it.amount }
        idle()
        assertEquals(1, amount)
        assertEquals(listOf("shown", "dismissed"), events)
    }

    @Test
    fun lobbyBannerFillsItsContainerAndHidesOnRequest() {
        // A bare FrameLayout serves as the banner slot. attach adds exactly one child, and
        // setBannerVisible(false) hides the container itself.
        val container = FrameLayout(activity)
        InitGlobalBannerAd.init(activity)
        InitGlobalBannerAd.attach(container, activity)
        idle()
        assertEquals(1, container.childCount)
        InitGlobalBannerAd.setBannerVisible(false)
        assertEquals(View.GONE, container.visibility)
        InitGlobalBannerAd.clear()
    }

    @Test
    fun exitDialogRectangleLoadsForItsListener() {
        InitExitBannerAd.init(activity)
        // Only onAdLoaded is overridden, so a failed load leaves events empty and the assertion
        // fails.
        InitExitBannerAd.getBannerAdView(object : AdListener() {
            override fun onAdLoaded() {
                events += "loaded"
            }
        })
        idle()
        assertEquals(listOf("loaded"), events)
        InitExitBannerAd.clear()
    }

    @Test
    fun nativeDrawerSlotLoadsAndIsKept() {
        InitNativeAd.init(activity)
        var loaded: NativeAd? = null
        // A failure is recorded in events. On success the test checks that getGlobalNativeDrawer
        // returns the very ad delivered here, so the slot keeps it.
        InitNativeAd.loadNativeDrawer(object : NativeAdsCallback {
            override fun onAdLoaded(nativeAd: NativeAd) {
                loaded = nativeAd
            }

            override fun onAdFailed(errorCode: Int) {
                events += "failed"
            }
        })
        idle()
        assertNotNull(loaded)
        assertEquals(loaded, InitNativeAd.getGlobalNativeDrawer())
        InitNativeAd.clear()
    }

    @Test
    fun appOpenStaysSuppressedUntilEveryOverlayEnds() {
        // Suppression nests. After two begins and one end it is still active, so even
        // setShowAppOpenAds(true) leaves showAppOpenAds false. Only the second end turns it on.
        BswAdsBridge.beginAppOpenSuppress()
        BswAdsBridge.beginAppOpenSuppress()
        BswAdsBridge.endAppOpenSuppress()
        assertFalse(BswAds.showAppOpenAds)
        BswAdsBridge.setShowAppOpenAds(true)
        assertFalse(BswAds.showAppOpenAds)
        BswAdsBridge.endAppOpenSuppress()
        assertTrue(BswAds.showAppOpenAds)
    }
}
