package com.nornelin.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.nornelin.ads.banner.BannerAdManager
import com.nornelin.ads.consent.ConsentManager
import com.nornelin.ads.core.AdConfig
import com.nornelin.ads.rewarded.WatchAdResult
import com.nornelin.ads.rewarded_interstitial.RewardedInterstitialAdManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import app.ads.AppOpenAdManager
import app.ads.banner.AdUnitConfig
import app.tracking.AdDisplayState
import cache.AdCache
import ads.interstitial.InterstitialManager
import lifecycle.LifecycleCallbacks
import logging.bswAdsLog
import nativead.NativeAdManager
import rewardedads.AdShowing
import rewardedads.LoadFailed
import rewardedads.LoadingInProgress
import rewardedads.PendingTap
import rewardedads.RewardedManager

import java.util.Collections

// ── Public init / lifecycle ───────────────────────────────────────────────────

object BswAds {

    // ── Configuration (set once by init()) ───────────────────────────────────

    private lateinit var config: AdConfig

    // ── Shared infrastructure ─────────────────────────────────────────────────

    internal lateinit var cache: AdCache
    private lateinit var consentManager: ConsentManager

    // ── Format managers ───────────────────────────────────────────────────────

    private lateinit var appContext: Context

    lateinit var bannerManager: BannerAdManager
        private set
    var rectangleBannerManager: AdUnitConfig? = null
        private set
    private lateinit var interstitialManager: InterstitialManager
    private var rewardedInterstitialManager: RewardedInterstitialAdManager? = null

    internal var rewardedManager: RewardedManager? = null
    internal var appOpenManager: AppOpenAdManager? = null

    private var nativeManagers: List<NativeAdManager> = emptyList()
    /**
     * The first native slot, or null when no native unit IDs were configured.
     */
    val nativeAdManager: NativeAdManager? get() = nativeManagers.firstOrNull()
    val nativeAdManagers: List<NativeAdManager> get() = nativeManagers
    fun nativeAdManager(index: Int): NativeAdManager? = nativeManagers.getOrNull(index)

    // ── State flags ───────────────────────────────────────────────────────────

    @Volatile private var initialized = false

    @Volatile
    private var appOpenAdsEnabled = true

    /** Set of tags that have suppressed app-open ads. App-open is blocked while non-empty. */
    private val appOpenSuppressors = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Disable/enable app-open ads for all subsequent foregrounds.
     *
     * For temporary blocking by multiple components, prefer [suppressAppOpenAds] /
     * [releaseAppOpenAds], which track each suppressor separately.
     */
    var showAppOpenAds: Boolean
        get() = appOpenAdsEnabled
        set(value) {
            // This flag is separate from the suppressor set. App-open needs both this to be true
            // and the set to be empty.
            appOpenAdsEnabled = value
        }

    /**
     * Add [tag] to the set of app-open suppressors.
     *
     * App-open display is blocked while any suppressor is active.
     * Use this to block app-open ads while overlaying an app-open screen,
     * interstitial, or any full-screen ad from a third-party SDK.
     *
     * Calls with the same [tag] are idempotent — the tag is added once.
     * Call [releaseAppOpenAds] with the same [tag] to remove it.
     */
    fun suppressAppOpenAds(tag: String) {
        // Tags are not counted: repeated suppress calls with one tag are undone by a single
        // release.
        if (appOpenSuppressors.add(tag)) {
            bswAdsLog("App-open suppressed by '$tag' | active=${appOpenSuppressors.size}")
        }
    }

    /**
     * Remove [tag] from the suppressor set.
     *
     * App-open ads resume once all suppressors have been removed.
     * No-op if [tag] was never suppressed.
     */
    fun releaseAppOpenAds(tag: String) {
        if (appOpenSuppressors.remove(tag)) {
            bswAdsLog("App-open released by '$tag' | active=${appOpenSuppressors.size}")
        }
    }

    /**
     * Whether app-open ads are currently suppressed by one or more callers.
     *
     * Any component can call [suppressAppOpenAds] / [releaseAppOpenAds] to block
     * or unblock app-open display — for example, while showing a native app-open
     * screen or a full-screen ad from a third-party SDK. Multiple components can
     * suppress simultaneously; ads resume only after all have released.
     *
     * App-open is also blocked for ad-free users ([AdConfig.isPremiumUser] returns
     * `true`) regardless of suppression state.
     */
    val isAppOpenSuppressed: Boolean
        get() = appOpenSuppressors.isNotEmpty()

    internal var isColdStart = true

    internal var appOpenRetryCount = 0

    // ── Internals ─────────────────────────────────────────────────────────────

    internal val mainHandler = Handler(Looper.getMainLooper())

    /** Delays for app-open retries. */
    internal val retryDelaysMs = longArrayOf(2_000L, 5_000L, 15_000L, 30_000L, 60_000L)

    /** Wall-clock time at which the app was last backgrounded; 0 if it never was. */
    @Volatile internal var backgroundTimeMillis: Long = 0L

    /** Guard so [initMobileAds] runs at most once. */
    @Volatile private var mobileAdsInitStarted = false

    /** Activities started and not yet stopped, counted by [LifecycleCallbacks]. */
    internal var startedActivityCount = 0

    /** The currently tracked activity, maintained by [LifecycleCallbacks]. */
    internal var currentActivity: Activity? = null

    /**
     * Set when MobileAds finished initialising before any activity was available,
     * so the cold-start app-open has to wait for the first activity.
     */
    @Volatile internal var appOpenPendingOnInit = false

    /** Set by [requestConsentOnStart] when no activity is available at call time. */
    @Volatile internal var consentRequestPending = false

    internal fun requestConsentOnStart() {
        val activity = currentActivity
        // Consent needs an activity. Without one, the request is only recorded in
        // consentRequestPending.
        if (activity != null) {
            consentManager.requestConsent(activity)
        } else {
            bswAdsLog("Activity not yet resumed \u2014 deferring consent request to first onResume")
            consentRequestPending = true
        }
    }

    // ── Initialisation callback ───────────────────────────────────────────────

    private fun onMobileAdsInitialized(
        rectangleBannerId: String?,
        rewardedInterstitialAdUnitId: String?,
        rewardedAdUnitId: String?,
        nativeAdUnitIds: List<String>,
        appOpenAdUnitId: String?,
        status: InitializationStatus,
    ) {
        bswAdsLog("MobileAds initialised | adapters=${status.adapterStatusMap.keys}")

        // The banner manager only exists from this point on; syncBannerForegroundState returns
        // early until then.
        bannerManager = BannerAdManager(
            config.bannerAdUnitId,
            config.bannerRefreshSeconds,
        )

        // Rectangle banner config — always non-null if rectangleBannerId was supplied.
        if (rectangleBannerId != null) {
            // Without a rectangle ID, rectangleBannerManager stays null.
            rectangleBannerManager = AdUnitConfig(rectangleBannerId)
        }

        interstitialManager = InterstitialManager(
            config.interstitialAdUnitId,
            cache,
            config.minSecsBetweenNonRewardingAds,
            config.minSecsAfterRewardedAd,
        )

        if (rewardedInterstitialAdUnitId != null) {
            rewardedInterstitialManager = RewardedInterstitialAdManager(
                rewardedInterstitialAdUnitId,
                cache,
            )
        }

        // Create RewardedManager when any rewarded format is configured.
        // handleWatchAdTap() waterfalls: rewarded → rewarded interstitial → interstitial.
        if (rewardedAdUnitId != null || rewardedInterstitialAdUnitId != null) {
            // rewardedAdUnitId may be null here when only the rewarded interstitial is configured.
            rewardedManager = RewardedManager(
                rewardedAdUnitId,
                cache,
                interstitialManager,
                rewardedInterstitialManager,
            )
        }

        if (nativeAdUnitIds.isNotEmpty()) {
            // Each manager's index is its position in resolvedNativeAdUnitIds, which is also the
            // index nativeAdManager(index) uses.
            nativeManagers = nativeAdUnitIds.mapIndexed { idx, id ->
                NativeAdManager(id, idx)
            }
            bswAdsLog("Native ad managers created | slots=${nativeManagers.size}")
        }

        if (appOpenAdUnitId != null) {
            appOpenManager = AppOpenAdManager(
                appOpenAdUnitId,
                config.cacheMaxAgeMs,
                config.showAppOpenOnWarmStart,
                config.appOpenColdStartSkipCount,
                config.minSecsBetweenNonRewardingAds,
                config.minSecsAfterRewardedAd,
            )
            // If an activity is already available, run the cold-start app-open now.
            // Otherwise it waits until an activity becomes available.
            val activity = currentActivity
            // Without an activity, the pending flag records that the cold-start app-open still has
            // to run.
            if (activity != null) handleColdStart(activity)
            else appOpenPendingOnInit = true
        }

        if (config.preloadInterstitial) interstitialManager.loadAd(appContext)
        if (config.preloadRewarded) rewardedManager?.load(appContext)
        if (config.preloadRewardedInterstitial) rewardedInterstitialManager?.loadAd(appContext, null, null)

        // Set last, after every manager is assigned and preloads have started. A passing
        // ensureReady() therefore means the lateinit managers are usable.
        initialized = true
        bswAdsLog("Initialised and ready")
    }

    private fun ensureReady() {
        check(initialized) {
            "BswAds is not yet ready. " +
                "Consent and MobileAds initialisation happen automatically after the first Activity resumes. " +
                "Ensure BswAds.init() was called from Application.onCreate()."
        }
    }

    internal fun initMobileAds(application: Application) {
        // Both init() and the ConsentManager callback can reach this, so later calls return
        // without calling MobileAds.initialize again.
        if (mobileAdsInitStarted) {
            bswAdsLog("initMobileAds() already called — ignoring duplicate")
            return
        }
        mobileAdsInitStarted = true
        bswAdsLog("initMobileAds() called")

        // Snapshot config fields outside the lambda so they are safe to close over.
        val rectangleBannerId = config.rectangleBannerAdUnitId
        val rewardedAdUnitId = config.rewardedAdUnitId
        val rewardedInterstitialAdUnitId = config.rewardedInterstitialAdUnitId
        val nativeAdUnitIds = config.resolvedNativeAdUnitIds
        val appOpenAdUnitId = config.appOpenAdUnitId

        // The request configuration is set before MobileAds.initialize, so it is in place before
        // any manager is created or loads.
        if (config.testDeviceIds.isNotEmpty()) {
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(config.testDeviceIds)
                .build()
            MobileAds.setRequestConfiguration(configuration)
            bswAdsLog("Test device IDs registered: ${config.testDeviceIds}")
        }

        MobileAds.initialize(application) { status ->
            onMobileAdsInitialized(
                rectangleBannerId = rectangleBannerId,
                rewardedInterstitialAdUnitId = rewardedInterstitialAdUnitId,
                rewardedAdUnitId = rewardedAdUnitId,
                nativeAdUnitIds = nativeAdUnitIds,
                appOpenAdUnitId = appOpenAdUnitId,
                status = status,
            )
        }
    }

    // ── App-open ad display ───────────────────────────────────────────────────

    /**
     * Returns a non-null reason string when any block condition is active,
     * `null` when app-open is permitted.
     */
    private val appOpenBlockReason: String?
        get() = when {
            // Checked in this order, so the logged reason is the first one that matches; ad-free
            // wins over the other two.
            isAdFree() -> "ad-free user"
            !appOpenAdsEnabled -> "showAppOpenAds=false"
            appOpenSuppressors.isNotEmpty() -> "suppressed by $appOpenSuppressors"
            else -> null
        }

    /**
     * Drives the cold-start app-open logic.
     *
     * While [appOpenBlockReason] is non-null, or when the skip count is -1, the ad is only preloaded.
     * Otherwise cold starts are counted in SharedPreferences; the first
     * [AppOpenAdManager.coldStartSkipCount] cold starts only preload, later ones try to show the ad.
     */
    internal fun handleColdStart(activity: Activity) {
        // Blocked cold starts return before the counter, so they do not use up the skip allowance.
        val blockReason = appOpenBlockReason
        if (blockReason != null) {
            bswAdsLog("App-open blocked ($blockReason) — skipping cold-start app-open, preloading only")
            appOpenManager?.loadAd(appContext)
            return
        }

        val mgr = appOpenManager ?: return
        val context = appContext

        val skipCount = mgr.coldStartSkipCount
        // A skip count of -1 disables the cold-start show entirely. The ad is only preloaded and
        // the counter is not advanced.
        if (skipCount == -1) {
            mgr.loadAd(context)
            return
        }

        // The counter persists across launches and is bumped before the decision. With skipCount =
        // 2, stored counts 0 and 1 only preload (cold starts #1 and #2), and count 2 onward shows
        // (cold start #3 and later).
        val prefs = context.getSharedPreferences("bsw_ads_prefs", Context.MODE_PRIVATE)
        val coldStartCount = prefs.getInt("cold_start_count", 0)
        prefs.edit().putInt("cold_start_count", coldStartCount + 1).apply()

        if (coldStartCount < skipCount) {
            bswAdsLog("Cold start #${coldStartCount + 1} – skipping (skip count=$skipCount)")
            mgr.loadAd(context)
            return
        }
        bswAdsLog("Cold start #${coldStartCount + 1} – attempting show")
        mgr.showIfAvailable(activity, context)
    }

    // ── Public Compose-friendly entry points ──────────────────────────────────

    /**
     * Loads an interstitial ad on demand.
     */
    fun loadInterstitial() {
        ensureReady()
        interstitialManager.loadAd(appContext)
    }

    /**
     * Shows an interstitial ad if the frequency limits allow it.
     * [onDismissed] is called when the ad is closed or when none is shown.
     */
    fun showInterstitial(
        activity: Activity,
        onDismissed: () -> Unit = {},
    ) {
        ensureReady()
        if (isAdFree()) {
            onDismissed()
            return
        }
        val manager = interstitialManager
        val context = appContext
        // onDismissed runs exactly once here: through the ad's close callback when it is shown, or
        // on the line below when the frequency limit blocks it or showAd returns false.
        val shown = if (!AdDisplayState.canShow(manager.minSecsBetweenNonRewardingAds, manager.minSecsAfterRewardedAd)) {
            false
        } else {
            manager.showAd(activity, context, false) { onDismissed() }
        }
        if (!shown) onDismissed()
    }

    /** Loads all configured ad formats (interstitial, rewarded, rewarded interstitial). */
    fun preloadAds() {
        ensureReady()
        interstitialManager.loadAd(appContext)
        rewardedManager?.load(appContext)
        rewardedInterstitialManager?.loadAd(appContext, null, null)
    }

    /**
     * Loads a rewarded ad on demand.
     */
    fun loadRewarded() {
        ensureReady()
        rewardedManager?.load(appContext)
    }

    /**
     * Loads a rewarded interstitial ad on demand.
     */
    fun loadRewardedInterstitial() {
        ensureReady()
        rewardedInterstitialManager?.loadAd(appContext, null, null)
    }

    /**
     * Shows a rewarded interstitial ad. [onDismissed] is also called when none is shown.
     */
    fun showRewardedInterstitial(
        activity: Activity,
        onRewardEarned: (String, Int) -> Unit = { _, _ -> },
        onDismissed: () -> Unit = {},
    ) {
        ensureReady()
        val mgr = rewardedInterstitialManager
        if (mgr == null) {
            bswAdsLog("Rewarded interstitial not configured — skipping")
            onDismissed()
            return
        }
        val shown = mgr.showAd(
            activity,
            appContext,
            onRewardEarned,
            onDismissed,
        )
        // showAd returning false means no ad was displayed, so the caller is still told the flow
        // ended.
        if (!shown) onDismissed()
    }

    /**
     * Handles a tap on a "watch ad" button: shows a cached rewarded, rewarded interstitial
     * or interstitial ad, or starts loading one for the pending tap.
     */
    fun handleWatchAdTap(
        activity: Activity,
        onRewardEarned: (String, Int) -> Unit  = { _, _ -> },
        onDismissed: () -> Unit              = {},
        onLoadFailed: (String) -> Unit        = {},
    ): WatchAdResult {
        ensureReady()
        val rewManager = rewardedManager
        // RewardedManager exists only when a rewarded or rewarded-interstitial unit ID was
        // configured.
        if (rewManager == null) {
            onLoadFailed("Rewarded ads not configured")
            return LoadFailed("Rewarded ads not configured")
        }
        val context = appContext

        // Take a fresh rewarded ad out of the cache, if there is one.
        val rewardedCache = rewManager.cache
        // The ad is taken out of the cache before it is shown, so a second tap or a later peek can
        // never show the same rewarded ad twice.
        val ad = rewardedCache.peekRewarded()
        if (ad != null) rewardedCache.rewardedAd = null
        if (ad != null) {
            rewManager.showRewardedAd(ad, activity, context, onRewardEarned, onDismissed)
            return AdShowing
        }

        val fallback = rewManager.rewardedInterstitialManager
        if (fallback != null && fallback.isCached()) {
            // The rewarded-interstitial fallback only counts as shown when showAd returns true.
            // After that the rewarded slot is refilled for the next tap.
            if (fallback.showAd(activity, context, onRewardEarned, onDismissed)) {
                rewManager.load(context)
                return AdShowing
            }
        }

        if (rewManager.interstitialManager.cache.peekInterstitial() != null) {
            val interstitial = rewManager.interstitialManager
            // The interstitial is the last fallback. The `true` flag marks it as a rewarded use,
            // and on close it reports a reward of one before onDismissed.
            val shown = interstitial.showAd(activity, context, true) {
                onRewardEarned("", 1)
                onDismissed()
            }
            if (shown) {
                rewManager.load(context)
                return AdShowing
            }
        }

        // Nothing cached: remember the tap and load an ad for it.
        rewManager.pendingTap = PendingTap(activity, onRewardEarned, onDismissed, onLoadFailed)
        // Nothing cached: the tap is remembered and a load is started for it. Without a rewarded
        // unit ID, the rewarded interstitial is loaded instead, and its success or failure goes
        // back through RewardedManager.
        if (rewManager.adUnitId != null) {
            rewManager.load(context)
        } else {
            // With no rewarded unit and no rewarded interstitial, nothing can satisfy the tap. It
            // is cleared so it is not left pending, and the failure is reported at once.
            if (fallback == null) {
                rewManager.pendingTap = null
                onLoadFailed("Ad could not be loaded")
                return LoadFailed("Ad could not be loaded")
            }
            fallback.loadAd(
                context,
                { rewManager.onFallbackLoaded(context) },
                { rewManager.onFallbackFailed() },
            )
        }
        return LoadingInProgress
    }

    /**
     * Resets the consent status.
     * Use this for testing the consent flow.
     */
    fun resetConsentForTesting() {
        ensureReady()
        // The UMP state is reset, and ads are also marked as not allowed locally until consent is
        // gathered again.
        UserMessagingPlatform.getConsentInformation(appContext).reset()
        consentManager.adsAllowed = false
    }

    /** Whether the user must be offered a privacy options entry point. */
    fun isPrivacyOptionsRequired(): Boolean {
        ensureReady()
        return UserMessagingPlatform.getConsentInformation(appContext).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    fun isReady(): Boolean = initialized

    /**
     * Shows the UMP privacy options form; [onDismissed] runs when it closes.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onDismissed: () -> Unit = {},
    ) {
        ensureReady()
        val manager = consentManager
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            if (formError != null) {
                bswAdsLog("Privacy options form error <${formError.errorCode}> – ${formError.message}")
            } else {
                bswAdsLog("Privacy options form dismissed successfully")
            }
            // Privacy state is refreshed and onDismissed runs whether or not the form reported an
            // error.
            manager.refreshPrivacyOptionsState()
            onDismissed()
        }
    }

    // ── Public initialization entry point ─────────────────────────────────────

    /**
     * Initialise BswAds. Call once from [Application.onCreate].
     *
     * Stores [config], creates the ad cache and the [ConsentManager], registers the
     * activity lifecycle callbacks and, when UMP already allows ad requests, starts
     * [MobileAds.initialize] right away. Otherwise MobileAds is started once consent allows ads.
     *
     * @param config  Ad-unit IDs and settings.
     */
    fun init(application: Application, config: AdConfig) {
        // `initialized` only becomes true in the MobileAds callback. Checking `config` as well
        // stops a second init() in the meantime from rebuilding the cache and registering the
        // lifecycle callbacks twice.
        if (initialized || this::config.isInitialized) {
            bswAdsLog("Already initialized - skipping")
            return
        }

        this.config = config
        appContext = application.applicationContext
        cache = AdCache(config.cacheMaxAgeMs)
        // ConsentManager calls back into initMobileAds once consent allows ads. It reads the
        // ad-free state through isAdFree.
        consentManager = ConsentManager(
            application,
            config.testDeviceIds,
            config.consentDebugGeography,
            { initMobileAds(application) },
            { isAdFree() },
        )
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
        // Returning users: consent was already granted in a previous session.
        // Start MobileAds now — before the first Activity resumes.
        val alreadyAllowed = try {
            UserMessagingPlatform.getConsentInformation(application).canRequestAds()
        } catch (e: Throwable) {
            // A failed check is treated as "consent not yet given".
            bswAdsLog("canRequestAds() check failed: ${e.message}")
            false
        }
        if (alreadyAllowed) {
            bswAdsLog("Ads already consented – starting MobileAds now")
            initMobileAds(application)
        } else {
            bswAdsLog("Consent required – deferring MobileAds to first onResume")
        }
    }

    /** True for ad-free users — blocks app-open regardless of [showAppOpenAds]. */
    fun isAdFree(): Boolean =
        if (this::config.isInitialized) config.isPremiumUser() else false

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /**
     * Called when the app returns from the background: drops stale cached ads, reloads the
     * full-screen formats and shows the app-open ad when it was backgrounded long enough.
     */
    internal fun onWarmStart(activity: Activity) {
        // Read once, before the reloads below, so every check in this call uses the same
        // background time.
        val backgroundedAt = backgroundTimeMillis
        bswAdsLog("Warm start (background \u2192 foreground)")

        // Reading the cached ads discards those that have expired.
        cache.peekInterstitial()
        cache.peekRewarded()
        cache.peekRewardedInterstitial()
        val appOpen = appOpenManager
        // An expired app-open ad is dropped here, so showIfAvailable below never gets a stale one.
        if (appOpen != null && appOpen.loadedAd != null && appOpen.isExpired()) {
            appOpen.loadedAd = null
        }

        interstitialManager.loadAd(appContext)
        rewardedManager?.load(appContext)
        rewardedInterstitialManager?.loadAd(appContext, null, null)

        // 0 means the app was never backgrounded, as on a first resume, so this is not treated as
        // a warm start.
        if (backgroundedAt == 0L) {
            bswAdsLog("Not a real warm start (never backgrounded) \u2014 skipping app-open")
            return
        }
        // Whole seconds, truncated: 12 900 ms in the background gives 12. With a minimum of 30,
        // that skips the ad. A minimum of 0 or less disables this check.
        val backgroundSecs = (System.currentTimeMillis() - backgroundedAt) / 1000
        val minBackgroundSecs = config.minBackgroundSecsForAppOpen
        if (minBackgroundSecs > 0 && backgroundSecs < minBackgroundSecs) {
            bswAdsLog("Backgrounded only ${backgroundSecs}s (< ${minBackgroundSecs}s) \u2014 skipping app-open")
            return
        }
        // The block reason is checked after the cached ads are reloaded, so blocked users still
        // get fresh interstitial and rewarded ads.
        val reason = appOpenBlockReason
        if (reason != null) {
            bswAdsLog("App-open blocked ($reason) \u2014 skipping warm-start app-open")
            return
        }
        bswAdsLog("Backgrounded ${backgroundSecs}s \u2014 app-open eligible")

        val mgr = appOpenManager ?: return
        val context = appContext
        // With showOnWarmStart false, warm starts never show the app-open ad.
        if (!mgr.showOnWarmStart) return
        mgr.showIfAvailable(activity, context)
    }

    /** Tells the banner manager whether any activity is started ([startedCount] > 0). */
    internal fun syncBannerForegroundState(startedCount: Int) {
        // Lifecycle callbacks can report start counts before MobileAds has finished initialising.
        if (!::bannerManager.isInitialized) return
        if (startedCount > 0) {
            bannerManager.onAppForegrounded()
        } else {
            bannerManager.onAppBackgrounded()
        }
    }
}
