/*
 * Applies a loaded Lottie composition to the fragment's watch-and-earn view and resumes it; a null
 * composition is ignored.
 */
package com.nortalor.cyranix.views.main

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

internal class WatchAndEarnCompositionListener(private val fragment: LobbyFragment, private val animate: Boolean) : LottieListener<LottieComposition> {

    override fun onResult(composition: LottieComposition?) {
        if (composition != null) {
            val watchAndEarnAnimationView = fragment.watchAndEarnAnimation
            watchAndEarnAnimationView!!.setComposition(composition)
            watchAndEarnAnimationView!!.resumeAnimation()
            // With animate set, stopWatchAndEarnAnimation runs right after the resume.
            if (animate) fragment.stopWatchAndEarnAnimation()
        }
    }
}
