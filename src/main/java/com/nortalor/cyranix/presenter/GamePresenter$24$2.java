package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

class GamePresenter$24$2 implements GameTutorial.TutCallBack
{
    public final GamePresenter$24 outer;

    public GamePresenter$24$2(final GamePresenter$24 outer) {
        this.outer = outer;
    }
    
    /**
     * Resolves the hand. When the animation ends, scoreBoardShown is set and the hand is finished.
     */
    @Override
    public final void onComplete() {
        GamePresenter.resolveHand(this.outer.presenter, new GamePresenter$24$2$1(this));
    }
}
