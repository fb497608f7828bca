/*
 * Animator listener whose start, repeat and cancel callbacks do nothing; only the end callback has
 * a body.
 */
package com.nortalor.cyranix.utils;

import android.animation.Animator;

class ShakeAnimationListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
