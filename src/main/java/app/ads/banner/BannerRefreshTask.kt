package app.ads.banner

import android.os.SystemClock
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Reloads one banner every refresh interval while it is neither paused nor cancelled. A pause keeps the
 * time already waited, so a resume reloads once the rest of the interval has passed.
 */
class BannerRefreshTask(
    private val registry: BannerRegistry,
    val id: String,
    private val adView: AdView,
) : Runnable {
    var requestStartedAt = 0L
    var lastRequestAt = 0L
    private var paused = false
    private var cancelled = false

    /** Runs the refresh [delayMs] from now. */
    fun schedure(delayMs: Long) {
        registry.handler.removeCallbacks(this)
        if (!cancelled && !paused && registry.refreshEnabled) registry.handler.postDelayed(this, delayMs)
    }

    override fun run() {
        if (cancelled || paused) return
        val now = SystemClock.elapsedRealtime()
        requestStartedAt = now
        lastRequestAt = now
        Log.d("BswAds/BannerRefresh", "Refreshing | id=$id")
        adView.loadAd(AdRequest.Builder().build())
        schedure(registry.refreshIntervalMs)
    }

    fun pause(reason: String) {
        if (paused || cancelled) return
        paused = true
        registry.handler.removeCallbacks(this)
        Log.d("BswAds/BannerRefresh", "Paused ($reason) | id=$id")
    }

    fun resume(reason: String) {
        if (!paused || cancelled) return
        paused = false
        val waited = SystemClock.elapsedRealtime() - lastRequestAt
        schedure((registry.refreshIntervalMs - waited).coerceAtLeast(0L))
        Log.d("BswAds/BannerRefresh", "Resumed ($reason) | id=$id")
    }

    fun cancel(reason: String) {
        cancelled = true
        registry.handler.removeCallbacks(this)
        Log.d("BswAds/BannerRefresh", "Cancelled ($reason) | id=$id")
    }
}
