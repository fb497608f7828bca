/*
 * Handles the taps on the team game-over screen, picked by action code. 0 starts the activity's
 * screenshot task, 1 shows the team scoreboard, 2 returns to the lobby, and any other value leaves
 * the game-over screen through leaveGameOver once entry coins are checked. The fragment's
 * isNavigationPending flag makes each extra leave tap a no-op while one is pending, and
 * isScreenshotIdle gates screenshots. The host activity is cast to MainActivity, so the fragment
 * must be hosted by one.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.ScoreboardTeamDialog;

public final class GameOverTeamClickListener implements View.OnClickListener {
    public final GameOverTeamFragment fragment;
    public final int action;

    public GameOverTeamClickListener(GameOverTeamFragment team, int i) {
        this.action = i;
        this.fragment = team;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GameOverTeamFragment team = this.fragment;
                // A screenshot starts only while the fragment marks the previous one as idle, so
                // rapid taps do not start several tasks.
                if (team.getActivity() != null && team.isScreenshotIdle) {
                    MainActivity act = (MainActivity) team.getActivity();
                    GameOverTeamFragment team2 = this.fragment;
                    // ScreenShot is an inner class of MainActivity, hence the act.new form; its
                    // result goes to the fragment's ScreenShotCallback.
                    act.new ScreenShot(act, new GameOverTeamFragment.ScreenShotCallback(team2)).execute(new Void[0]);
                }
                break;
            case 1:
                GameOverTeamFragment team3 = this.fragment;
                // Dismiss any scoreboard still open before showing a fresh one.
                try {
                    // Dismissal is skipped when the fragment is stopped, detached or its manager
                    // has saved state; in every case the old reference is dropped.
                    if (team3.scoreboardDialog == null || team3.getContext() == null || team3.isStopped || team3.getFragmentManager() == null || team3.getFragmentManager().isStateSaved()) {
                        team3.scoreboardDialog = null;
                    } else if (team3.getFragmentManager() == null || team3.getFragmentManager().isStateSaved()) {
                        team3.scoreboardDialog = null;
                    } else {
                        team3.scoreboardDialog.dismiss();
                        team3.scoreboardDialog = null;
                    }
                } catch (Exception e) {
                }
                GameOverTeamFragment team4 = this.fragment;
                // A new dialog is made only while the fragment is attached; with no fragment
                // manager it is stored but not shown.
                if (team4.getContext() != null && team4.isAdded()) {
                    team4.scoreboardDialog = new ScoreboardTeamDialog();
                    GameOverTeamFragment team5 = this.fragment;
                    if (team5.getFragmentManager() != null) {
                        ScoreboardTeamDialog listener = team5.scoreboardDialog;
                        // The players list and team scores are handed to the dialog before it is
                        // shown, and its listener is cleared.
                        listener.teamRounds = team5.playersList;
                        listener.listener = null;
                        listener.scores = team5.teamScore;
                        listener.show(team5.getFragmentManager(), "ScoreboardTeamDialog");
                    }
                }
                break;
            case 2:
                GameOverTeamFragment team6 = this.fragment;
                if (team6.getFragmentManager() != null && !team6.getFragmentManager().isStateSaved() && team6.getActivity() != null) {
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "GF_move_" entry
                    // is popped along with every entry above it.
                    team6.getFragmentManager().popBackStack("GF_move_", 1);
                    // The lobby is opened only when the activity does not already have one.
                    if (((MainActivity) team6.getActivity()).getLobbyFragment() == null) {
                        ((MainActivity) team6.getActivity()).openLobby(false);
                    }
                    if (team6.getActivity() != null) {
                        // Non-offline matches mark the splash as shown. Offline matches may
                        // instead set the board-change hint, once at least two games have been
                        // played since the table UI change and the board type has never been
                        // changed.
                        if (team6.matchType != GameData.MatchType.MATCH_OFFLINE) {
                            ((MainActivity) team6.getActivity()).isSplashShown = true;
                        } else if (Storage.getInstance().noOfGamePlayedAfterTableChangeUI() >= 2 && !Storage.getInstance().getIsCurrentBoardTypeChangedOnce()) {
                            ((MainActivity) team6.getActivity()).showBoardChangeHint = true;
                        }
                    }
                    break;
                } else {
                    // When navigation cannot run now, the pending flag is cleared so a later tap
                    // can try again.
                    team6.isNavigationPending = false;
                    break;
                }
            default:
                GameOverTeamFragment team7 = this.fragment;
                // This branch reports a coin shortfall, or leaves the game-over screen when the
                // entry coins are enough.
                if (team7.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS && team7.mode == 1) {
                    if (team7.getActivity() == null || !((MainActivity) team7.getActivity()).checkEntryCoins(team7.matchType, team7.mode, team7.betId)) {
                        team7.getContext();
                        FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                        toast.message = team7.getContext().getString(R.string.error_not_enough_coins);
                        toast.show();
                    } else if (!team7.isNavigationPending) {
                        team7.isNavigationPending = true;
                        team7.leaveGameOver();
                    }
                } else if (team7.matchType == GameData.MatchType.MATCH_OFFLINE) {
                    if (!team7.isNavigationPending) {
                        team7.isNavigationPending = true;
                        team7.leaveGameOver();
                    }
                } else if (team7.mode == 3) {
                    if (!team7.isNavigationPending) {
                        team7.isNavigationPending = true;
                        team7.leaveGameOver();
                    }
                } else if (team7.getActivity() == null || !((MainActivity) team7.getActivity()).checkEntryCoins(team7.matchType, team7.mode, team7.betId)) {
                    team7.getContext();
                    FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                    toast.message = team7.getContext().getString(R.string.error_not_enough_coins);
                    toast.show();
                    this.fragment.isNavigationPending = false;
                } else {
                    GameOverTeamFragment team9 = this.fragment;
                    if (!team9.isNavigationPending) {
                        team9.isNavigationPending = true;
                        team9.leaveGameOver();
                    }
                }
                break;
        }
    }
}
