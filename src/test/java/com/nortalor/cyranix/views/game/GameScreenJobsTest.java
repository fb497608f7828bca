/*
 * Robolectric tests drive one offline game screen, opened from the ivCyranixImage entry and played
 * past the player's first bid, and check one control per test: the back button's quit dialog, the
 * in-game menu's rows, the power-up offer and the remove-ads reward. Each test gets fresh activity
 * and game fields from the @Before method. The main looper is advanced by hand through idle, so
 * posted work and animations run only during those calls. Helpers find dialogs either by scanning
 * the fragment manager or through ShadowDialog's list of shown dialogs.
 */
package com.nortalor.cyranix.views.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.StartApp;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.DrawerItemsAdaptor;
import com.nortalor.cyranix.views.dialogs.GameQuitDialog;
import com.nortalor.cyranix.views.dialogs.Lobby;
import com.nortalor.cyranix.views.main.LobbyFragment;
import com.nortalor.cyranix.utils.tables.TablesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The game screen's own controls in an offline Call Break game, opened the way the lobby's offline-play button opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class GameScreenJobsTest {
    /**
     * Set again before each test, because JUnit makes a new instance of the class for every test
     * method.
     */
    private MainActivity activity;
    private GameFragment game;

    @Before
    public void openOfflineGame() throws Exception {
        activity = StartApp.startOfflineGame(R.id.ivCyranixImage);
        // Runs 900 ms of the start's posted work before the game fragment is read from the
        // activity.
        idle(900);
        game = activity.getGameFragment();
        // the player bids first: the bid dialog closes the game's other dialogs when it opens
        for (int i = 0; i < 300 && !bid(); i++) idle(100);
        // Gives the bid click's posted work 500 ms before any test body runs.
        idle(500);
    }

    /** Clicks the bid dialog's done button when it shows. */
    private boolean bid() {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog fragment whose dialog is not created yet is skipped, since getDialog()
            // would be null and getWindow() would throw.
            if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null) continue;
            View done = ((DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(R.id.btn_done_bid);
            // isShown() needs the button and all its ancestors to be visible, so a hidden button
            // counts as not yet shown and the caller keeps idling.
            if (done != null && done.isShown()) {
                done.performClick();
                return true;
            }
        }
        return false;
    }

    @Test
    public void backOpensTheQuitDialogWhoseCancelContinuesAndWhoseQuitSavesAndReturnsToTheLobby() {
        activity.onBackPressed();
        idle(300);
        Dialog quit = shownQuitDialog();
        assertNotNull("back opens the quit dialog", quit);
        quit.findViewById(R.id.btn_cancel_game).performClick();
        idle(300);
        assertFalse(quit.isShowing());
        // Cancel must close only the dialog, leaving the game fragment visible.
        assertTrue("the game goes on", game.isVisible());

        activity.onBackPressed();
        idle(300);
        quit = shownQuitDialog();
        quit.findViewById(R.id.btn_quit_game).performClick();
        // Quit gets 3 s of looper time before the checks, which expect the game fragment gone, the
        // lobby visible and saved game data in Storage.
        idle(3000);
        assertNull("quit leaves the game screen", activity.getGameFragment());
        assertTrue("quit returns to the lobby", lobbyShown());
        assertNotNull("the game is saved to resume", Storage.getInstance().getGameData());
    }

    @Test
    public void eachMenuRowDoesItsJob() {
        // an offline Call Break game lists change table, settings, report an issue and exit to lobby
        assertEquals(4, openMenu().getAdapter().getItemCount());
        // Rows are tapped by adapter position, 0 to 3, in the order the comment above lists them.
        tapMenuRow(0);
        assertTrue("change table", TablesManager.currentDialog.isShowing());
        TablesManager.currentDialog.dismiss();
        tapMenuRow(1);
        // Settings is found by its fragment tag, and isAdded() is checked rather than its dialog.
        DialogFragment settings = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("settingsDialog");
        assertTrue("settings", settings != null && settings.isAdded());
        settings.dismiss();
        tapMenuRow(2);
        assertTrue("report an issue", activity.getCustomFeedbackDialog().isShowing());
        activity.getCustomFeedbackDialog().dismiss();
        tapMenuRow(3);
        // The quit dialog is only found here, never clicked, so the game is not left.
        assertNotNull("exit to lobby asks first", shownQuitDialog());
    }

    @Test
    public void thePowerUpButtonOffersTheVideoWhoseRewardOpensTheSeenCardsPanel() {
        game.actionButton.performClick();
        idle(300);
        Dialog offer = activity.getPowerUpByAdsDialog();
        assertTrue("the power-up offer", offer != null && offer.isShowing());
        // The seen-cards panel stays hidden while the offer shows, and opens only after the
        // video's reward.
        assertEquals(View.GONE, game.bottomLayout.getVisibility());
        offer.findViewById(R.id.btnWatchVideo).performClick();
        idle(3000);
        assertTrue(game.isPowerUpByAds);
        assertEquals("the seen-cards panel opens", View.VISIBLE, game.bottomLayout.getVisibility());
        assertFalse("the offer closes after its video", offer.isShowing());
        assertNull("and is dropped", activity.getPowerUpByAdsDialog());
    }

    @Test
    public void aRemoveAdsRewardClearsTheGameScreensAds() throws Exception {
        assertEquals(View.VISIBLE, game.getAdContainer().getVisibility());
        // assertTrue takes Lobby.until's result, so the test fails if the ads bridge is not ready
        // within the limit of 30.
        assertTrue("the ads start with the app", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 30));
        activity.getRemoveAdsCallback().onRewardEarned(); // the remove-ads dialog's video was watched to its end
        // This wait's result is ignored. The assertion after it makes the check.
        Lobby.until(() -> game.getAdContainer().getVisibility() != View.VISIBLE, 30);
        assertEquals(View.GONE, game.getAdContainer().getVisibility());
    }

    /** The table's menu button opens the in-game menu: its list of rows. */
    private RecyclerView openMenu() {
        // Each call clicks the menu button again, so every tapMenuRow reopens the menu before its
        // tap.
        game.gameLayer.btnMenu.performClick();
        idle(500);
        RecyclerView list = activity.leftDrawerFragment.rootLayout.findViewById(R.id.rv_drawer_items);
        // A fixed 600 by 2000 pixel measure and layout bind the list's rows to view holders.
        // Without a layout, findViewHolderForAdapterPosition returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list;
    }

    private void tapMenuRow(int position) {
        ((DrawerItemsAdaptor.DrawerItemsViewHolder) openMenu().findViewHolderForAdapterPosition(position)).root.performClick();
        idle(1000);
    }

    private static Dialog shownQuitDialog() {
        // Shown dialogs stay in this list after they are dismissed, so only one still showing
        // counts. The method returns null when none is.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof GameQuitDialog && d.isShowing()) return d;
        }
        return null;
    }

    private boolean lobbyShown() {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A LobbyFragment counts only while it is visible, not merely added.
            if (f instanceof LobbyFragment && f.isVisible()) return true;
        }
        return false;
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
