package com.nortalor.cyranix.views.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the given action when the animator ends, after the base class handler.
 */
class DailySpinWheelDialog$2 extends AnimatorListenerAdapter {
    public final AnimationEndAction action;

    public DailySpinWheelDialog$2(AnimationEndAction action) {
        super();
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        action.invoke();
    }
}
