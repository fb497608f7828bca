/*
 * Wraps the BswAds SDK for the app. init queues SDK setup five seconds later on one daemon thread,
 * which builds an AdConfig from BuildTypePrefrences values. Activity lifecycle callbacks keep the
 * currently resumed Activity, which the consent kick needs. Once setup succeeds, the main thread
 * calls the SDK's consent request by reflection, retrying every 750 ms, until it succeeds, the SDK
 * reports ready or five counted attempts are used. App-open ads depend on a reference count of
 * suppressors and on whether MainActivity shows its game fragment. The public show methods check
 * isReady first and otherwise just run the dismiss callback or return.
 */
package com.nortalor.cyranix.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.views.MainActivity
import com.nornelin.ads.BswAds
import com.nornelin.ads.core.AdConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object BswAdsBridge {

  private const val TAG = "BswAdsBridge"
  private const val ADS_INIT_DELAY_MS = 5_000L
  private const val DEFAULT_MIN_SECS_BETWEEN_NON_REWARDING = 45
  private const val DEFAULT_MIN_SECS_AFTER_REWARDED = 60
  private const val PROGRAMMATIC_BANNER_REFRESH_SECONDS = 15

  const val NATIVE_SLOT_DRAWER = 0
  const val NATIVE_SLOT_ICON_LEFT = 1
  const val NATIVE_SLOT_ICON_RIGHT = 2

  private const val CONSENT_KICK_RETRY_MS = 750L
  private const val CONSENT_KICK_MAX_ATTEMPTS = 5

  /**
   * Set only after BswAds.init returns without throwing, and it is never reset. Every call into
   * BswAds from this object is guarded by it, so earlier calls do nothing or report not ready.
   */
  @Volatile
  private var initialized: Boolean = false

  /**
   * A single thread keeps setup work in order and off the main thread; as a daemon it does not
   * keep the process alive.
   */
  private val adsInitExecutor: ExecutorService =
    Executors.newSingleThreadExecutor { r -> Thread(r, "BswAds-Init").apply { isDaemon = true } }

  /**
   * Written by the lifecycle callbacks on the main thread and null between a pause and the next
   * resume.
   */
  @Volatile
  private var resumedActivity: Activity? = null

  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Lets only one setup run at a time; it is cleared on failure so a later init call can start
   * again.
   */
  private val initStarted = AtomicBoolean(false)
  private val consentKickSucceeded = AtomicBoolean(false)
  /**
   * Counts only attempts made with a usable Activity; waiting for an Activity does not consume
   * attempts.
   */
  private val consentKickAttempts = AtomicInteger(0)

  fun init(application: Application) {
    // Only the first caller flips false to true; repeated init calls return here.
    if (!initStarted.compareAndSet(false, true)) return
    // Registered before setup so the resumed Activity is already known when the first consent kick
    // runs.
    trackResumedActivity(application)
    // The SDK is initialised on a background thread after a short delay.
    mainHandler.postDelayed({ adsInitExecutor.execute { initOnExecutor(application) } }, ADS_INIT_DELAY_MS)
  }

  private val appOpenOverlaySuppressCount = AtomicInteger(0)

  /**
   * Reference-counted: app-open ads stay disabled while the suppress count is above zero.
   */
  fun beginAppOpenSuppress() {
    appOpenOverlaySuppressCount.incrementAndGet()
    // Before setup this only raises the count; setShowAppOpenAds reads the count later and keeps
    // app-open ads off.
    if (initialized) BswAds.showAppOpenAds = false
  }

  fun endAppOpenSuppress() {
    val remaining = appOpenOverlaySuppressCount.decrementAndGet()
    if (remaining > 0) return
    // An unmatched end would leave the count at -1, so a later begin would only bring it to 0 and
    // fail to suppress; resetting to 0 prevents that.
    if (remaining < 0) appOpenOverlaySuppressCount.set(0)
    val hostActivity = resumedActivity as? MainActivity
    // With no resumed MainActivity this is false, so app-open ads are turned back on; on the game
    // fragment they stay off.
    val onGameFragment = hostActivity?.isGameFragmentActive() ?: false
    setShowAppOpenAds(!onGameFragment)
  }

  @SuppressLint("VisibleForTests")
  private fun initOnExecutor(application: Application) {
    // Any exception from preferences, config building or BswAds.init goes to onFailure below.
    runCatching {
      val prefs = BuildTypePrefrences.getInstance()
      // A stored 0 disables app-open ads by passing a null unit id; a missing key counts as
      // enabled.
      val showingAppOpenAds = prefs.preferences.getInt("showingAppOpenAds", 1) != 0
      val bannerRefreshSeconds = resolveBannerRefreshSeconds(prefs)

      // Each id falls back to its built-in default when the key is missing or preferences is null.
      // Blank native ids are trimmed and dropped, so the list can hold fewer than three.
      val config = AdConfig(
        bannerAdUnitId = prefs.preferences
          ?.getString("preferences_AdaptiveBannerAdId", "ca-app-pub-0000000000000000/0000000001")
          ?: "ca-app-pub-0000000000000000/0000000001",
        rectangleBannerAdUnitId = prefs.preferences
          ?.getString("preferences_BannerAdId_exit_Screen", "ca-app-pub-0000000000000000/0000000002")
          ?: "ca-app-pub-0000000000000000/0000000002",
        interstitialAdUnitId = prefs.preferences
          ?.getString("interstitial_offline2", "ca-app-pub-0000000000000000/0000000003")
          ?: "ca-app-pub-0000000000000000/0000000003",
        rewardedAdUnitId = prefs.preferences
          ?.getString("preferences_reward_AdId", "ca-app-pub-0000000000000000/0000000004")
          ?: "ca-app-pub-0000000000000000/0000000004",
        rewardedInterstitialAdUnitId = prefs.preferences
          .getString("powerUpRewardInterstitialAdId", "ca-app-pub-0000000000000000/0000000005"),
        nativeAdUnitIds = listOf(
          prefs.preferences
            ?.getString("preferences_NativeAdDrawer", "ca-app-pub-0000000000000000/0000000006")
            ?: "ca-app-pub-0000000000000000/0000000006",
          prefs.preferences
            ?.getString("preferences_NativeTriggeredAdTop", "ca-app-pub-0000000000000000/0000000007")
            ?: "ca-app-pub-0000000000000000/0000000007",
          prefs.preferences
            ?.getString("preferences_NativeTriggeredAdBottom", "ca-app-pub-0000000000000000/0000000008")
            ?: "ca-app-pub-0000000000000000/0000000008"
        ).map(String::trim).filter(String::isNotEmpty),
        appOpenAdUnitId = if (showingAppOpenAds) {
          prefs.preferences.getString("preferences_AppOpenAd", "ca-app-pub-0000000000000000/0000000009")
        } else {
          null
        },
        bannerRefreshSeconds = bannerRefreshSeconds,
        minSecsBetweenNonRewardingAds =
          DEFAULT_MIN_SECS_BETWEEN_NON_REWARDING,
        minSecsAfterRewardedAd = DEFAULT_MIN_SECS_AFTER_REWARDED,
        testDeviceIds = emptyList(),
        isPremiumUser = { Storage.getInstance().isAdRemoved }
      )

      BswAds.init(application, config)
      initialized = true
      // Posting moves the first kick to the main thread, where the retries and lifecycle callbacks
      // also run.
      mainHandler.post { kickConsentIfStillWaiting() }
    }.onFailure {
      // initialized stays false, so the bridge keeps reporting not ready until an init call
      // succeeds.
      initStarted.set(false)
    }
  }

  /**
   * Re-requests consent through the SDK's private consentManager (via reflection) while the SDK
   * is still not ready, using the activity tracked by the lifecycle callbacks.
   */
  /** The posted consent kick, as the merged deferred action calls it. */
  fun kickConsentOnBridge(bridge: BswAdsBridge) = bridge.kickConsentIfStillWaiting()

  internal fun kickConsentIfStillWaiting() {
    // Stops once the SDK is ready or one reflective request has gone through.
    if (!initialized || BswAds.isReady() || consentKickSucceeded.get()) return
    val activity = resumedActivity ?: run {
      scheduleConsentKickRetry("no resumed Activity yet")
      return
    }
    // A finishing Activity is treated like a missing one and waits for the next retry or resume.
    if (activity.isFinishing || activity.isDestroyed) {
      scheduleConsentKickRetry("no resumed Activity yet")
      return
    }
    // The sixth counted call returns here without trying.
    if (consentKickAttempts.incrementAndGet() > CONSENT_KICK_MAX_ATTEMPTS) return

    val kicked = runCatching {
      // The field and method are looked up by name, so if either is missing the exception is
      // caught and leads to a retry.
      val consentField = BswAds::class.java.getDeclaredField("consentManager").apply {
        isAccessible = true
      }
      val consentManager = consentField.get(BswAds)
        ?: error("consentManager is null")
      val requestConsent = consentManager.javaClass.getMethod("requestConsent", Activity::class.java)
      requestConsent.invoke(consentManager, activity)

      // Clears the SDK's cold-start flag; a failure here is ignored.
      runCatching {
        val coldField = BswAds::class.java.getDeclaredField("isColdStart").apply {
          isAccessible = true
        }
        coldField.setBoolean(BswAds, false)
      }
    }.onFailure { e ->
      scheduleConsentKickRetry(e.message ?: "reflection failed")
    }
    // A success ends all further kicks.
    if (kicked.isSuccess) consentKickSucceeded.set(true)
  }

  private fun resolveBannerRefreshSeconds(prefs: BuildTypePrefrences): Int? {
    // Only exactly 15 is passed on; 0 or any other value, such as 30, gives null in the AdConfig.
    val raw = prefs.preferences.getInt("preferences_bannerRefreshSeconds", 0)
    if (raw == 0) return null
    return if (raw == PROGRAMMATIC_BANNER_REFRESH_SECONDS) {
      PROGRAMMATIC_BANNER_REFRESH_SECONDS
    } else {
      null
    }
  }

  /** Retries while the SDK is not ready and the attempt cap has not been reached. */
  private fun scheduleConsentKickRetry(reason: String) {
    if (consentKickSucceeded.get() || BswAds.isReady()) return
    val attempt = consentKickAttempts.get()
    // After five counted attempts, attempt is 5 and no more retries are posted.
    if (attempt >= CONSENT_KICK_MAX_ATTEMPTS) return
    // Each retry goes back through kickConsentIfStillWaiting, which checks all conditions again.
    mainHandler.postDelayed({ kickConsentIfStillWaiting() }, CONSENT_KICK_RETRY_MS)
  }

  private fun trackResumedActivity(application: Application) {
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
        // A resume also starts a kick at once, without waiting for the retry delay.
        kickConsentIfStillWaiting()
      }

      override fun onActivityPaused(activity: Activity) {
        // The identity check stops a late pause of an older Activity from clearing a newer resumed
        // one.
        if (resumedActivity === activity) resumedActivity = null
      }

      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
      override fun onActivityStarted(activity: Activity) {}
      override fun onActivityStopped(activity: Activity) {}
      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
      override fun onActivityDestroyed(activity: Activity) {}
    })
  }

  fun isReady(): Boolean = initialized && BswAds.isReady()

  fun setShowAppOpenAds(show: Boolean) {
    if (!initialized) return
    // While suppressed, a request to show is turned into false; a request to hide always applies.
    if (show && appOpenOverlaySuppressCount.get() > 0) {
      BswAds.showAppOpenAds = false
      return
    }
    BswAds.showAppOpenAds = show
  }

  @SuppressLint("VisibleForTests")
  fun showInterstitial(activity: Activity, onDismissed: () -> Unit = {}) {
    // The callback runs synchronously, so callers continue their flow even when no ad is shown.
    if (!isReady()) {
      onDismissed()
      return
    }
    if (Storage.getInstance().isAdRemoved) {
      onDismissed()
      return
    }
    BswAds.showInterstitial(activity, onDismissed)
  }

  @SuppressLint("VisibleForTests")
  fun isPrivacyOptionsRequired(): Boolean {
    if (!isReady()) return false
    // An exception from the SDK is treated as not required.
    return runCatching { BswAds.isPrivacyOptionsRequired() }.getOrDefault(false)
  }

  @SuppressLint("VisibleForTests")
  fun showPrivacyOptionsForm(activity: Activity) {
    if (!isReady()) return
    // Dead activities are skipped so the form is not attached to a window that is going away.
    if (activity.isFinishing || activity.isDestroyed) return
    BswAds.showPrivacyOptionsForm(activity)
  }
}
