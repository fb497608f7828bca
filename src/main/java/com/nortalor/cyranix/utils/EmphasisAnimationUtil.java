package com.nortalor.cyranix.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import java.lang.ref.WeakReference;

/**
 * Drives a repeating emphasis loop. The views are handed through listener classes EmphasisSlideListener, EmphasisWobbleListener and EmphasisRestartListener,
 * and the loop ends when cancelled is set or the view tag says it stopped.
 */
public class EmphasisAnimationUtil
{
    /**
     * Read by EmphasisSlideListener as a translation target. EmphasisRestartListener resets it to -1 before each restart.
     */
    public int offset = -1;

    public boolean cancelled;

    public final WeakReference<Context> contextRef;

    public EmphasisAnimationUtil(Context context)
    {
        cancelled = false;
        this.contextRef = new WeakReference<>(context);
    }


    public final void startAnimation(final View firstView, final View secondView, final View thirdView)
    {
        // Each start clears cancelled, so setting it only stops a cycle that is already running.
        cancelled = false;
        if (firstView != null && contextRef.get()!=null)
        {
            if (secondView != null)
            {
                secondView.postDelayed(() ->
                {
                    // The view rotates about its centre. Six
                    // 25 ms plays make about 150 ms of shaking.
                    Animation shake = new RotateAnimation(+3, -3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    shake.setDuration(25);
                    shake.setRepeatCount(5);
                    shake.setRepeatMode(Animation.REVERSE);
                    secondView.startAnimation(shake);
                }, 10);
            }
            firstView.clearAnimation();
            // The next stage starts 1.5 s after this shake.
            firstView.postDelayed(new EmphasisStartRunnable(this,firstView,secondView,thirdView), 1500);
        }
    }
}
