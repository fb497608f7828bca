/*
 * An animation callback that does nothing when the animation ends.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class NoOpAnimationCallback implements GameView.AnimationCallback
{
    @Override
    public final void onAnimationEnd() {
    }
}
