package com.nortalor.cyranix.views.main

import app.storage.c0_2
import app.storage.h_2

internal class WatchAndEarnCompositionListener(private val fragment: LobbyFragment, private val animate: Boolean) : c0_2 {

    override fun c(composition: h_2?) {
        // A null composition leaves the view as it was. The reset runs only when animate was set.
        if (composition != null) {
            val watchAndEarnAnimationView = fragment.watchAndEarnAnimation
            watchAndEarnAnimationView!!.setComposition(composition)
            watchAndEarnAnimationView!!.i()
            if (animate) fragment.resetWatchAndEarnAnimation()
        }
    }
}
