package com.nortalor.cyranix.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a progress bar's value from {@code from} to {@code to} over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {
    public ProgressBar progressBar;
    public float from;
    public float to;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
