/*
 * Keeps the daily-task progress bar and its label in step during an integer animation. Each frame
 * sets the bar's progress and slides the label upward in proportion to it.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;

public final class DailyTaskProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final DailyTaskFragment fragment;
    public final int scale;
    public final int baseOffset;

    public DailyTaskProgressListener(DailyTaskFragment fragment, int scale, int baseOffset) {
        this.fragment = fragment;
        this.scale = scale;
        this.baseOffset = baseOffset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        int progress = (Integer) value.getAnimatedValue();
        this.fragment.binding.dailyTaskProgress.setProgress(progress);
        // Progress is read as a percentage of scale. Example: scale 400 and progress 50 give p =
        // 200, and with baseOffset 20 the label sits at -180 px.
        int p = this.scale * progress / 100;
        this.fragment.binding.progressText.setTranslationY(-p + this.baseOffset);
    }
}
