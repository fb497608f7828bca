package com.nortalor.cyranix.presenter;

import app.dispatch2.MiscTask;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.TimerTask;

/**
 * Turn-timer tick. It runs on the Timer thread, so every UI change is posted through the handler.
 */
class GamePresenter$13 extends TimerTask
{
    public final GamePresenter presenter;
    
    public GamePresenter$13(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        final GamePresenter presenter = this.presenter;
        if (presenter.context != null) {
            final GameData gameData = presenter.gameData;
            // The counter counts elapsed ticks upward. It only advances while the timer is not
            // paused.
            if (!presenter.timerPaused) {
                presenter.turnSecondsLeft++;
                if (gameData != null) {
                    int n;
                    // Progress is a percentage of a 30-tick limit; for example, 15 ticks give 50
                    // and 30 or more give 100.
                    if (this.presenter.turnSecondsLeft >= 30) {
                        n = 100;
                    }
                    else {
                        n = (int)(this.presenter.turnSecondsLeft * 1.0 / 30.0 * 100.0);
                    }
                    Utilities.logD("GF_timer_", new StringBuilder("Player : TimeTake : Progress = ").append(gameData.getPlayerWithCurrentTurn()).append(" : ").append(this.presenter.turnSecondsLeft).append(" : ").append(n).toString());
                    if (this.presenter.handler != null) {
                        this.presenter.handler.post(new GamePresenter$10(this.presenter, gameData.getPlayerWithCurrentTurn(), n, this.presenter.turnSecondsLeft));
                    }
                    if (this.presenter.isCurrentPlayerTurn()) {
                        // Fires from tick 31 onward, so the bar shows 100 for one tick first.
                        // During bidding a bid of 1 is placed; otherwise the current player is
                        // auto-played.
                        if (this.presenter.isTurnTimerEnabled() && this.presenter.turnSecondsLeft > 30) {
                            if (this.presenter.hasBids()) {
                                if (this.presenter.handler != null) {
                                    this.presenter.handler.post(new GamePresenter$12(this.presenter));
                                }
                                Utilities.logD("GF_move_", "(move) dismissBidPopup2");
                                this.presenter.placeBid(1, null, gameData.getPlayerWithCurrentTurn());
                            }
                            else if (this.presenter.canPlay2()) {
                                this.presenter.autoPlayCurrentPlayer();
                            }
                        }
                        else if (this.presenter.isTurnTimerEnabled() && this.presenter.canPlay2()) {
                            final Player playerAt = this.presenter.getPlayerAt(gameData.getPlayerWithCurrentTurn());
                            if (playerAt != null && playerAt.isAutoPlay()) {
                                this.presenter.autoPlayCurrentPlayer();
                            }
                        }
                        // In multiplayer this applies from tick 24 onward, and a new sound thread
                        // starts on each such tick.
                        if (this.presenter.isMultiplayer() && 30 - this.presenter.turnSecondsLeft < 7 && this.presenter.canPlay2() && !this.presenter.waitingForConnection && !this.presenter.statsRecorded) {
                            final GamePresenter gamePresenter = this.presenter;
                            if (gamePresenter.context != null && UserPreferences.getInstance(gamePresenter.context).isSoundOn()) {
                                new Thread(new MiscTask(14)).start();
                            }
                        }
                    }
                }
            }
        }
    }
}
