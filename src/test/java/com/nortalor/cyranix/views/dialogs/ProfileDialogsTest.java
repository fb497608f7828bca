/*
 * Tests the lobby's profile dialogs: editing the profile, and the stats dialog for this player and
 * for another. Each test starts from Lobby.open and opens its dialog through MainActivity, then
 * finds it by tag, or through ShadowDialog when it is a plain dialog. The edit tests check the
 * saved User in Storage and whether the dialog closes. The stats tests read each page's rows
 * through pages(), where page 0 holds the main rows and page 3 the Spades rows. Another player's
 * stats come from LogInUtil's friendCache, which must be filled before MainActivity.openProfile is
 * called.
 */
package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.UserStatItem;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.StatsPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The player's own profile from the lobby: editing it, and the stats of the player and of another player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class ProfileDialogsTest {

    @Test
    public void editProfileSavesNameAvatarAndCountry() throws Exception {
        MainActivity activity = Lobby.open();
        activity.showEditProfileDialog();
        EditProfileDialog edit = Lobby.shown(activity, "editProfileDialog");
        assertNotNull(edit);

        ((EditText) edit.getDialog().findViewById(R.id.et_user_name)).setText("Mira");
        // Tapping the avatar opens the picker list, where row 2 must set avatarUrl to "m3".
        Lobby.click(edit, R.id.img_edit_avatar);
        RecyclerView avatars = edit.getDialog().findViewById(R.id.rv_avatar_selection);
        Lobby.row(avatars, 2).findViewById(R.id.avatar_img).performClick();
        // The wait lets the avatar click's handler run before avatarUrl is read.
        Lobby.idle(300);
        assertEquals("m3", edit.avatarUrl);
        // refreshProfileViews resets the name field from Storage; the player types it again
        ((EditText) edit.getDialog().findViewById(R.id.et_user_name)).setText("Mira");

        Lobby.click(edit, R.id.tv_user_country);
        // The country picker is a plain Dialog rather than a tagged fragment, so it is taken as
        // ShadowDialog's latest dialog.
        CountrySelectorDialog countries = (CountrySelectorDialog) ShadowDialog.getLatestDialog();
        // The country list gets its adapter only after the countries load, so the test polls for
        // up to 15.
        assertTrue(Lobby.until(() -> countries.countryList.getAdapter() != null, 15));
        Lobby.row(countries.countryList, 1).performClick();
        // Clicking row 1 records that country's code in selectedCountry; the code must not be
        // null, because it is the key for looking up the shown name in CountryReader.
        String code = countries.selectedCountry;
        assertNotNull(code);
        // Saving must write the country's display name, not its code, into the edit dialog's
        // country field.
        Lobby.click(countries, R.id.save_countryList);
        assertEquals(CountryReader.getInstance().countries.get(code),
                ((TextView) edit.getDialog().findViewById(R.id.tv_user_country)).getText().toString());

        // Done must persist all three edits to Storage's User (getN name, getA avatar, getC
        // country code), refresh the lobby's name, and remove the dialog.
        Lobby.click(edit, R.id.btn_edit_profile_done);
        User user = Storage.getInstance().getUser();
        assertEquals("Mira", user.getN());
        assertEquals("m3", user.getA());
        assertEquals(code, user.getC());
        assertEquals("Mira", ((TextView) activity.findViewById(R.id.txt_user_name)).getText().toString());
        assertFalse(edit.isAdded());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        MainActivity activity = Lobby.open();
        // The stored name is captured before the edit, so the check can show that the refused save
        // left it as it was.
        String before = Storage.getInstance().getUser().getN();
        activity.showEditProfileDialog();
        EditProfileDialog edit = Lobby.shown(activity, "editProfileDialog");
        ((EditText) edit.getDialog().findViewById(R.id.et_user_name)).setText("");
        Lobby.click(edit, R.id.btn_edit_profile_done);
        // If the name is empty, Done must neither close the dialog nor write to Storage.
        assertTrue("the dialog stays open", edit.isAdded());
        assertEquals(before, Storage.getInstance().getUser().getN());
    }

    @Test
    public void statsShowThePlayerAndAnotherPlayer() throws Exception {
        MainActivity activity = Lobby.open();
        activity.onProfileClicked(); // the lobby's avatar
        UserStatsDialog own = Lobby.shown(activity, "userStatsDialog");
        assertNotNull(own);
        // The window's decor view is used so that views in every part of the dialog can be found
        // by id.
        View dialog = own.getDialog().getWindow().getDecorView();
        assertEquals(Storage.getInstance().getUser().getN(),
                ((TextView) dialog.findViewById(R.id.txt_user_name)).getText().toString());
        // The edit button shows only on the player's own stats and is GONE on another player's.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.edit_button).getVisibility());
        List<?> rows = (List<?>) pages(own).get(0);
        // This precondition requires a signed-in player to start with coins.
        long coins = Storage.getInstance().getUserStats().getM().getC();
        assertTrue(coins > 0);
        assertEquals(String.valueOf(Storage.getInstance().getUserStats().getM().getP()),
                ((UserStatItem) rows.get(0)).getStatValue());
        // the player's own id, as the sign-in gave it
        assertEquals(com.google.firebase.auth.FirebaseAuth.getInstance().getUid(),
                ((TextView) dialog.findViewById(R.id.tv_user_id)).getText().toString());
        // a new player has no Spades games: the Spades page shows its rows at 0, as the Blitz page does
        List<?> spades = (List<?>) pages(own).get(3);
        // A new player has no Spades data, yet the Spades page must still build all 5 rows, each
        // at "0".
        assertEquals(5, spades.size());
        assertEquals("0", ((UserStatItem) spades.get(0)).getStatValue());
        Lobby.click(own, R.id.cancel_button);
        assertFalse(own.isAdded());

        // another player, from the friend cache the game server fills
        MultiPlayerStats m = new MultiPlayerStats();
        m.setP(10);
        m.setW(4);
        UserStats other = new UserStats();
        other.setM(m);
        // The dialog reads another player's stats from this cache, so the entry must be in place
        // before openProfile.
        LogInUtil.getInstance().friendCache.put("777", other);
        MainActivity.openProfile("777");
        UserStatsDialog theirs = Lobby.shown(activity, "userStatsDialog");
        assertNotNull(theirs);
        assertTrue(theirs.isOtherPlayer);
        dialog = theirs.getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, dialog.findViewById(R.id.edit_button).getVisibility());
        assertEquals("777", ((TextView) dialog.findViewById(R.id.tv_user_id)).getText().toString());
        rows = (List<?>) pages(theirs).get(0);
        assertEquals("10", ((UserStatItem) rows.get(0)).getStatValue());
        // Row 3 is the win rate computed from the cached stats: 4 wins out of 10 played gives
        // "40%", while row 0 shows the 10 played.
        assertEquals("40%", ((UserStatItem) rows.get(3)).getStatValue());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.profile2") // a process of its own: a Facebook login
    public void theStatsFacebookRowLogsTheGuestInAndLeaves() throws Exception {
        MainActivity activity = Lobby.open();
        activity.onProfileClicked(); // the lobby's avatar
        Lobby.click((UserStatsDialog) Lobby.shown(activity, "userStatsDialog"), R.id.fb_login_btn_parent);
        assertTrue(Lobby.facebookAnswers());
        activity.onProfileClicked();
        UserStatsDialog again = Lobby.shown(activity, "userStatsDialog");
        // After the Facebook login, the reopened dialog must no longer show the Facebook row.
        assertFalse(again.getDialog().findViewById(R.id.fb_login_btn_parent).isShown());
    }

    // Returns the StatsPagerAdapter's per-page lists; they are typed as List<?>, so callers cast
    // each page and its rows to UserStatItem where they use them.
    private static List<?> pages(UserStatsDialog dialog) {
        ViewPager pager = dialog.getDialog().findViewById(R.id.view_pager_stats);
        return ((StatsPagerAdapter) pager.getAdapter()).statLists;
    }
}
