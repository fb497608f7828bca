/*
 * When the play tutorial is done, it starts the first turn. Another seat's turn continues after a
 * delay, the user's turn is announced, and play is marked as started.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

class TutorialPlayStart implements GameTutorial.TutCallBack
{
    public final GamePresenter presenter;

    public TutorialPlayStart(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onDone() {
        if (!this.presenter.isCurrentPlayerTurn()) {
            this.presenter.continueAfterDelay();
        }
        else {
            this.presenter.informPlayersTurn(" startPlay ");
        }
        // setPlayStarted(true) runs after either branch has begun its turn.
        this.presenter.setPlayStarted(true);
    }
}
