package com.nortalor.cyranix.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A pie that fills clockwise from the top as a player's turn time runs out. Progress goes from 0
 * to 360, one unit a degree.
 */
public class ProgressPieView extends View {

    public static final int MAX = 360;

    public Animator progressAnimator;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(140, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /**
     * Runs the pie from startProgress (the caller's percent of the turn used) to full over
     * durationMs, replacing any countdown already running. The owner is the card the countdown
     * belongs to.
     */
    public void startCountdown(int startProgress, int durationMs, Object owner) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(Math.min(MAX, Math.round(startProgress * (MAX / 100f))), MAX);
        animator.setDuration(Math.max(0, durationMs));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        progressAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawArc(bounds, -90f, progress, true, paint);
    }
}
