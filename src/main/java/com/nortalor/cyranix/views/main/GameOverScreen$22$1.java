package com.nortalor.cyranix.views.main;

import android.view.animation.Animation;

class GameOverScreen$22$1 implements Animation.AnimationListener {

    public final GameOverScreen$22 parent;

    public GameOverScreen$22$1(GameOverScreen$22 gameOverScreen$22) {
        this.parent = gameOverScreen$22;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.parent.screen.xpSourceText.setVisibility(4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
