/*
 * Animator listener that runs a no-argument action when its animation ends.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.nortalor.cyranix.utils.listeners.OnFunction1;

class SpinAnimatorEndListener extends AnimatorListenerAdapter {
    public final OnFunction1 action;

    public SpinAnimatorEndListener(OnFunction1 action) {
        super();
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Runs after the adapter's own end handling; a cancelled animator also reaches
        // onAnimationEnd, so the action runs then too.
        action.invoke();
    }
}
