/*
 * Drives a grow-then-shrink spin of one image from a float animator: scale follows the animated
 * value up to 1 and falls back after it, while rotation grows steadily.
 */
package com.nortalor.cyranix.views;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class ImageRotationListener implements ValueAnimator.AnimatorUpdateListener {
    public ImageRotationListener(ImageView iv) {
        this.imageView = iv;
    }

    public final ImageView imageView;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (imageView != null) {
            float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();

            // Past 1 the scale shrinks back down again
            if (value > 1) {
                // For example, a value of 1.25 gives scale 0.75, the same as 0.75 on the way up,
                // and a rotation of 100 degrees.
                imageView.setScaleX(2 - value);
                imageView.setScaleY(2 - value);
            } else {
                imageView.setScaleX(value);
                imageView.setScaleY(value);
            }

            imageView.setRotation(80 * value);
        }
    }
}
