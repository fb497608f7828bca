package com.nortalor.cyranix.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.nortalor.cyranix.FacebookSignIn;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.StartApp;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.logger.LoggerStorage;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.Lobby;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The login screen, as a new player reaches it: the first guest login finds no server; and the Facebook login, which
 * the Facebook sign-in stand-in (FacebookSignIn) answers. Each test's own sandbox (an extra instrumented package) is
 * a fresh process, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.main"})
public class LoginJobsTest {
    private ActivityController<? extends Activity> started;
    private MainActivity activity;

    @Test
    @Config(instrumentedPackages = "sandbox.login1")
    public void loginScreenFacebookButtonReachesTheLobbyWithTheFacebookCoins() throws Exception {
        startOffline();
        serverAnswers();
        activity.findViewById(R.id.btn_login_to_fb).performClick();
        // the Facebook sign-in stand-in answers the started FacebookActivity; the server makes the account
        started = StartApp.follow(started, a -> StartApp.shows(a, LobbyFragment.class), 30);
        assertTrue("the login screen leaves for the lobby", StartApp.shows(activity, LobbyFragment.class));
        assertTrue(LogInUtil.isFacebookLogin(FirebaseAuth.getInstance().getCurrentUser()));
        assertEquals(FacebookSignIn.name, Storage.getInstance().getUser().getN()); // the profile's name
        // a new account's wallet (5,000) and the Facebook coins that the login screen promised, paid once
        long coins = 5000 + Storage.getInstance().getFacebookWelcomeCoins();
        assertTrue(Lobby.until(() -> GoBackend.lastCoinValue == coins, 10));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.login2")
    public void guestPopupShowsSixLinesAndLogsTheGuestIn() throws Exception {
        startOffline();
        activity.findViewById(R.id.btn_play_as_guest).performClick();
        Lobby.idle(1000);
        DialogFragment popup = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("playAsGuestPopup");
        assertNotNull(popup);
        android.app.Dialog dialog = popup.getDialog();
        assertTrue(dialog.isShowing());
        // six rows, one line each, with the Facebook welcome coins and the invite coins
        String coins = Utilities.getCoinCountText(Storage.getInstance().getFacebookWelcomeCoins(), 10_000L);
        String[] lines = activity.getString(R.string.logInMsg, coins,
                Utilities.getCoinCountText(Storage.getInstance().getInviteCoins(), 10_000L)).split("\n");
        int[] rows = {R.id.desc_m_play_as_guest1, R.id.desc_m_play_as_guest2, R.id.desc_m_play_as_guest3,
                R.id.desc_m_play_as_guest4, R.id.desc_m_play_as_guest5, R.id.desc_m_play_as_guest6};
        assertEquals(6, lines.length);
        for (int i = 0; i < 6; i++) {
            assertEquals(lines[i], ((TextView) dialog.findViewById(rows[i])).getText().toString());
        }
        assertTrue(lines[0].contains(coins));

        serverAnswers();
        dialog.findViewById(R.id.btn_play_as_guest).performClick();
        assertTrue("the guest reaches the lobby", Lobby.until(() -> StartApp.shows(activity, LobbyFragment.class), 10));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNotNull(Storage.getInstance().getUserID());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.login3")
    public void settingsFacebookRowMakesTheGuestAFacebookAccount() throws Exception {
        StartApp.prepareDevice("8e2d6b0a4c1f3957");
        launch(LobbyFragment.class);
        Lobby.idle(2000);
        String guest = FirebaseAuth.getInstance().getUid();
        assertTrue("the wallet socket's coins", Lobby.until(() -> GoBackend.lastCoinValue >= 0, 10));
        long guestCoins = GoBackend.lastCoinValue;
        // a player who closes the Facebook login stays a guest
        FacebookSignIn.cancel = true;
        settingsFacebookRow();
        assertFalse(LogInUtil.isFacebookLogin(FirebaseAuth.getInstance().getCurrentUser()));

        FacebookSignIn.cancel = false;
        settingsFacebookRow();
        assertTrue(Lobby.until(() -> LogInUtil.isFacebookLogin(FirebaseAuth.getInstance().getCurrentUser()), 10));
        assertEquals("the guest's account is the Facebook account", guest, FirebaseAuth.getInstance().getUid());
        assertTrue("its coins kept and the Facebook coins paid", Lobby.until(
                () -> GoBackend.lastCoinValue == guestCoins + Storage.getInstance().getFacebookWelcomeCoins(), 10));
        Lobby.idle(1000);
        assertTrue("the lobby stays", StartApp.shows(activity, LobbyFragment.class));
        assertNull("no exit question", activity.getSupportFragmentManager().findFragmentByTag("ExitGameDialog"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.login4")
    public void installReferrerBroadcastReachesLoggerStorage() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=invite&utm_medium=friend"));
        Lobby.idle(100);
        assertEquals("utm_source=invite&utm_medium=friend", LoggerStorage.getInstance().getReferrer());
    }

    /** The lobby's settings button, then its Facebook row; the started FacebookActivity is answered. */
    private void settingsFacebookRow() throws Exception {
        activity.onShowRules(); // the lobby's settings button
        Lobby.idle(500);
        DialogFragment settings = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("settingsDialog");
        settings.getDialog().findViewById(R.id.fb_login_btn_parent).performClick();
        started = StartApp.follow(started, a -> false, 3);
    }

    /** A new player's first start while the server does not answer: the launcher ends on the login screen. */
    private void startOffline() throws Exception {
        StartApp.prepareDevice("3b9f1c7e5a2d4086");
        ((java.io.Closeable) System.getProperties().get("standin.server.running")).close();
        launch(LoginFragment.class);
        assertTrue("the login screen shows", StartApp.shows(activity, LoginFragment.class));
        // its formatted texts read with their values
        assertEquals("Version 9.7.32", ((TextView) activity.findViewById(R.id.versionName)).getText().toString());
        assertEquals("Get " + Utilities.getCoinCountText(Storage.getInstance().getFacebookWelcomeCoins(), 10_000L)
                + " free coins", ((TextView) activity.findViewById(R.id.fb_welcome_coins_val)).getText().toString());
    }

    /** The server answers again; the app's internet check (every 5 s while offline) sees it. */
    private void serverAnswers() throws Exception {
        StandInServer.start();
        assertTrue(Lobby.until(() -> activity.isActivityVisible, 10));
    }

    /** Runs the launcher until MainActivity shows the given screen (or 30 s of app time pass). */
    private void launch(Class<? extends Fragment> screen) throws Exception {
        started = StartApp.launch(a -> StartApp.shows(a, screen), 30);
        activity = (MainActivity) started.get();
    }
}
