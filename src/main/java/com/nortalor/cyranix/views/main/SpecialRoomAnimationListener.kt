/*
 * Marks the special room as visible as soon as its animation starts; the end and repeat callbacks
 * do nothing.
 */
package com.nortalor.cyranix.views.main

import android.view.animation.Animation

internal class SpecialRoomAnimationListener(private val fragment: LobbyFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        fragment.specialRoomVisible = true
    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
