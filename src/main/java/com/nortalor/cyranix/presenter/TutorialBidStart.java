/*
 * When a tutorial step is done, it marks a tutorial bid as pending and shows the bid tutorial,
 * with TutorialBidStep to run once that finishes.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

class TutorialBidStart implements GameTutorial.TutCallBack
{
    public final GamePresenter presenter;

    public TutorialBidStart(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onDone() {
        this.presenter.tutorialBidPending = true;
        this.presenter.tutorial.showBidTutorial(new TutorialBidStep(this));
    }
}
