/*
 * Drives a power-up reveal animation: at start it plays the appear sound when sound is on and
 * shows the given view; at end it may click the fragment's action button.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.Animation
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.utils.media.SoundHandler

class UserStatsAnimationListener(
    private val fragment: GameFragment,
    private val view: View?,
    private val userStats: UserStats?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (fragment.activity != null && UserPreferences.getInstance(fragment.activity)
                .isSoundOn()
        ) SoundHandler.playSound(SoundHandler.powerupAppearSound)
        if (view != null) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        // Because && binds tighter than ||, a true isPowerUpByAds triggers the click on its own;
        // otherwise activity, actionButton and userStats.m.psb must be non-null and psb.s must
        // equal 1.
        if (fragment.activity != null && fragment.actionButton != null && userStats != null
            && userStats.m?.psb != null && userStats.m!!.psb!!.s == 1 || fragment.isPowerUpByAds
        ) {
            fragment.actionButton!!.performClick()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
