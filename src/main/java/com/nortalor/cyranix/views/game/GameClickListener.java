package com.nortalor.cyranix.views.game;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * target must be a GameViewLayer for modes 0 to 3 and a GameTutorial for any other mode; a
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
                GameViewLayer gameViewLayer2 = (GameViewLayer) obj;
                Fragment fragment1 = gameViewLayer2.callbackFragment;
                // The callback fragment must implement GameLayerCallback, because the cast is
                // unchecked. When it is null, the click is ignored.
                if (fragment1 != null) {
                    ((GameViewLayer.GameLayerCallback) fragment1).requestNextMove();
                    return;
                }
                return;
            case 1:
                GameViewLayer gameViewLayer25 = (GameViewLayer) obj;
                Fragment fragment5 = gameViewLayer25.callbackFragment;
                if (fragment5 != null) {
                    ((GameViewLayer.GameLayerCallback) fragment5).requestNextMove();
                    return;
                }
                return;
            case 2:
                GameViewLayer gameViewLayer23 = (GameViewLayer) obj;
                Fragment fragment3 = gameViewLayer23.callbackFragment;
                if (fragment3 != null) {
                    ((GameViewLayer.GameLayerCallback) fragment3).returnToMainMenu();
                    return;
                }
                return;
            case 3:
                GameViewLayer gameViewLayer24 = (GameViewLayer) obj;
                Fragment fragment4 = gameViewLayer24.callbackFragment;
                if (fragment4 != null) {
                    ((GameViewLayer.GameLayerCallback) fragment4).showLeaderboard();
                    return;
                }
                return;
            default:
                GameTutorial gameTutorial = (GameTutorial) obj;
                // Clicks that arrive before the next button is enabled are ignored.
                if (gameTutorial.nextButton != null && gameTutorial.nextButton.isEnabled()) {
                    gameTutorial.tutorialOkButton.performClick();
                    return;
                }
                return;
        }
    }
}
