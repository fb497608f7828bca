package com.nortalor.cyranix.ads

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.RemoveAdsDialog
import com.nornelin.ads.BswAds
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Keeps a strong reference to the activity until clear() is called.
 */
object InitInterstitial {
    const val TAG = "InterstitialAds"

    private var activity: Activity? = null

    fun init(activity: Activity) {
        this.activity = activity
        if (BswAdsBridge.isReady()) {
            BswAds.loadInterstitial()
        }
    }

    fun clear() {
        activity = null
    }

    /** The activity's interstitial set-up, as the merged switch action calls it. */
    fun create(activity: Activity) = init(activity)

    /**
     * Reflects bridge readiness only. No particular loaded ad is checked.
     */
    fun hasLoadedInterstitial(): Boolean = BswAdsBridge.isReady()

    fun loadInterstitial() {
        if (BswAdsBridge.isReady()) {
            BswAds.loadInterstitial()
        }
    }

    fun showInterstitial() {
        val host = activity
        // Never shown while the game fragment is active.
        if (host is MainActivity && host.isGameFragmentActive()) {
            return
        }
        if (Storage.getInstance().isAdRemoved) return

        if (host == null || host.isFinishing || host.isDestroyed) return
        if (!BswAdsBridge.isReady()) return

        AdImeUtil.hideIme(host)
        // Suppression starts before the show. Both the dismiss callback and the last callback end
        // it, keeping begin and end paired.
        BswAdsBridge.beginAppOpenSuppress()

        FullScreenShow.run(
            { done -> BswAds.showInterstitial(host, done) },
            { MainActivity.dialogShowing = true },
            {
                MainActivity.dialogShowing = false
                BswAdsBridge.endAppOpenSuppress()

                // After dismissal, offer the remove-ads dialog when enabled in remote config.
                val mainActivity = host as? MainActivity
                if (mainActivity != null && !mainActivity.isFinishing) {
                    // Any failure reading remote config counts as the offer being off.
                    val showRemoveAds = try {
                        FirebaseRemoteConfig.getInstance().getBoolean("showRemoveAds")
                    } catch (e: Exception) {
                        false
                    }
                    if (showRemoveAds && !mainActivity.skipRemoveAdsOffer &&
                        !Storage.getInstance().isAdRemoved
                    ) {
                        // The dialog is built once and cached on the activity, and later
                        // dismissals reuse it.
                        if (mainActivity.removeAdsDialog == null) {
                            val dialog = RemoveAdsDialog(mainActivity, R.style.fullscreeendialog_1)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.mainActivity = mainActivity
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            mainActivity.removeAdsDialog = dialog
                            dialog.setCancelable(false)
                        }
                        val dialog = mainActivity.removeAdsDialog
                        // The isShowing check keeps a second dismissal from showing it again.
                        if (dialog != null && !dialog.isShowing) {
                            dialog.listener = mainActivity.removeAdsCallback
                            dialog.show()
                            AnalyticsHelper.logPlacementEvent("rewarded_available", "Remove Ads")
                        }
                    }
                }
            },
            { BswAdsBridge.endAppOpenSuppress() },
        )
    }

    /**
     * Shows an interstitial, forwarding shown/dismissed events to [fullScreenContentCallback];
     * [onDismissed] runs after the ad is dismissed.
     */
    fun showInterstitialWithCallbacks(
        fullScreenContentCallback: FullScreenContentCallback,
        onDismissed: (() -> Unit)? = null,
    ) {
        // Unlike showInterstitial, this variant does not skip while the game fragment is active.
        if (Storage.getInstance().isAdRemoved) return

        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed || !BswAdsBridge.isReady()) return

        AdImeUtil.hideIme(host)
        BswAdsBridge.beginAppOpenSuppress()

        FullScreenShow.run(
            { done -> BswAds.showInterstitial(host, done) },
            {
                MainActivity.dialogShowing = true
                fullScreenContentCallback.onAdShowedFullScreenContent()
            },
            {
                MainActivity.dialogShowing = false
                BswAdsBridge.endAppOpenSuppress()
                // The caller's callback runs after suppression has ended, and onDismissed runs
                // last.
                fullScreenContentCallback.onAdDismissedFullScreenContent()
                onDismissed?.invoke()
            },
            { BswAdsBridge.endAppOpenSuppress() },
        )
    }
}
