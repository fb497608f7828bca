/*
 * Closes one round of the emphasis loop. When the scale-back animation ends, it resets the owner's
 * offset and calls startAnimation again with the three views in this constructor's order. It stops
 * only when the view's isScrollAnimRunning tag is Boolean false. A missing tag lets the loop
 * continue.
 */
package com.nortalor.cyranix.utils;

import android.animation.Animator;
import android.view.View;

import com.nortalor.cyranix.R;

class EmphasisRestartListener implements Animator.AnimatorListener
{
    public final EmphasisAnimationUtil owner;

    public final View view;

    public final View secondView;

    public final View thirdView;

    /**
     * EmphasisWobbleListener passes the view it just scaled as view. startAnimation then treats
     * that view as its first view, so the roles of the three views rotate on each round.
     */
    public EmphasisRestartListener(EmphasisAnimationUtil owner, View view, View secondView, View thirdView)
    {
        this.owner = owner;
        this.view = view;
        this.secondView = secondView;
        this.thirdView= thirdView;
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // The cast throws ClassCastException if another type is stored under this tag key.
        Boolean isRunning = (Boolean)view.getTag(R.id.isScrollAnimRunning);

        if(isRunning!=null && !isRunning)
        {
            return;
        }
        owner.offset = -1;
        owner.startAnimation(view,secondView,thirdView);
    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {

    }

    @Override
    public final void onAnimationStart(Animator animation)
    {

    }
}
