package com.nortalor.cyranix.views.main;

import android.animation.Animator;

class GameOverScreen$6 implements Animator.AnimatorListener {

    public final GameOverScreen screen;

    public GameOverScreen$6(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.screen.wowAnimation.setVisibility(8);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
