/*
 * Sits between EmphasisSlideListener and EmphasisRestartListener in the loop, and it does nothing
 * once the context is gone or cancelled is set.
 */
package com.nortalor.cyranix.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;

/**
 * Runs when the second view's wobble ends. It eases the view to scale 1 and then chains EmphasisRestartListener.
 */
class EmphasisWobbleListener implements Animation.AnimationListener
{
    public final EmphasisAnimationUtil owner;

    public final View secondView;

    public final View view;

    public final View thirdView;

    /**
     * The first argument is stored in secondView and the second in view. EmphasisRestartListener
     * then receives them back in the order they were passed here.
     */
    public EmphasisWobbleListener(EmphasisAnimationUtil owner, View view, View secondView, View thirdView)
    {
        this.owner = owner;
        this.secondView = view;
        this.view = secondView;
        this.thirdView= thirdView;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (secondView != null && owner.contextRef.get()!=null && !owner.cancelled)
        {
            // OvershootInterpolator briefly passes scale 1 before settling over 500 ms. When the
            // animation ends, the restart listener decides whether the loop goes on.
            secondView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).setInterpolator(new OvershootInterpolator()).setListener(new EmphasisRestartListener(owner,secondView,view,thirdView)).start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public final void onAnimationStart(Animation animation)
    {

    }
}
