/*
 * Runs one of three steps of an emphasis animation, chosen by viewIndex. Index 0 starts a scale-up
 * pulse on the scaling view. Index 1 records the rotating view's width, and any other index
 * records half the fading view's width, in the EmphasisAnimation.
 */
package com.nortalor.cyranix.utils;

import android.view.animation.OvershootInterpolator;

public final class EmphasisAnimationRunnable implements Runnable {
    public final int viewIndex;
    public final AnimationUtil.EmphasisAnimation animation;

    public EmphasisAnimationRunnable(AnimationUtil.EmphasisAnimation animation, int i) {
        this.viewIndex = i;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (viewIndex) {
            // Pulse: scale the view up with an overshoot
            case 0:
                // The pulse starts only while the scaling view exists and the animation is still
                // marked running; otherwise this run does nothing.
                if (animation.scalingView != null && animation.running) {
                    animation.scalingView.animate()
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .setDuration(500)
                            .setInterpolator(new OvershootInterpolator())
                            .setListener(new EmphasisScaleUpListener(animation));
                }
                break;
            // Store the width of the rotating view
            case 1:
                // getWidth is 0 until the view has been laid out, so the stored offset is 0 if
                // this runs too early.
                int vw = animation.rotatingView.getWidth();
                animation.cycleOffset = vw;
                break;
            // Store half the width of the fading view
            default:
                // For example, a fading view 200 pixels wide gives a base translation of 100.0f.
                animation.baseTranslation = animation.fadingView.getWidth() * 0.5f;
                break;
        }
    }
}
