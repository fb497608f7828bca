package com.nortalor.cyranix.views.game;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * target must be a GameViewLayer2 for modes 0 to 3 and a GameTutorial for any other mode; a
 * mismatch fails with ClassCastException.
 */
public final class GameClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public GameClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            // Modes 0 and 1 (the team score panel and the scoreboard button) both open the
            // scoreboard.
            case 0:
                GameViewLayer2 gameViewLayer2 = (GameViewLayer2) obj;
                Fragment fragment1 = gameViewLayer2.callbackFragment;
                // The callback fragment must implement GameLayer2Callback, because the cast is
                // unchecked. When it is null, the click is ignored.
                if (fragment1 != null) {
                    ((GameViewLayer2.GameLayer2Callback) fragment1).requestNextMove();
                    return;
                }
                return;
            case 1:
                GameViewLayer2 gameViewLayer25 = (GameViewLayer2) obj;
                Fragment fragment5 = gameViewLayer25.callbackFragment;
                if (fragment5 != null) {
                    ((GameViewLayer2.GameLayer2Callback) fragment5).requestNextMove();
                    return;
                }
                return;
            case 2:
                GameViewLayer2 gameViewLayer23 = (GameViewLayer2) obj;
                Fragment fragment3 = gameViewLayer23.callbackFragment;
                if (fragment3 != null) {
                    ((GameViewLayer2.GameLayer2Callback) fragment3).returnToMainMenu();
                    return;
                }
                return;
            case 3:
                GameViewLayer2 gameViewLayer24 = (GameViewLayer2) obj;
                Fragment fragment4 = gameViewLayer24.callbackFragment;
                if (fragment4 != null) {
                    ((GameViewLayer2.GameLayer2Callback) fragment4).showLeaderboard();
                    return;
                }
                return;
            default:
                GameTutorial gameTutorial = (GameTutorial) obj;
                // Clicks that arrive before canGoNext is set are ignored.
                if (gameTutorial.canGoNext) {
                    gameTutorial.showNextStep();
                    return;
                }
                return;
        }
    }
}
