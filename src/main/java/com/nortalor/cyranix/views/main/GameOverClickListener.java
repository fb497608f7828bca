/*
 * Handles every button on the game-over screen with one listener class, where the int action picks
 * the branch, so each button gets its own instance with its own action. Each branch reads and
 * writes fields of the shared GameOverScreen fragment. Through that fragment's activity, cast to
 * MainActivity, a branch can start navigation, a dialog, a screenshot or a new game. The branches
 * that navigate raise isNavigationPending first, so repeat taps are ignored while it stays set,
 * and action 5 clears it again when coins are short. Actions 0 to 10 each have a branch, and any
 * other value runs the counting-complete branch.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class GameOverClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 10 map to distinct buttons and anything else falls to the
     * default branch.
     */
    public final int action;
    public final GameOverScreen screen;

    public GameOverClickListener(GameOverScreen gameOverScreen, int action) {
        this.action = action;
        this.screen = gameOverScreen;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                GameOverScreen gameOverScreen = this.screen;
                // Nothing happens once the fragment is detached, since both context and activity
                // are needed below.
                if (gameOverScreen.getContext() != null && gameOverScreen.getActivity() != null) {
                    // The activity's isActivityVisible flag decides between the real action and
                    // the no-internet toast further down.
                    if (((MainActivity) gameOverScreen.getActivity()).isActivityVisible) {
                        // Only when limited blitz mode is on and full blitz mode is off is the
                        // status set and a time lookup started, whose result goes to
                        // IstTimeCallback on this screen.
                        if (Storage.getInstance().isShowLimitedBlitzModeOn() && !Storage.getInstance().isShowBlitzModeOn() && gameOverScreen.getActivity() != null) {
                            ((MainActivity) gameOverScreen.getActivity()).setStatusSafely(true);
                            ((MainActivity) gameOverScreen.getActivity()).mainViewModel.getISTTime(new GameOverScreen.IstTimeCallback(gameOverScreen));
                        }
                        // The VIP countdown is stopped on every visible path, whether or not the
                        // time lookup started.
                        gameOverScreen.vipTimerHandler.removeCallbacks(gameOverScreen.vipCountdownRunnable);
                        return;
                    }
                    gameOverScreen.getContext();
                    FontCache.CustomToast instance = FontCache.CustomToast.getInstance();
                    instance.message = gameOverScreen.getString(R.string.no_internet);
                    instance.show();
                    return;
                }
                return;
            case 1:
                GameOverScreen gameOverScreen2 = this.screen;
                // A screenshot is taken only while isAdAllowed is set; ScreenShot runs as a task
                // on the activity and reports to ScreenShotCallback for this screen.
                if (gameOverScreen2.getActivity() != null && gameOverScreen2.isAdAllowed) {
                    MainActivity mainActivity = (MainActivity) gameOverScreen2.getActivity();
                    mainActivity.new ScreenShot(mainActivity, new GameOverScreen.ScreenShotCallback(gameOverScreen2)).execute(new Void[0]);
                    return;
                }
                return;
            case 2:
                GameOverScreen gameOverScreen3 = this.screen;
                try {
                    boolean canShowDialog;
                    // Showing requires a fragment manager whose state is not saved.
                    if (gameOverScreen3.getFragmentManager() == null || gameOverScreen3.getFragmentManager().isStateSaved()) {
                        canShowDialog = false;
                    } else {
                        canShowDialog = true;
                    }
                    // A dialog already on screen is left alone, so a second tap cannot stack
                    // another copy.
                    if (canShowDialog && (gameOverScreen3.scoreBoardDialog == null || !gameOverScreen3.scoreBoardDialog.isVisible())) {
                        if (gameOverScreen3.players != null) {
                            // The dialog is built once and reused, and the screen becomes its
                            // open/close listener only at creation.
                            if (gameOverScreen3.scoreBoardDialog == null) {
                                gameOverScreen3.scoreBoardDialog = new ScoreBoardDialog();
                                gameOverScreen3.scoreBoardDialog.openCloseListener = gameOverScreen3;
                            }
                            ScoreBoardDialog dialog = gameOverScreen3.scoreBoardDialog;
                            dialog.dealsPlayed = gameOverScreen3.dealsPlayed;
                            dialog.players = gameOverScreen3.players;
                            dialog.gameOver = gameOverScreen3.gameFinished;
                            // Data is refreshed on the reused dialog every time.
                            FirebaseCrashlytics.getInstance().log("Showing score dialog from gameOverScreen");
                            // isAdded is checked as well as isVisible because a DialogFragment
                            // that is already added makes the fragment manager throw when shown
                            // again.
                            if (!gameOverScreen3.scoreBoardDialog.isVisible() && !gameOverScreen3.scoreBoardDialog.isAdded() && gameOverScreen3.getFragmentManager() != null) {
                                // Drop a stale dialog still registered under the same tag before showing it again
                                try {
                                    Fragment fragment = gameOverScreen3.getFragmentManager().findFragmentByTag("scoreBoardDialog");
                                    if (fragment != null) {
                                        gameOverScreen3.getFragmentManager().beginTransaction().remove(fragment).commit();
                                    }
                                } catch (Exception e) {
                                }
                                gameOverScreen3.scoreBoardDialog.show(gameOverScreen3.getFragmentManager(), "scoreBoardDialog");
                                SoundHandler.playPopupSound(gameOverScreen3.getContext());
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Any failure while showing is logged and swallowed, so the click still
                    // reaches the button lockout below.
                    e2.printStackTrace();
                    CommonUtil.logException(e2);
                }
                if (v != null) {
                    // The button is disabled and a ViewEnableRunnable with action 2 is posted to
                    // run 800 ms later, which spaces out rapid repeat taps.
                    v.setEnabled(false);
                    v.postDelayed(new ViewEnableRunnable(2, v), 800);
                    return;
                }
                return;
            case 3:
                GameOverScreen gameOverScreen4 = this.screen;
                // Stops the VIP countdown before leaving; action 6 returns to the match screen the
                // same way but leaves the countdown running.
                gameOverScreen4.vipTimerHandler.removeCallbacks(gameOverScreen4.vipCountdownRunnable);
                gameOverScreen4.returnToMatchScreen();
                return;
            case 4:
                Fragment fragment2 = this.screen;
                if (fragment2.getActivity() != null) {
                    MainActivity.isMatchStarted = true;
                    ((MainActivity) fragment2.getActivity()).onBackPressed();
                    return;
                }
                return;
            case 5:
                GameOverScreen gameOverScreen5 = this.screen;
                // Two paths. A random-players match in game mode 1 only checks coins and toasts
                // when short, without navigating. Every other match goes back unless it is online,
                // not mode 3, and checkEntryCoins fails. For example, an offline match navigates
                // on the first tap and ignores later taps while isNavigationPending stays set.
                if (gameOverScreen5.matchType != GameData.MatchType.MATCH_RANDOM_PLAYERS || gameOverScreen5.gameMode != 1) {
                    if (gameOverScreen5.matchType == GameData.MatchType.MATCH_OFFLINE) {
                        if (!gameOverScreen5.isNavigationPending) {
                            gameOverScreen5.isNavigationPending = true;
                            gameOverScreen5.navigateBack();
                            return;
                        }
                        return;
                    } else if (gameOverScreen5.gameMode == 3) {
                        if (!gameOverScreen5.isNavigationPending) {
                            gameOverScreen5.isNavigationPending = true;
                            gameOverScreen5.navigateBack();
                            return;
                        }
                        return;
                    } else if (gameOverScreen5.getActivity() != null && ((MainActivity) gameOverScreen5.getActivity()).checkEntryCoins(gameOverScreen5.matchType, gameOverScreen5.gameMode, gameOverScreen5.betId)) {
                        if (!gameOverScreen5.isNavigationPending) {
                            gameOverScreen5.isNavigationPending = true;
                            gameOverScreen5.navigateBack();
                            return;
                        }
                        return;
                    } else {
                        // Short of coins, the toast is shown and isNavigationPending is reset so
                        // the player can tap again.
                        gameOverScreen5.getContext();
                        FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                        toast.message = gameOverScreen5.getContext().getString(R.string.error_not_enough_coins);
                        toast.show();
                        gameOverScreen5.isNavigationPending = false;
                        return;
                    }
                } else if (gameOverScreen5.getActivity() == null || !((MainActivity) gameOverScreen5.getActivity()).checkEntryCoins(gameOverScreen5.matchType, gameOverScreen5.gameMode, gameOverScreen5.betId)) {
                    gameOverScreen5.getContext();
                    FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                    toast.message = gameOverScreen5.getContext().getString(R.string.error_not_enough_coins);
                    toast.show();
                    return;
                } else {
                    return;
                }
            case 6:
                this.screen.returnToMatchScreen();
                return;
            case 7:
                GameOverScreen gameOverScreen6 = this.screen;
                // Coins are checked with noSelection (-1) rather than betId. The check is blocked
                // while navigation is pending or after state save.
                if (gameOverScreen6.getActivity() != null && ((MainActivity) gameOverScreen6.getActivity()).checkEntryCoins(gameOverScreen6.matchType, gameOverScreen6.gameMode, gameOverScreen6.noSelection) && !gameOverScreen6.isNavigationPending && !gameOverScreen6.isStateSaved()) {
                    // The pending flag is raised before any fragment work, so a second tap fails
                    // the check above.
                    gameOverScreen6.isNavigationPending = true;
                    FragmentManager fm2 = gameOverScreen6.getFragmentManager();
                    if (((MainActivity) gameOverScreen6.getActivity()).getGameFragment() != null && fm2 != null) {
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
                        // "GF_move_" and everything above it are popped. This happens only when
                        // the activity reports a game fragment and a manager exists.
                        fm2.popBackStack("GF_move_", 1);
                    }
                    ((MainActivity) gameOverScreen6.getActivity()).startGameFragment(null, gameOverScreen6.matchType, null, gameOverScreen6.gameMode, gameOverScreen6.noSelection, gameOverScreen6.roundsPerGame);
                    return;
                }
                return;
            case 8:
                GameOverScreen gameOverScreen7 = this.screen;
                // When isMessageHidden is set, slideMessageOut runs, otherwise slideMessageIn; the
                // direction of each move is decided inside those methods.
                if (gameOverScreen7.isMessageHidden) {
                    gameOverScreen7.slideMessageOut();
                    return;
                } else {
                    gameOverScreen7.slideMessageIn();
                    return;
                }
            case 9:
                Fragment fragment3 = this.screen;
                if (fragment3.getActivity() != null) {
                    ((MainActivity) fragment3.getActivity()).showArenaBattle("GameOVer", false);
                    return;
                }
                return;
            case 10:
                // The view stays disabled while the stats check runs and is enabled again at the
                // end whatever the outcome.
                v.setEnabled(false);
                long scoreboardLevel = Storage.getInstance().getScoreBoardLevelUnlock();
                if (!(Storage.getInstance() == null || Storage.getInstance().getUserStats() == null || Storage.getInstance().getUserStats().getM() == null)) {
                    Fragment fragment4 = this.screen;
                    // onLogout runs only when getM().getL() is at least the scoreboard unlock
                    // level, or when the activity reports a started game. Missing stats skip it.
                    // For example, with an unlock level of 5 and a value of 3, onLogout runs only
                    // if isGameStarted is true.
                    if (fragment4.getActivity() != null && (Storage.getInstance().getUserStats().getM().getL() >= scoreboardLevel || ((MainActivity) fragment4.getActivity()).isGameStarted)) {
                        ((MainActivity) fragment4.getActivity()).onLogout();
                    }
                }
                v.setEnabled(true);
                return;
            default:
                Fragment gameOverScreen8 = this.screen;
                // The instanceof check keeps the cast from failing when the fragment is hosted by
                // another activity.
                if (gameOverScreen8.getActivity() != null && (gameOverScreen8.getActivity() instanceof MainActivity)) {
                    ((MainActivity) gameOverScreen8.getActivity()).countingComplete();
                    return;
                }
                return;
        }
    }
}
