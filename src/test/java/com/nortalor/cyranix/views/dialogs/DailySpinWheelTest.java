package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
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

    /** Opens the lobby's wheel (its remote-config value stored as a fetch stores it), spins it and waits for the won panel. */
    static DailySpinWheelDialog spin(MainActivity activity) throws Exception {
        activity.findViewById(R.id.dailyBonusView).performClick();
        Lobby.idle(500);
        DailySpinWheelDialog wheel = activity.dailySpinWheelDialog;
        assertNotNull(wheel);
        assertTrue("the spin button comes up", Lobby.until(() -> wheel.spinButton.isEnabled(), 10));
        wheel.spinButton.performClick();
        Lobby.frames(activity, 15000);
        return wheel;
    }

    static MainActivity lobbyWithWheel() throws Exception {
        MainActivity activity = Lobby.open();
        Storage.getInstance().setDailySpinWheelConfig("{\"dwval\":[100,150,200,250,300,350,400,450,500,550,600,650,700,750,800,850],"
                + "\"di\":[300],\"si\":[200],\"s\":[100,200,300,400,500],\"f\":{\"0\":50},\"nv\":2,\"t\":24}");
        assertTrue("spin stats from the server", Lobby.until(() -> DailySpinWheelRdb.getInstance().stats != null, 10));
        return activity;
    }

    @Test
    public void wheelSpinsAndItsCoinsAreClaimed() throws Exception {
        MainActivity activity = lobbyWithWheel();
        long before = Lobby.serverCoins();
        DailySpinWheelDialog wheel = spin(activity);
        int won = 100 + 300 + 50; // day's streak bonus + wheel slot + friend bonus
        assertEquals(Utilities.getCoinCountText(won, 10000L), wheel.replayHolder.wonCoinText.getText().toString());

        wheel.replayHolder.spinAgainParent.performClick(); // claim
        assertTrue("the claim adds coins on the server", Lobby.until(() -> Lobby.serverCoins() > before, 10));
    }
}
