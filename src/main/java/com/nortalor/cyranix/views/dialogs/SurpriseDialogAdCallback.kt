/*
 * Reacts to the end of a full-screen ad shown from a SurpriseDialog. Both an ad that was dismissed
 * and one that failed to show go through onAdDismissedFullScreenContent, which branches on
 * adFailed.
 */
package com.nortalor.cyranix.views.dialogs

import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SurpriseDialogAdCallback(private val dialog: SurpriseDialog) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // After a failed ad the open step is skipped: the claim starts, the claim button shines,
        // and no-thanks is hidden with its click listener removed.
        if (dialog.adFailed) {
            val openButtonParent = dialog.openButtonParent
            if (openButtonParent != null) {
                openButtonParent.visibility = View.INVISIBLE
                if (dialog.claimButtonParent != null) {
                    dialog.claimSurpriseBox()
                    dialog.startShineAnimation()
                }
                val noThanksButton = dialog.noThanksButton
                if (noThanksButton != null) {
                    noThanksButton.visibility = View.INVISIBLE
                    dialog.noThanksButton!!.setOnClickListener(null)
                }
            }
        } else {
            // Otherwise the open button works again and the prompt animation loops without end.
            dialog.openButtonParent!!.isEnabled = true
            dialog.animationView?.repeatCount = LottieDrawable.INFINITE
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        dialog.adFailed = true
        // The flag is set first so the shared handler takes the failure branch.
        onAdDismissedFullScreenContent()
    }
}
