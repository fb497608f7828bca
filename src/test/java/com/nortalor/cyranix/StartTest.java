package com.nortalor.cyranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.Lobby;
import com.nortalor.cyranix.views.main.LobbyFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, as StartApp runs it: the launcher logs a new guest in and the lobby shows the coins the server gave;
 * launched again, the stored guest goes straight to the lobby with the same name and coins.
 * Its own sandbox (the extra instrumented package) is a fresh process, as on a device: no signed-in user or
 * singleton left by test classes that ran before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views"})
public class StartTest {

    @Test
    public void launcherLogsGuestInAndOpensLobbyWithServerCoins() throws Exception {
        StartApp.prepareDevice("0e5c7a91b3d2f468");

        Activity current = launch();
        assertTrue("the splash hands over to MainActivity", current instanceof MainActivity);
        assertTrue("MainActivity shows the lobby", StartApp.shows(current, LobbyFragment.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the new guest's coins, as the stand-in server keeps them
        assertTrue(Lobby.serverCoins() > 0);
        assertTrue(Lobby.showsServerCoins(current));
        TextView coinsText = current.findViewById(R.id.txt_coins_lobby);
        String name = ((TextView) current.findViewById(R.id.txt_user_name)).getText().toString();
        assertTrue(name.length() > 0);

        // the returning player: the app starts again with the stored user and goes straight to the lobby
        ((MainActivity) current).finish();
        current = launch();
        assertTrue(current instanceof MainActivity);
        assertTrue("the returning player sees the lobby, not the login", StartApp.shows(current, LobbyFragment.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(name, ((TextView) current.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals(coinsText.getText().toString(),
                ((TextView) current.findViewById(R.id.txt_coins_lobby)).getText().toString());
    }

    /** Runs the launcher until MainActivity shows the lobby (or 15 s of app time pass). */
    private static Activity launch() throws Exception {
        return StartApp.launch(a -> StartApp.shows(a, LobbyFragment.class), 15).get();
    }
}
