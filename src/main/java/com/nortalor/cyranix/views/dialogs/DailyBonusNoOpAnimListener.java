/*
 * Animation listener with all three callbacks empty, so attaching it leaves an animation's start,
 * repeat and end unhandled.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.animation.Animation;

class DailyBonusNoOpAnimListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
