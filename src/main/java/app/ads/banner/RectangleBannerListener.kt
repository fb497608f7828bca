/*
 * Writes the rectangle banner's load outcome to the debug log, including the error's string form
 * on failure; it changes no state and retries nothing.
 */
package app.ads.banner

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Logs the rectangle banner's load result. */
class RectangleBannerListener : AdListener() {
    override fun onAdLoaded() {
        Log.d("BswAds/RectangleBanner", "Rectangle banner loaded")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("BswAds/RectangleBanner", "Rectangle banner failed to load: $error")
    }
}
