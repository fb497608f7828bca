/*
 * Runs after the round-pause animation ends: if the presenter still has a context, it sets
 * roundPaused and calls finishHand again.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class RoundPauseFinish implements GameView.AnimationCallback
{
    public final RoundPauseTip outer;

    public RoundPauseFinish(final RoundPauseTip outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.outer.presenter.context != null) {
            // roundPaused is set first, so finishHand already sees it.
            this.outer.outer.presenter.roundPaused = true;
            this.outer.outer.presenter.finishHand();
        }
    }
}
