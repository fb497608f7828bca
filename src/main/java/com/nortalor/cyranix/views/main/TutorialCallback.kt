/*
 * Adjusts the lobby around the tutorial dialog. Skip sets tutorialRunning to true, stops mode
 * animations, rewinds the coins animation and hides the Indigg icon and KGen challenge. Next sets
 * it to false, restarts the fitting animations and, after 500 ms, posts a LobbyRunnable with code
 * 7 on the modes scroll view.
 */
package com.nortalor.cyranix.views.main

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.views.MainActivity

internal class TutorialCallback(private val fragment: LobbyFragment) : MainActivity.CallbackTutDialog {

    override fun onTutorialSkip() {
        fragment.tutorialRunning = true

        // Stop the existing animation(s)
        fragment.clearModeAnimations()

        // Reset the coins animation if playing
        val coinsAnimationView: LottieAnimationView? = fragment.dailyBonusAnimation
        if (coinsAnimationView != null) {
            // The coins view is rewound to the start only while it is animating.
            if (coinsAnimationView.isAnimating) {
                coinsAnimationView.progress = 0f
                coinsAnimationView.pauseAnimation()
            }
        }

        if (fragment.indiggIconContainer != null) {
            fragment.indiggIconContainer!!.visibility = View.GONE
        }

        if (fragment.kgenChallenge != null) {
            fragment.kgenChallenge!!.visibility = View.GONE
        }
    }

    override fun onTutorialNext() {
        fragment.tutorialRunning = false

        // Offline or detached, only the offline animation runs and the daily spin wheel is not
        // updated.
        if (fragment.activity != null && fragment.isOnline()) {
            // blitzAnimationStarted picks the Blitz mode animation over the general lobby
            // animations.
            if (fragment.blitzAnimationStarted) {
                fragment.playBlitzModeAnimation()
            } else {
                fragment.startLobbyAnimations()
            }

            // Coins animation not running
            val coinsAnimationView: LottieAnimationView? = fragment.dailyBonusAnimation
            if (coinsAnimationView != null) {
                if (!coinsAnimationView.isAnimating) {
                    fragment.dailyBonusAnimation!!.playAnimation()
                }
            }

            fragment.updateDailySpinWheel()
        } else {
            fragment.playOfflineAnimation()
        }

        // The runnable is posted only when the scroll view exists, whichever branch ran above.
        if (fragment.modesScrollView != null) {
            fragment.modesScrollView!!.postDelayed(
                LobbyRunnable(
                    fragment,
                    7
                ), 500
            )
        }
    }
}
