package com.nortalor.cyranix.utils.particle.utils;

import android.animation.Animator;

class ParticleSystem$2 implements Animator.AnimatorListener {
    ParticleSystem$2() {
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
