/*
 * Restores MainActivity after the remove-ads full-screen ad ends, whether it failed to show or was
 * dismissed. Both paths set adsClosed, hide the banner once ads are removed, and reset the
 * remove-ads dialog so the user can try again. The dismiss path first logs a rewarded event.
 */
package com.nortalor.cyranix.views

import android.view.View
import com.nortalor.cyranix.ads.InitGlobalBannerAd
import com.nortalor.cyranix.data.prefrences.Storage
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RemoveAdsAdCallback(
    private val owner: RemoveAdsRewardContext
) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val activity = owner.activity

        activity.adsClosed = true
        // The banner is hidden only if the activity is alive, Storage says ads are removed, and
        // the banner is not already gone. InitGlobalBannerAd.bannerVisible is kept in step.
        if (!activity.isFinishing && Storage.getInstance().isAdRemoved) {
            val bannerLayout = activity.bannerLayout
            if (bannerLayout != null && bannerLayout.visibility != View.GONE) {
                bannerLayout.visibility = View.GONE
                InitGlobalBannerAd.bannerVisible = false
            }
        }
        val dialog = activity.removeAdsDialog
        if (dialog != null) {
            val progress = dialog.progressView
            // The failed and progress views are hidden together only when both exist; if either is
            // missing, both keep their visibility.
            if (progress != null) {
                val failed = dialog.failedView
                if (failed != null) {
                    failed.visibility = View.GONE
                    progress.visibility = View.GONE
                }
            }
            val btn = dialog.removeAdsButton
            if (btn != null) {
                // The button is re-enabled whether or not the views above were found.
                btn.isEnabled = true
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        val activity = owner.activity

        // Logs a "Remove Ads" "start" event for the stored user. Any exception is swallowed so the
        // cleanup below still runs.
        try {
            val userID = Storage.getInstance().userID
            activity.mainViewModel.logRewardedEvent(userID, "Remove Ads", "start", null, null)
        } catch (ignored: Exception) {}
        activity.adsClosed = true
        if (!activity.isFinishing && Storage.getInstance().isAdRemoved) {
            val bannerLayout = activity.bannerLayout
            if (bannerLayout != null && bannerLayout.visibility != View.GONE) {
                bannerLayout.visibility = View.GONE
                InitGlobalBannerAd.bannerVisible = false
            }
        }
        val dialog = activity.removeAdsDialog
        if (dialog != null) {
            val progress = dialog.progressView
            if (progress != null) {
                val failed = dialog.failedView
                if (failed != null) {
                    failed.visibility = View.GONE
                    progress.visibility = View.GONE
                }
            }
            val btn = dialog.removeAdsButton
            if (btn != null) {
                btn.isEnabled = true
            }
        }
    }
}
