package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class GamePresenter$24$5$1 implements GameView.AnimationCallback
{
    public final GamePresenter$24$5 outer;

    public GamePresenter$24$5$1(final GamePresenter$24$5 outer) {
        this.outer = outer;
    }
    
    /**
     * Sets bidOpen before finishHand() so that call sees the flag already true.
     */
    @Override
    public final void onAnimationEnd() {
        if (this.outer.outer.presenter.context != null) {
            this.outer.outer.presenter.bidOpen = true;
            this.outer.outer.presenter.finishHand();
        }
    }
}
