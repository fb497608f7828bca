/*
 * Forwards a tap to the tutorial's proxyView, if one is set, and then always dismisses the
 * tutorial.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal open class ProxyClickListener(private val tutorial: GameTutorial) : View.OnClickListener {

    override fun onClick(view: View) {
        if (tutorial.proxyView != null) {
            tutorial.proxyView!!.performClick()
        }
        GameTutorial.dismissTutorial(tutorial)
    }
}
