/*
 * Gives a button a pressed feel: touch down shrinks the image to 90% over 200 ms, and lift or
 * cancel grows it back to full size. A lift also forwards a click to the linked layout, while a
 * cancel does not. Every event is consumed, so the touched view does none of its own default click
 * handling.
 */
package com.nortalor.cyranix.views.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class ScaleTouchListener implements View.OnTouchListener {
    /**
     * Receives performClick on lift and may be null, in which case only the scale-back runs.
     */
    public final ConstraintLayout clickTarget;
    public final ImageView scaledView;

    public ScaleTouchListener(ConstraintLayout trigger, ImageView image) {
        this.scaledView = image;
        this.clickTarget = trigger;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int scaleDuration = 200;
        // Every action other than down, up and cancel is consumed without animating.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                try {
                    // Each animation targets an absolute scale, so a press partway through an
                    // earlier animation continues from the current scale.
                    ObjectAnimator scaleDown = ObjectAnimator.ofFloat(scaledView, "scaleX", new float[]{0.9f});
                    ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(scaledView, "scaleY", new float[]{0.9f});
                    scaleDown.setDuration(scaleDuration);
                    scaleDownY.setDuration(scaleDuration);
                    AnimatorSet scaleDownSet = new AnimatorSet();
                    scaleDownSet.play(scaleDown).with(scaleDownY);
                    scaleDownSet.start();
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CommonUtil.logException(ex);
                    return true;
                }
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                try {
                    ObjectAnimator scaleUp = ObjectAnimator.ofFloat(scaledView, "scaleX", new float[]{1.0f});
                    ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(scaledView, "scaleY", new float[]{1.0f});
                    scaleUp.setDuration(scaleDuration);
                    scaleUpY.setDuration(scaleDuration);
                    AnimatorSet scaleUpSet = new AnimatorSet();
                    scaleUpSet.play(scaleUp).with(scaleUpY);
                    scaleUpSet.start();
                    // The action is read again to tell a cancel from an up, since both share this
                    // branch, and a cancel skips the click just as a null target does.
                    if (clickTarget == null || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        return true;
                    }
                    clickTarget.performClick();
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CommonUtil.logException(ex);
                    return true;
                }
            }
            default: {
                return true;
            }
        }
    }
}
