/*
 * When run, it copies the window position of one game-over view into the array given at
 * construction; the action picks the view. Actions 0 to 3 read the four XP texts and 4 the XP
 * destination text. Actions 5 to 7 read three coin images, and any other value reads the fourth
 * coin image.
 */
package com.nortalor.cyranix.views.main;

public final class GameOverLocationRunnable implements Runnable {
    public final int action;
    public final GameOverScreen screen;
    /**
     * Filled in place with x at index 0 and y at index 1, so getLocationInWindow needs an array of
     * at least two elements.
     */
    public final int[] location;

    public GameOverLocationRunnable(GameOverScreen gameOverScreen, int[] location, int action) {
        this.action = action;
        this.screen = gameOverScreen;
        this.location = location;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.screen.firstXpText.getLocationInWindow(this.location);
                return;
            case 1:
                this.screen.secondXpText.getLocationInWindow(this.location);
                return;
            case 2:
                this.screen.thirdXpText.getLocationInWindow(this.location);
                return;
            case 3:
                this.screen.fourthXpText.getLocationInWindow(this.location);
                return;
            case 4:
                this.screen.xpDestText.getLocationInWindow(this.location);
                return;
            case 5:
                this.screen.firstCoinImage.getLocationInWindow(this.location);
                // Each coin branch also stores the lobby coin icon's height in lastRewardCoins,
                // overwriting it on every run.
                this.screen.lastRewardCoins = this.screen.coinsLobbyIcon.getHeight();
                return;
            case 6:
                this.screen.secondCoinImage.getLocationInWindow(this.location);
                this.screen.lastRewardCoins = this.screen.coinsLobbyIcon.getHeight();
                return;
            case 7:
                this.screen.thirdCoinImage.getLocationInWindow(this.location);
                this.screen.lastRewardCoins = this.screen.coinsLobbyIcon.getHeight();
                return;
            default:
                this.screen.fourthCoinImage.getLocationInWindow(this.location);
                this.screen.lastRewardCoins = this.screen.coinsLobbyIcon.getHeight();
                return;
        }
    }
}
