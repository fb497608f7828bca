package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameView;

class GamePresenter$24$9 implements GameView.AnimationCallback
{
    public final GamePresenter$24 outer;

    public GamePresenter$24$9(final GamePresenter$24 outer) {
        this.outer = outer;
    }
    
    /**
     * Finishes the hand without setting any flag, unless the context is null.
     */
    @Override
    public final void onAnimationEnd() {
        if (this.outer.presenter.context != null) {
            this.outer.presenter.finishHand();
        }
    }
}
