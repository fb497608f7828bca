package com.nortalor.cyranix.views.main;

/**
 * isScreenshotIdle stays false from capture through save and turns true again only on finish.
 */
class GameOverTeamFragment$2 implements GameOverScreen.ScreenShotProcess{
    public final GameOverTeamFragment fragment;

    public GameOverTeamFragment$2(GameOverTeamFragment gameOverTeamFragment) {
        this.fragment = gameOverTeamFragment;
    }

    @Override
    public final void onShotCaptured() {
        this.fragment.isScreenshotIdle = false;
    }

    @Override
    public final void onShotSaved() {
        this.fragment.isScreenshotIdle = false;
    }

    @Override
    public final void finish() {
        this.fragment.isScreenshotIdle = true;
    }
}
