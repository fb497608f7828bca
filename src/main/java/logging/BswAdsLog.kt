/*
 * Writes debug messages to Android's log under the tag "BswAds".
 */
package logging

import android.util.Log

fun bswAdsLog(message: String) {
    Log.d("BswAds", message)
}
