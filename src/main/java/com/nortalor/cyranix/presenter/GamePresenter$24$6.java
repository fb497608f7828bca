package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class GamePresenter$24$6 implements GameView.AnimationCallback
{
    public final GamePresenter$24 outer;

    public GamePresenter$24$6(final GamePresenter$24 outer) {
        this.outer = outer;
    }
    
    /**
     * Sets listenerAttached before finishHand() so that call sees the flag already true.
     */
    @Override
    public final void onAnimationEnd() {
        if (this.outer.presenter.context != null) {
            this.outer.presenter.listenerAttached = true;
            this.outer.presenter.finishHand();
        }
    }
}
