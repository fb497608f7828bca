package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.UserStatItem;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.views.adapters.StatsPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlreadyLoginStatsDialogTest {

    @Test
    public void showsTheUsersStatsAndTheTabsSwitchPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        User user = new User();
        user.setN("Ann");
        MultiPlayerStats multiplayer = new MultiPlayerStats();
        multiplayer.setP(7);
        multiplayer.setW(3);
        UserStats stats = new UserStats();
        stats.setM(multiplayer);

        AlreadyLoginStatsDialog dialog = new AlreadyLoginStatsDialog(activity);
        dialog.user = user;
        dialog.userStats = stats;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ann", ((TextView) dialog.findViewById(R.id.txt_user_name)).getText().toString());
        ViewPager pager = dialog.findViewById(R.id.view_pager_stats);
        List<?> pages = ((StatsPagerAdapter) pager.getAdapter()).statLists;
        // Multiplayer, blitz and computer pages; without local stats the computer page is empty.
        assertEquals(3, pages.size());
        List<?> multiplayerRows = (List<?>) pages.get(0);
        assertEquals(8, multiplayerRows.size());
        assertEquals("7", ((UserStatItem) multiplayerRows.get(0)).getStatValue());
        assertEquals("43%", ((UserStatItem) multiplayerRows.get(3)).getStatValue());
        // Without blitz stats every blitz value is "0".
        assertEquals("0", ((UserStatItem) ((List<?>) pages.get(1)).get(2)).getStatValue());
        assertEquals(0, ((List<?>) pages.get(2)).size());

        // the tabs say which page they open
        assertEquals(activity.getString(R.string.lobby_blitz_mode), dialog.blitzTab.getText().toString());
        dialog.blitzTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, dialog.blitzSeparator.getVisibility());
        assertEquals(View.INVISIBLE, dialog.multiplayerSeparator.getVisibility());

        dialog.findViewById(R.id.cancel_button).performClick();
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void winRateIsRoundedAndZeroWinsGiveZero() {
        assertEquals("43%", AlreadyLoginStatsDialog.winPercent(7, 3));
        assertEquals("0%", AlreadyLoginStatsDialog.winPercent(0, 0));
        assertEquals("100%", AlreadyLoginStatsDialog.winPercent(4, 4));
    }
}
