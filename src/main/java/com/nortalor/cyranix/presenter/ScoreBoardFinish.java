/*
 * Runs after the scoreboard animation ends: if the presenter still has a context, it sets
 * scoreBoardShown and calls finishHand again.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class ScoreBoardFinish implements GameView.AnimationCallback
{
    public final ScoreBoardTip outer;

    public ScoreBoardFinish(final ScoreBoardTip outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onAnimationEnd() {
        if (this.outer.outer.presenter.context != null) {
            // scoreBoardShown is set first, so finishHand already sees it.
            this.outer.outer.presenter.scoreBoardShown = true;
            this.outer.outer.presenter.finishHand();
        }
    }
}
