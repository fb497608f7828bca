/*
 * Forwards the arena game-over update to the game-over screen, so that the reported high-score
 * count is passed straight on to showReviewPopup.
 */
package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.views.dialogs.ReviewLikePopup;

/**
 * Listener confined to a lambda function.
 */
public final class GameOverScreenCallback
        implements ArenaGameOverFragment.UpdateGOScreenUI, ReviewLikePopup.ReviewCallback {

    /**
     * Screen reference.
     */
    public final GameOverScreen screen;

    public GameOverScreenCallback(GameOverScreen goScreen) {
        screen = goScreen;
    }

    @Override
    public void updateScreen(int highScoreTimes) {
        screen.showReviewPopup(highScoreTimes);
    }
}
