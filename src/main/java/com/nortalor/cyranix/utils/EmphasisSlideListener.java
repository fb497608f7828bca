/*
 * Each step in this link of the loop runs only while the owner's context is still alive and
 * cancelled is false. Setting cancelled therefore stops the chain at this link.
 */
package com.nortalor.cyranix.utils;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Animator listener. When its animation ends, it slides the first view and shakes the second, and
 * that shake's end hands off to EmphasisWobbleListener.
 */
class EmphasisSlideListener implements Animator.AnimatorListener
{
    public final EmphasisAnimationUtil owner;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public EmphasisSlideListener(EmphasisAnimationUtil owner, View view, View view2, View view3)
    {
        this.owner = owner;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView= view3;
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {

        if (firstView != null && owner.contextRef.get()!=null && !owner.cancelled)
        {
            firstView.setVisibility(View.VISIBLE);
            // The first call targets -offset with zero duration, and the second call targets
            // +offset over 2000 ms. After a restart the offset is -1, so the targets are 1 and
            // then -1.
            firstView.animate().translationX(-owner.offset).setDuration(0).start();

            firstView.animate().translationX(owner.offset).setDuration(2000).start();
        }
        // This check is separate from the first view's check, so the shake still runs when
        // firstView is null.
        if (secondView != null && owner.contextRef.get()!=null && !owner.cancelled)
        {
            // The rotation goes from 0 to 3 degrees about the centre. It plays five times at 150
            // ms each, about 750 ms in all, before EmphasisWobbleListener takes over.
            Animation shake = new RotateAnimation(0.0f, 3.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            shake.setRepeatCount(4);
            shake.setRepeatMode(Animation.REVERSE);
            shake.setDuration(150);
            // EmphasisWobbleListener receives the views in the order second, third, first.
            shake.setAnimationListener(new EmphasisWobbleListener(owner,secondView,thirdView,firstView));
            secondView.startAnimation(shake);
        }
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
