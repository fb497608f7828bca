package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Flies the xp label from the local player's rank row to the profile's xp slot. The positions are
 * the window locations captured by GameOverLocationRunnable; winnerRank picks the start row, and
 * XpFlightEndListener fills the level bar when the label lands.
 */
public final class XpFlightRunnable implements Runnable {
    public final GameOverScreen screen;
    public final int[] firstPos, destPos, secondPos, thirdPos, fourthPos;

    public XpFlightRunnable(GameOverScreen screen, int[] firstPos, int[] destPos, int[] secondPos, int[] thirdPos, int[] fourthPos) {
        this.screen = screen;
        this.firstPos = firstPos;
        this.destPos = destPos;
        this.secondPos = secondPos;
        this.thirdPos = thirdPos;
        this.fourthPos = fourthPos;
    }

    @Override
    public void run() {
        int rank = screen.winnerRank;
        int[] start = rank == 1 ? firstPos : rank == 2 ? secondPos : rank == 3 ? thirdPos : rank == 4 ? fourthPos : null;
        if (start == null || screen.getActivity() == null) {
            return;
        }
        screen.xpSourceText.setX(start[0]);
        screen.xpSourceText.setY(start[1]);
        screen.xpSourceText.setVisibility(View.VISIBLE);
        TranslateAnimation flight = new TranslateAnimation(0, destPos[0] - start[0], 0, destPos[1] - start[1]);
        flight.setDuration(1000);
        flight.setAnimationListener(new GameOverScreen.XpFlightEndListener(screen, destPos));
        screen.xpSourceText.startAnimation(flight);
    }
}
