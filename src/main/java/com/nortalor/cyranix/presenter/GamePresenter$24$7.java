package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

class GamePresenter$24$7 implements GameTutorial.TutCallBack
{
    public final GamePresenter$24 outer;

    public GamePresenter$24$7(final GamePresenter$24 outer) {
        this.outer = outer;
    }
    
    /**
     * Resolves the hand. When the animation ends, hintShown is set and the hand is finished.
     */
    @Override
    public final void onComplete() {
        GamePresenter.resolveHand(this.outer.presenter, new GamePresenter$24$7$1(this));
    }
}
