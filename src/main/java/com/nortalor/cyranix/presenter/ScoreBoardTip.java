/*
 * When the scoreboard tip is done, it resolves the hand through GamePresenter.resolveHand and
 * passes a ScoreBoardFinish to run when the animation ends.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

class ScoreBoardTip implements GameTutorial.TutCallBack
{
    public final HandResolveRunnable outer;

    public ScoreBoardTip(final HandResolveRunnable outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onDone() {
        GamePresenter.resolveHand(this.outer.presenter, new ScoreBoardFinish(this));
    }
}
