/*
 * Passes the short-link result to the share listener: true with the URL when the link is created,
 * false with no URL on error. Nothing is reported while the activity is finishing or when there is
 * no listener.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.contracts.CallbackForShortLink
import com.garnetec.sdk.ShareListener

internal class ShareLinkCallback(
    private val activity: MainActivity,
    private val shareCallback: ShareListener?
) : CallbackForShortLink {
    override fun onError(e: Exception) {
        if (!activity.isFinishing) {
            shareCallback?.shared(false, null)
        }
    }

    override fun onLinkCreated(url: String) {
        if (!activity.isFinishing) {
            shareCallback?.shared(true, url)
        }
    }
}
