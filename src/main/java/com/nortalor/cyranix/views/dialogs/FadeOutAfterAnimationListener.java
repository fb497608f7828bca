/*
 * When the animation it is attached to ends, fades the given view to fully transparent over 1000
 * ms. Start and repeat are ignored. Only alpha changes, so the view keeps its visibility and its
 * space in the layout.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;
import android.view.animation.Animation;

class FadeOutAfterAnimationListener implements Animation.AnimationListener {
    public final View view;

    public FadeOutAfterAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // fade out after the animation ends
        view.animate().alpha(0.0F).setDuration(1000L).start();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
