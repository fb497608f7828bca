/*
 * Receives ValueAnimator frame updates and unboxes each animated value as an Integer, so the
 * animator must produce Integer values.
 */
package com.nortalor.cyranix.utils.particle.utils;

import android.animation.ValueAnimator;

class ParticleAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    ParticleAnimationUpdateListener() {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((Integer) animation.getAnimatedValue()).intValue();
        throw null;
    }
}
