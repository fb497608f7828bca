package com.nortalor.cyranix.views.main;

import android.view.animation.Animation;

    /**
     * Every callback is empty, so attaching this listener changes nothing on animation events.
     */
    class GameOverScreen$10 implements Animation.AnimationListener {
        public GameOverScreen$10() {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
