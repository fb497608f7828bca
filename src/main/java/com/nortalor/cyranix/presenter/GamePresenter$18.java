package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

class GamePresenter$18 implements GameTutorial.TutCallBack
{
    public final GamePresenter presenter;

    public GamePresenter$18(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    /**
     * Flags the tutorial bid as pending before the bid tutorial is shown.
     */
    @Override
    public final void onComplete() {
        this.presenter.tutorialBidPending = true;
        this.presenter.tutorial.showBidTutorial(new GamePresenter$18$1(this));
    }
}
