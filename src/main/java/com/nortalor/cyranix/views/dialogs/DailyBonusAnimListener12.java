/*
 * Animation listener with empty start and repeat callbacks; onAnimationEnd is the only callback
 * given a body.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.animation.Animation;

class DailyBonusAnimListener12 implements Animation.AnimationListener {

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        throw null;
    }
}
