package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The lobby's daily bonus wheel: it spins to the day's bonus and the claim reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class DailySpinWheelTest {

    /** Opens the lobby's wheel (its remote-config value as the start's fetch stored it), spins it and waits for the won panel. */
    static DailySpinWheelDialog spin(MainActivity activity) throws Exception {
        activity.findViewById(R.id.dailyBonusView).performClick();
        Lobby.idle(500);
        DailySpinWheelDialog wheel = activity.dailySpinWheelDialog;
        assertNotNull(wheel);
        assertTrue("the spin button comes up", Lobby.until(() -> wheel.spinButton.isEnabled(), 10));
        // the day's glow stands on its day's cell (the code places it in the cells' frame)
        assertTrue("the day's glow is on a day's cell", Lobby.until(() -> glowOnACell(wheel), 5));
        wheel.spinButton.performClick();
        // the wheel turns as the screen is drawn, frame by frame; once it stops the won panel counts up its coins
        for (int t = 0; t < 15000 && wheel.replayHolder.wonCoinText.length() == 0; t += 500) {
            Lobby.frames(activity, 500);
        }
        Lobby.frames(activity, 1000); // the panel fades in
        return wheel;
    }

    private static boolean glowOnACell(DailySpinWheelDialog wheel) {
        int[] glow = new int[2]; // where the glow stands before its blink scales it
        ((android.view.View) wheel.lightImageA.getParent()).getLocationOnScreen(glow);
        glow[0] += (int) wheel.lightImageA.getX();
        glow[1] += (int) wheel.lightImageA.getY();
        for (android.view.View cell : wheel.leftRewardViews) {
            int[] at = new int[2];
            cell.getLocationOnScreen(at);
            if (wheel.lightImageA.isShown() && Math.abs(at[0] - glow[0] - 4 * wheel.dpUnit) <= 2 && Math.abs(at[1] - glow[1]) <= 2) {
                return true;
            }
        }
        return false;
    }

    static MainActivity lobbyWithWheel() throws Exception {
        MainActivity activity = Lobby.open();
        assertTrue("spin stats from the server", Lobby.until(() -> DailySpinWheelRdb.getInstance().stats != null, 10));
        return activity;
    }

    @Test
    public void wheelSpinsAndItsCoinsAreClaimed() throws Exception {
        MainActivity activity = lobbyWithWheel();
        // the back key closes the wheel as its X does: it slides out, then leaves the lobby and is drawn no more
        activity.findViewById(R.id.dailyBonusView).performClick();
        DailySpinWheelDialog closed = activity.dailySpinWheelDialog;
        assertTrue(Lobby.until(() -> closed.spinButton.isEnabled(), 10));
        activity.onBackPressed();
        Lobby.frames(activity, 1000);
        assertNull(activity.dailySpinView);
        assertFalse("the wheel is off the lobby", closed.wheelContainer.isAttachedToWindow());

        long before = Lobby.serverCoins();
        DailySpinWheelDialog wheel = spin(activity);
        // a new guest's first day: the template's first streak bonus and first day slot, and the bonus of one friend
        // (the wheel counts the day's streak, 1, where the friends are fewer)
        int won = 100 + 1000 + 100;
        assertEquals(Utilities.getCoinCountText(won, 10000L), wheel.replayHolder.wonCoinText.getText().toString());

        wheel.replayHolder.spinAgainParent.performClick(); // claim
        assertTrue("the claim pays what the wheel showed", Lobby.until(() -> Lobby.serverCoins() == before + won, 10));
        assertTrue("the lobby shows the server's coins", Lobby.until(() -> Lobby.showsServerCoins(activity), 10));
    }
}
