package com.nortalor.cyranix.views.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the floating reward label when its animation ends. INVISIBLE keeps its space in the
 * layout.
 */
class DailyTaskFragment$5$1 extends AnimatorListenerAdapter {
    public final DailyTaskFragment$5 outer;

    public DailyTaskFragment$5$1(DailyTaskFragment$5 outer) {
        this.outer = outer;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        outer.rewardLabel.setVisibility(View.INVISIBLE);
    }
}
