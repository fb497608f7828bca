/*
 * An Animator listener that only classes in the particle utilities package can create, through its
 * empty constructor; its four callbacks are final, so no subclass can override them.
 */
package com.nortalor.cyranix.utils.particle.utils;

import android.animation.Animator;

class ParticleAnimationEndListener implements Animator.AnimatorListener {
    ParticleAnimationEndListener() {
    }

    /**
     * Start and repeat events are ignored; only end and cancel have handling.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        throw null;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        throw null;
    }
}
