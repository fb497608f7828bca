/*
 * Binds one reused row holder to positions 0, 2 and 3 of a five-player LeaderBoardDailyAdapter
 * whose highlighted uid is 42. It checks the rank image against the rank number, the background
 * tint used as the highlight, and the coin icon. Using a single holder shows that each bind resets
 * what the previous bind set.
 */
package com.nortalor.cyranix.views.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.models.LeaderboardPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily leaderboard rows: medals for the first three ranks, a 1-based number below them, and
 * the current user's row highlighted, also when a highlighted row is reused for someone else.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaderBoardDailyAdapterTest {

    @Test
    public void ranksMedalsAndTheCurrentUsersHighlight() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LeaderBoardDailyAdapter adapter = new LeaderBoardDailyAdapter(activity, false, 42L);
        // uids 40 to 44 land at positions 0 to 4, so uid 42 sits at position 2.
        for (long uid = 40; uid < 45; uid++) {
            adapter.mDataset.add(new LeaderboardPlayer(uid, "p" + uid, "", "IN", 15000));
        }
        LeaderBoardDailyAdapter.UsersViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.rankImage.getVisibility());
        assertEquals(View.INVISIBLE, row.rankNo.getVisibility());
        assertEquals("p40", row.userName.getText().toString());
        // No tint at position 0, because uid 40 is not 42.
        assertNull(row.itemView.getBackgroundTintList());

        adapter.onBindViewHolder(row, 2);
        assertNotNull(row.itemView.getBackgroundTintList());

        // Position 3 shows "4", position plus one. The tint that position 2 set on this same row
        // must be cleared again.
        adapter.onBindViewHolder(row, 3);
        assertEquals(View.INVISIBLE, row.rankImage.getVisibility());
        assertEquals("4", row.rankNo.getText().toString());
        assertNull(row.itemView.getBackgroundTintList());
        assertEquals(View.GONE, row.coinIcon.getVisibility());
    }
}
