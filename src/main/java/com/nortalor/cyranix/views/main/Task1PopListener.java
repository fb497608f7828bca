/*
 * An animation listener that reacts to nothing; its start, end and repeat callbacks are all empty.
 */
package com.nortalor.cyranix.views.main;

import android.view.animation.Animation;

class Task1PopListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    public Task1PopListener() {}
}
