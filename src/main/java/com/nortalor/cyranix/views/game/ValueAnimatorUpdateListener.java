/*
 * Moves playerInfoLayout horizontally to each value of an integer ValueAnimator; mode 0 ignores
 * values below tableRotation, and any other mode applies every value.
 */
package com.nortalor.cyranix.views.game;

import android.animation.ValueAnimator;

public final class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final GameFragment fragment;

    public ValueAnimatorUpdateListener(GameFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator updatedAnimation) {
        switch (mode) {
            case 0 -> {
                GameFragment gameFragment = fragment;
                // The cast unboxes an Integer, so the animator must come from ValueAnimator.ofInt.
                int animatedValue = (int) updatedAnimation.getAnimatedValue();

                // Animating from 320 down to 20 with tableRotation 50 stops moving once values
                // drop below 50, leaving the layout at the last value of at least 50.
                if (animatedValue < gameFragment.tableRotation) return;

                gameFragment.playerInfoLayout.setX(animatedValue);
            }
            default -> {
                GameFragment gameFragment = fragment;

                gameFragment.playerInfoLayout.setX((int) updatedAnimation.getAnimatedValue());
            }
        }
    }
}
