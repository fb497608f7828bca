/*
 * Starts the first emphasis step by scaling one view up to 1.2 with an overshoot over 500 ms. The
 * listener it attaches gets all three views, so the later steps can run when the scale-up ends.
 */
package com.nortalor.cyranix.utils;

import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class EmphasisStartRunnable implements Runnable {

    public final EmphasisAnimationUtil animation;
    public final View scalingView;
    public final View rotatingView;
    public final View fadingView;

    public EmphasisStartRunnable(EmphasisAnimationUtil animation, View view, View view2, View view3) {
        this.animation = animation;
        this.scalingView = view;
        this.rotatingView = view2;
        this.fadingView = view3;
    }

    @Override
    public final void run() {
        // Nothing starts when the scaling view is null, the animation's context has been released,
        // or the animation was cancelled.
        if (scalingView != null && animation.contextRef.get() != null && !animation.cancelled) {
            // Note the listener takes the views in the order fading, scaling, rotating, not in
            // constructor order.
            scalingView.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setDuration(500)
                    .setInterpolator(new OvershootInterpolator())
                    .setListener(new EmphasisSlideListener(animation, fadingView, scalingView, rotatingView))
                    .start();
        }
    }
}
