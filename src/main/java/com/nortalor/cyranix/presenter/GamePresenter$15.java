package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.utils.Constants;
import com.nortalor.cyranix.views.game.GameTutorial;

class GamePresenter$15 implements GameTutorial.TutCallBack
{
    public final GamePresenter presenter;

    public GamePresenter$15(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    /**
     * Once the tutorial ends, play either continues after a delay or tells the player it is their
     * turn. Both paths then mark play as started.
     */
    @Override
    public final void onComplete() {
        if (!this.presenter.isCurrentPlayerTurn()) {
            final String[] values = Constants.VALUES;
            this.presenter.continueAfterDelay();
        }
        else {
            this.presenter.informPlayersTurn(" startPlay ");
        }
        this.presenter.setPlayStarted(true);
    }
}
