/*
 * Clears a FrameLayout when an animation finishes by removing all of its child views; the start
 * and repeat callbacks do nothing.
 */
package com.nortalor.cyranix.views.main;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class ClearContainerAnimListener implements Animation.AnimationListener {

    public final FrameLayout container;

    public ClearContainerAnimListener(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal waits for the end, so the children stay in place for the whole animation.
        this.container.removeAllViews();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
