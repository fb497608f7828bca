/*
 * Runs deferred GameFragment work chosen by a mode and carries a long value. Mode 0 hands the
 * value to MainActivity as the reward start time and ends the game session. Any other mode uses
 * the value to choose between onCardsDealt and initCards.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.views.MainActivity;

public final class GameDelayedAction implements Runnable {
    public final int mode;
    public final GameFragment fragment;
    public final long delayMillis;

    public GameDelayedAction(GameFragment gameFragment, long l, int i) {
        this.mode = i;
        this.fragment = gameFragment;
        this.delayMillis = l;
    }

    @Override
    public final void run() {
        GameFragment gameFragment = this.fragment;
        switch (mode) {
            case 0:
                // Needs an attached, added fragment; the activity is then cast to MainActivity
                // without a check.
                if (gameFragment.getActivity() == null || !gameFragment.isAdded()) {
                    return;
                }
                ((MainActivity) gameFragment.getActivity()).setRewardStartTime(this.delayMillis);
                gameFragment.endGameSession(true, true, true, false);
                return;
            default:
                if (gameFragment.getActivity() != null) {
                    long j = this.delayMillis;
                    // For example, 1500 leads to onCardsDealt, while 999 or any negative value
                    // leads to initCards.
                    if (j >= 1000) {
                        gameFragment.onCardsDealt(null);
                        return;
                    } else {
                        gameFragment.initCards();
                        return;
                    }
                }
                return;
        }
    }
}
