package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class GamePresenter$24$1$1 implements GameView.AnimationCallback
{
    public final GamePresenter$24$1 outer;

    public GamePresenter$24$1$1(final GamePresenter$24$1 outer) {
        this.outer = outer;
    }
    
    /**
     * Sets dealStarted before finishHand() so the hand is finished with that flag already true.
     */
    @Override
    public final void onAnimationEnd() {
        if (this.outer.outer.presenter.context != null) {
            this.outer.outer.presenter.dealStarted = true;
            this.outer.outer.presenter.finishHand();
        }
    }
}
