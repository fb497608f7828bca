package adevents

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Logs the revenue a full-screen ad reports; [format] tells the formats apart in the log. */
class AdEventHandler(private val ad: Any, private val format: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        Log.d("BswAds", "Paid event | format=$format ad=${ad.javaClass.simpleName} micros=${value.valueMicros} ${value.currencyCode}")
    }
}
