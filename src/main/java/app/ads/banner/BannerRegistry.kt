package app.ads.banner

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdView

/**
 * The banner views of one BannerAdManager and their refresh tasks. A null interval turns the app's own
 * refresh off.
 */
class BannerRegistry(refreshIntervalSeconds: Int?) {
    val refreshEnabled = refreshIntervalSeconds != null
    val refreshIntervalSec = refreshIntervalSeconds ?: 0
    val refreshIntervalMs = refreshIntervalSec * 1000L
    var viewCounter = 0
    val trackedViews = LinkedHashMap<AdView, BannerRefreshTask>()
    val handler = Handler(Looper.getMainLooper())

    fun forEachView(action: BannerRefreshTask.() -> Unit) {
        trackedViews.values.toList().forEach { it.action() }
    }
}
