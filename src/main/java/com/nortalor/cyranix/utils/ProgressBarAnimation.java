package com.nortalor.cyranix.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves progressBar from one progress value to another over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {
    public ProgressBar progressBar;
    public float from;
    public float to;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (progressBar != null) {
            progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
        }
    }
}
