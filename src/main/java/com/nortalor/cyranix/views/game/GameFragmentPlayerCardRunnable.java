/*
 * Lets the turn-timer update be posted and run later, so at run time it checks again that the game
 * layer and activity exist, and drops the update if either is gone.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.views.game.models.Player;

/**
 * Posted update of one seat's turn timer. value, flag and count reach updateTurnProgress unchanged.
 */
public final class GameFragmentPlayerCardRunnable implements Runnable {
    public final GameFragment fragment;
    public final Player.PlayerPosition position;
    public final int value;
    public final boolean flag;
    public final int count;

    public GameFragmentPlayerCardRunnable(GameFragment gameFragment, Player.PlayerPosition playerPosition, int timeLeft, boolean isMyTurn, int maxTime) {
        this.fragment = gameFragment;
        this.position = playerPosition;
        this.value = timeLeft;
        this.flag = isMyTurn;
        this.count = maxTime;
    }

    @Override
    public final void run() {
        GameFragment gameFragment = this.fragment;
        // gameLayer is read at run time rather than captured at construction, so the layer present
        // when the task runs is the one updated.
        if (gameFragment.gameLayer == null || gameFragment.getActivity() == null) {
            return;
        }
        gameFragment.gameLayer.updateTurnProgress(this.position, this.value, this.flag, this.count);
    }
}
