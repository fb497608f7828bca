package com.nortalor.cyranix.utils.particle.utils;

import android.animation.ValueAnimator;

/**
 * Animated values must be Integers; any other type fails the cast.
 */
class ParticleSystem$1 implements ValueAnimator.AnimatorUpdateListener {
    ParticleSystem$1() {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((Integer) animation.getAnimatedValue()).intValue();
        throw null;
    }
}
