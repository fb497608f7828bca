/*
 * When the attached animation ends, asks LobbyFragment.postViewAction to set the fragment's
 * cross-promo layout to GONE.
 */
package com.nortalor.cyranix.views.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class CrossPromoHideListener(private val fragment: LobbyFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        LobbyFragment.postViewAction(View.GONE, fragment.crossPromoLayout)
    }
}
