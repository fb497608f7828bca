/*
 * Makes the game constraint layout visible and places it just below the top card's avatar: its y
 * is the root view's y plus the avatar parent's height, truncated to whole pixels.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class PostDelayedRunnable(private val fragment: GameFragment) : Runnable {
    override fun run() {
        val profileView = fragment.gameLayer!!.topCard
        val posY =
            (profileView.rootView.y + profileView.avatarParent.height).toInt().toFloat()
        fragment.gameConstraintLayout!!.visibility = View.VISIBLE
        fragment.gameConstraintLayout!!.y = posY
    }
}
