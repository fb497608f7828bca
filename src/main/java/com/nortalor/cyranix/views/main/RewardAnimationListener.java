/*
 * Drives one pointer-image effect of the rewards fragment from a ValueAnimator. The mode chosen at
 * construction picks the effect: 0 fades the pointer in while shrinking it, and any other value
 * rotates it. Both paths skip the update when the fragment's pointerImage is null.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Listener confined to a lambda function.
 */
public final class RewardAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Fragment reference.
     */
    public final RewardAdsFragment fragment;

    /**
     * Selector for the lambda function.
     */
    public final int mode;

    public RewardAnimationListener(RewardAdsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                RewardAdsFragment fragment1 = fragment;
                if (fragment1.pointerImage == null) return;
                // The animator has to produce Float values, or this cast throws. For example, 0.5
                // gives alpha 0.5 and scale 1.5, and 1 gives full opacity at scale 1.
                float animatedFraction = (float) valueAnimator.getAnimatedValue();
                fragment1.pointerImage.setAlpha(animatedFraction);
                fragment1.pointerImage.setScaleX(2 - animatedFraction);
                fragment1.pointerImage.setScaleY(2 - animatedFraction);
                break;
            default:
                RewardAdsFragment fragment = this.fragment;
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                View pointerImage = fragment.pointerImage;
                if (pointerImage != null) {
                    // Rotation is linear in the value, so 0 leaves the pointer upright and 1 turns
                    // it to -20 degrees.
                    pointerImage.setRotation(-20 * animatedValue);
                }
        }
    }
}
