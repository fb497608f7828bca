package com.nortalor.cyranix.views.main;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class GameOverScreen21 implements Animation.AnimationListener {

    public final FrameLayout container;

    public GameOverScreen21(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.container.removeAllViews();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
