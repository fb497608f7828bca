/*
 * Implements Animation.AnimationListener with empty start, repeat and end callbacks, so setting it
 * on an animation adds no behaviour; because an Animation holds one listener, setting it replaces
 * any listener set before.
 */
package com.nortalor.cyranix.views.main;

import android.view.animation.Animation;

    class GameOverNoOpAnimListener implements Animation.AnimationListener {
        /**
         * No-op listener: none of its callbacks react to the animation.
         */
        public GameOverNoOpAnimListener() {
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
