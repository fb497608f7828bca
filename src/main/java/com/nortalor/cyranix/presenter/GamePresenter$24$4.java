package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class GamePresenter$24$4 implements GameView.AnimationCallback
{
    public final GamePresenter$24 outer;

    public GamePresenter$24$4(final GamePresenter$24 outer) {
        this.outer = outer;
    }
    
    /**
     * Sets trumpAllowed before finishHand() so that call sees the flag already true.
     */
    @Override
    public final void onAnimationEnd() {
        if (this.outer.presenter.context != null) {
            this.outer.presenter.trumpAllowed = true;
            this.outer.presenter.finishHand();
        }
    }
}
