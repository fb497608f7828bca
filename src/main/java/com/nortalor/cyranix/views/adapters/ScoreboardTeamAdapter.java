/*
 * Feeds a fragment pager one ScoreBoardTeamFragment per deal, each given its deal index together
 * with the shared team score and player list.
 */
package com.nortalor.cyranix.views.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.views.main.ScoreBoardTeamFragment;

import java.util.List;

public class ScoreboardTeamAdapter extends FragmentPagerAdapter {

    public SpadeTeamScore teamScore;
    public List players;


    public ScoreboardTeamAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        // teamScore must be assigned before the pager first asks for the count, or this
        // dereferences null; the page count follows dealCount.
        return teamScore.dealCount;
    }

    @Override
    public final Fragment getItem(int position) {
        ScoreBoardTeamFragment fragment = new ScoreBoardTeamFragment();
        fragment.roundIndex = position;
        // Only references are assigned, so every page reads the same players and teamScore
        // objects.
        fragment.players = players;
        fragment.teamScore = teamScore;
        return fragment;
    }
}
