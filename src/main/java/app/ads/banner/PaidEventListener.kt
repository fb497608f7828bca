/*
 * Logs each paid event of one banner at debug level, with its ad unit id and the reported value in
 * micros and currency code.
 */
package app.ads.banner

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/** Logs the revenue a banner reports. */
class PaidEventListener(private val adView: AdView) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        Log.d("BswAds/BannerAdManager", "Banner paid event | unit=${adView.adUnitId} micros=${value.valueMicros} ${value.currencyCode}")
    }
}
