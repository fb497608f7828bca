package com.nortalor.cyranix.views.main;

/**
 * Ads are blocked from capture until finish(), so none appear in or over the screenshot.
 */
class GameOverScreen$7 implements GameOverScreen.ScreenShotProcess {

    public final GameOverScreen screen;

    @Override
    public void finish() {
        this.screen.isAdAllowed = true;
    }

    public GameOverScreen$7(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void onShotCaptured() {
        this.screen.isAdAllowed = false;
    }

    @Override
    public void onShotSaved() {
        this.screen.isAdAllowed = false;
    }
}
