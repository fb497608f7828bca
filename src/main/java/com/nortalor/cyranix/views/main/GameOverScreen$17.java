package com.nortalor.cyranix.views.main;

import android.view.animation.Animation;

class GameOverScreen$17 implements Animation.AnimationListener {

    public final GameOverScreen screen;

    public GameOverScreen$17(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        GameOverScreen gameOverScreen = this.screen;
        GameOverScreen.rotateView(-360, gameOverScreen.goRaysRight);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
