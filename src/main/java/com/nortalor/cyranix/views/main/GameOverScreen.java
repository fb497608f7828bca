/*
 * Shows the end-of-match result screen and drives the reward sequence after it. Public fields such
 * as matchType, players and winnersMapForCoins are read in onCreate and onCreateView, so they are
 * assigned before creation, and onCreateView restores them from the keys that onSaveInstanceState
 * writes. onCreateView sorts players into result groups, fills up to four rank slots and works out
 * coin and xp figures. It then posts staggered runnables that reveal views and fly xp and coins.
 * handleArenaResult feeds the callback that picks overlayMode, and showMessageRunnable later hands
 * that choice to triggerUI; leaderboard updates chain CoinsUpdateCallback, DailyRankCallback and
 * updateRankChange.
 */
package com.nortalor.cyranix.views.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitInterstitial;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.multiplayer.GameStuckRetryTimerHandler;
import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.EmphasisAnimationUtil;
import com.nortalor.cyranix.utils.OfflineGameScore;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.logger.Logger;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom;
import com.nortalor.cyranix.views.dialogs.GetLostConisBack;
import com.nortalor.cyranix.views.dialogs.ReviewLikePopup;
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog;
import com.nortalor.cyranix.views.dialogs.WowOnGameOverDialog;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.utils.GameHelper;
import com.garnetec.sdk.OfferWallPrefs;
import com.garnetec.sdk.OfferWallSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.dispatch.DispatchRunnable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.nortalor.cyranix.models.CoinsUpdateResponse;
import com.nortalor.cyranix.rdb.util.ResponseCallback;
import com.nortalor.cyranix.models.LeaderboardRankResponse;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.ProgressBarAnimation;

/**
 * GameOverScreen displays end-of-game scoreboard, rank changes, coin rewards,
 * XP progression, and options (replay, lobby, share). Includes scheduling,
 * animation handling, and reward state updates.
 */
public class GameOverScreen extends Fragment implements DialogChooseRoom.DialogOpenClose, GetLostConisBack.CoinsUpdatedListener {

    public ConstraintLayout coinParent;
    /**
     * Target x of the message layout for slideMessageOut; messageInX on the next lines is the
     * target for slideMessageIn.
     */
    public float messageOutX;
    public ConstraintLayout firstUserLayout;
    public float messageInX;
    public ConstraintLayout secondUserLayout;
    /**
     * When true, an 'm' table id in handleArenaResult opens the arena game-over screen, and
     * onCreateView skips the delayed arena step it would otherwise post at 3800 ms.
     */
    public boolean isArenaBattle;
    public ConstraintLayout thirdUserLayout;
    /**
     * Set by openArenaGameOver so the arena screen opens at most once; saved and restored under
     * the key missionCompleteScreenVisible.
     */
    public boolean isArenaGameOverShown;
    public ConstraintLayout fourthUserLayout;
    public boolean isResultShared;
    public ImageView shareButton;
    public float playerTotalScore;
    public ImageView goRaysLeft;
    public WowOnGameOverDialog wowDialog;
    public ImageView goRaysRight;
    /**
     * Combined with an offline match and a local first or second place, switches onCreateView from
     * the replay/VIP message to the live-match panel flow.
     */
    public boolean isWinnerReveal;
    public TextView firstRankName;
    public RelativeLayout replayButton;
    public TextView lobbyButton;
    public View replayWithBetButton;
    public TextView coinsText;
    public RelativeLayout liveMatchParent;
    public View firstRankCoinsPanel;
    public LottieAnimationView wowAnimation;
    public View replayParent;
    public View messageLayout;
    public View vipMatchParent;
    public Handler adHandler;
    /**
     * Lets interstitialRunnable show at most one ad for this screen; it is saved as
     * isInterstitialAdChecked, so a recreated screen does not show another.
     */
    public boolean isInterstitialChecked;
    public View vipEmphasisParent;
    public float offlineFailedScore;
    public View vipEmphasisShine;
    public float finalScore;
    public FrameLayout scoreboardButton;
    /**
     * Comma-separated string that grows as key:value pairs are appended (sfpl, sitf, sip, fs, uid,
     * afsv, and ris/sis around restore and save); every append is skipped while it is null.
     */
    public String scoreData;
    public FrameLayout coinAnimationRoot;
    /**
     * Guards IstTimeCallback against starting a second navigation; returnToMatchScreen and
     * navigateBack clear it when the fragment manager has already saved state, and an exception in
     * the callback clears it too.
     */
    public boolean isNavigationPending;
    public TextView xpSourceText;
    /**
     * True once triggerUI starts the VIP countdown; onStart and close use it to resume the tick,
     * and the arena callback refuses the VIP overlay while it is set.
     */
    public boolean isVipTimerRunning;
    public TextView xpDestText;
    public Handler vipTimerHandler;
    public TextView firstXpText;
    /**
     * Seconds left on the VIP countdown; triggerUI sets it to 5 and each tick of
     * vipCountdownRunnable lowers it by one.
     */
    public int vipCountdown;
    public TextView secondXpText;
    public TextView vipCountdownText;
    public TextView thirdXpText;
    public Handler messageHandler;
    public TextView fourthXpText;
    public EmphasisAnimationUtil emphasisUtil;
    public View rootView;
    public ImageView firstCoinImage;
    public EmphasisAnimationUtil vipEmphasisUtil;
    /**
     * Raw list of Player objects; on recreation it is rebuilt from the JSON saved under
     * playersList.
     */
    public List players;
    public ImageView secondCoinImage;
    public boolean isGameOverFromRejoin;
    public int dealsPlayed;
    public ImageView thirdCoinImage;
    public boolean isMessageShown;
    /**
     * Passed to RtmShared.findRoomValue and startGameFragment; mode 1 is required for a coin
     * replay, and mode 3 makes navigateBack stop after popping this screen.
     */
    public int gameMode;
    public ImageView fourthCoinImage;
    /**
     * Logged as earned currency on first creation when positive, and handed to
     * MainActivity.pendingCount by returnToMatchScreen for online matches.
     */
    public int totalWonCoins;
    public ImageView coinsLobbyIcon;
    public boolean gameFinished;
    public int[] coinAnimationPosition;
    public GameData.MatchType matchType;
    public int selectedRank;
    public ScoreBoardDialog scoreBoardDialog;
    /**
     * Slot number from 1 to 4 where the local PLAYER_BOTTOM player was placed, set while the slots
     * are filled; 0 when that player is not in players. It selects which xp value from Storage is
     * shown and subtracted.
     */
    public int winnerRank;
    /**
     * Makes the leaderboard coin update or offline score submission in onCreateView run once per
     * screen, even after recreation (key lbCoinUpdateFirstTime).
     */
    public boolean isLeaderboardCoinUpdated;
    public ProgressBar levelProgressBar;
    public boolean isFirstRankShown;
    /**
     * Stored total minus the local player's prize: with 1500 coins stored and 300 won it is 1200,
     * while totalCoinsAfterMatch is 1500. The slot code does not set it in offline and wifi
     * matches.
     */
    public long coinsBeforeMatch;
    public boolean isSecondRankShown;
    public long totalCoinsAfterMatch;
    public boolean isThirdRankShown;
    /**
     * Local player's prize from winnersMapForCoins, 0 when the map has no entry; sent to the
     * leaderboard after subtracting the room fee.
     */
    public long winningCoins;
    public boolean isFourthRankShown;
    public long cscore;
    public PlayerStatus playerStatus;
    /**
     * Created on first use by scheduleCoinsRefresh and then reused, so removeCallbacks can find
     * the instance that is still pending.
     */
    public GameOverScreenRunnable coinUpdateRunnable;
    public Player.PlayerSequence playerSeq;
    /**
     * Prize per player, keyed by player sequence; each value is cast to int, so it must be an
     * Integer. onSaveInstanceState stores the map as a Serializable.
     */
    public Map winnersMapForCoins;
    public int winningCoinsCount;
    public TextView newRankValue;
    public View firstRequestView;
    public TextView rankDiffText;
    public View secondRequestView;
    public ImageView rankIndicator;
    public View thirdRequestView;
    public ImageView rankNoChangeIcon;
    public View fourthRequestView;
    public ConstraintLayout rankViewRoot;
    public Context appContext;
    /**
     * Shown by CoinsUpdateCallback while a daily rank is requested, when an earlier offline rank
     * exists, and hidden again by DailyRankCallback.
     */
    public ConstraintLayout rankViewClone;
    /**
     * True only when the local player won; with no coin replay available it leads onCreateView to
     * post runnable id 15 after 5.5 s.
     */
    public boolean isWinnerPresent;
    public boolean isMessageHidden;
    public int arenaIndex;
    public ConstraintLayout profileParent;
    /**
     * Mission and task indices parsed from an 'm' table id; a task index above 0 is what
     * handleArenaResult reports to its callback as true.
     */
    public int arenaTaskIndex;
    /**
     * Cleared while a screenshot for sharing is being captured; the share button waits for it.
     */
    public boolean isAdAllowed = true;
    /**
     * Set by DailyRankCallback when both daily ranks are positive; from then on
     * CoinsUpdateCallback takes its rank-drawing branches instead of requesting a rank again.
     */
    public boolean isBonusPending;
    public int lastRewardCoins;
    public long prevCoinsTotal;
    /**
     * Three main-looper handlers whose queues onDestroy empties together with the other handlers.
     */
    public final Handler uiHandlerMain = new Handler(Looper.getMainLooper());
    public final Handler delayHandlerMain = new Handler(Looper.getMainLooper());
    public final Handler animHandlerMain = new Handler(Looper.getMainLooper());
    /**
     * Bet or room identifier, -1 when none was chosen; canReplayWithCoins looks up room 1 in that
     * case.
     */
    public int betId = -1;
    /**
     * 0 shows the replay panel and 1 the VIP panel; written by the arena callback and read by
     * triggerUI, open and close.
     */
    public int overlayMode = 0;
    /**
     * Written to the saved state under replayType.
     */
    public final int replayType = 2;
    public boolean noBetSelected = true;
    /**
     * Rounds for an online game restarted by navigateBack; offline restarts pass 5. Restored from
     * noOfRounds.
     */
    public int roundsPerGame = 5;
    /**
     * Lets onResume refresh the balance only after a real pause, so the first resume keeps the
     * pre-match figure set in onCreateView.
     */
    public boolean isPaused = false;
    public final int noSelection = -1;

    /**
     * Ticks once a second while attached: while vipCountdown is at least 1 it reposts itself,
     * shows the count and lowers it; at 0 it simulates a tap on the VIP panel. Starting from
     * triggerUI's 5, the ticks at one to five seconds show 5, 4, 3, 2, 1 and the tap fires at
     * about six seconds.
     */
    public final Runnable vipCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (getContext() != null && isAdded()) {
                if (vipCountdown >= 1) {
                    // Removing before posting keeps at most one tick queued, since onStart, close
                    // and triggerUI post this runnable too.
                    vipTimerHandler.removeCallbacks(vipCountdownRunnable);
                    vipTimerHandler.postDelayed(vipCountdownRunnable, 1000);
                    vipCountdownText.setText(getString(R.string.next_round_in, vipCountdown));
                    vipCountdown--;
                    return;
                }
                vipTimerHandler.removeCallbacks(vipCountdownRunnable);
                if (vipMatchParent != null) {
                    // The tap runs the listener that onCreateView registered on this panel with id
                    // 0.
                    vipMatchParent.performClick();
                }
            }
        }
    };

    public final Runnable interstitialRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is set after the ad call, and the check needs an attached activity, so a
            // detached screen neither shows an ad nor uses up its one chance.
            if (getActivity() != null && !isInterstitialChecked) {
                InitInterstitial.INSTANCE.showInterstitial();
                isInterstitialChecked = true;
            }
        }
    };

    /**
     * Chooses overlayMode from the arena result. Friends matches hide both panels. After
     * showMessageRunnable has run, the choice no longer changes. Without an arena update, an
     * affordable coin replay with no countdown running selects the VIP panel (mode 1); otherwise
     * the replay panel is kept and its two buttons get new listeners with ids 5 and 7.
     */
    public final CallBackArenaGameOver callback = result -> {
        if (matchType == GameData.MatchType.MATCH_FRIENDS) {
            GameOverScreen.this.replayParent.setVisibility(View.GONE);
            GameOverScreen.this.vipMatchParent.setVisibility(View.GONE);
            return;
        }
        if (!GameOverScreen.this.isMessageShown) {
            if (!result) {
                if (canReplayWithCoins() && !isVipTimerRunning) {
                    overlayMode = 1;
                    GameOverScreen.this.replayParent.setVisibility(View.GONE);
                } else {
                    overlayMode = 0;
                    GameOverScreen.this.vipMatchParent.setVisibility(View.GONE);
                    GameOverScreen.this.replayButton.setOnClickListener(new GameOverClickListener(GameOverScreen.this, 5));
                    GameOverScreen.this.replayWithBetButton.setOnClickListener(new GameOverClickListener(GameOverScreen.this, 7));
                }
            } else {
                overlayMode = 0;
                GameOverScreen.this.vipMatchParent.setVisibility(View.GONE);
                GameOverScreen.this.replayButton.setOnClickListener(new GameOverClickListener(GameOverScreen.this, 5));
                GameOverScreen.this.replayWithBetButton.setOnClickListener(new GameOverClickListener(GameOverScreen.this, 7));
            }
        }
    };

    /**
     * Marks the message as shown before triggerUI, so the arena callback cannot switch overlayMode
     * once a panel is on screen.
     */
    public final Runnable showMessageRunnable = new Runnable() {
        @Override
        public void run() {
            isMessageShown = true;
            triggerUI();
        }
    };

    /**
     * Spins the view endlessly around its centre.
     */
    public static void rotateView(int degrees, View welcomePopupShine) {
        if (welcomePopupShine == null) {
            return;
        }

        // Pivot at the view's centre; the sign of degrees sets the direction, and one turn takes
        // 16 seconds at constant speed. With INFINITE repeat the spin lasts until the view's
        // animation is cleared.
        Animation mAnimation = new RotateAnimation(0.0f, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(16000);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setFillAfter(true);
        welcomePopupShine.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public final void close() {
        if (replayParent != null && overlayMode == 0) {
            View emphasisParent = rootView.findViewById(R.id.emphasisParent);
            View emphasisShine = rootView.findViewById(R.id.emphasisShine);
            emphasisUtil.startAnimation(replayParent, emphasisParent, emphasisShine);
        } else if (vipMatchParent != null && overlayMode == 1) {
            if (isVipTimerRunning) {
                vipTimerHandler.removeCallbacks(vipCountdownRunnable);
                vipTimerHandler.postDelayed(vipCountdownRunnable, 1000);
            }
            View emphasisParent = rootView.findViewById(R.id.emphasisParentVip_match);
            View emphasisShine = rootView.findViewById(R.id.emphasisShineVip_match);
            vipMatchParent.setVisibility(View.VISIBLE);
            vipEmphasisUtil.startAnimation(vipMatchParent, emphasisParent, emphasisShine);
        }
    }

    /**
     * Debounces coin refreshes: each call cancels the pending run and reposts it 100 ms later, so
     * a burst of calls ends in one run of runnable id 18.
     */
    public final void scheduleCoinsRefresh() {
        if (coinUpdateRunnable == null) {
            coinUpdateRunnable = new GameOverScreenRunnable(this, 18);
        }

        coinsText.removeCallbacks(coinUpdateRunnable);
        coinsText.postDelayed(coinUpdateRunnable, 100);
    }

    /**
     * Slides the message layout to messageOutX over one second and clears isMessageHidden;
     * slideMessageIn moves it the other way and sets the flag. Any exception is logged, not
     * thrown.
     */
    public final void slideMessageOut() {
        try {
            if (getActivity() != null && rootView != null) {
                View messageLayoutParen = rootView.findViewById(R.id.messageLayout);
                final ObjectAnimator va = ObjectAnimator.ofFloat(messageLayoutParen, "x", new float[]{messageOutX});
                isMessageHidden = false;
                va.setDuration(1000L);
                va.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    /**
     * True only for a random-players match in mode 1 that did not end through rejoin, with an
     * attached activity and a stored balance that covers the room value. Example: betId -1 looks
     * up room 1; with 500 coins and a room value of 400 it is true, with 300 it is false.
     */
    public final boolean canReplayWithCoins() {
        if (!isGameOverFromRejoin && matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS && gameMode == 1 && getActivity() != null) {
            Storage.getInstance();
            if (Storage.getTotalCoins() >= RtmShared.findRoomValue(betId == -1 ? 1 : betId, gameMode)) {
                return true;
            }
        }
        return false;
    }

    public final void handleArenaResult(CallBackArenaGameOver callback) {
        // Acts only when the wallet is enabled, an arena battle is on and a table id is pending;
        // otherwise the callback gets false. The id is cleared straight away so it is handled a
        // single time, and is split on '~': the first field picks the mode, the next two are
        // indices read with Integer.parseInt.
        if (GoBackend.walletEnabled && Storage.getInstance().getArenaBattleIsOn() != 0 && GoBackend.currentTableId != null) {
            String tableId = GoBackend.currentTableId;
            GoBackend.currentTableId = null;
            if (getActivity() != null) {
                // The mission moved on: the stored stats (mission d, tasks done g) that the arena
                // screen and the lobby read are fetched again.
                ((MainActivity) getActivity()).fetchUserStats();
                String[] str = tableId.split("~");
                String mode = str[0];
                // 'm' ids carry a mission and a task; the arena game-over screen opens only during
                // an arena battle and only if it has not opened yet.
                if (mode.equalsIgnoreCase("m")) {
                    arenaIndex = Integer.parseInt(str[1]);
                    arenaTaskIndex = Integer.parseInt(str[2]);
                    if (isArenaBattle && !isArenaGameOverShown) {
                        Storage.getInstance().setArenaCompletedFailedRequest(true);
                        openArenaGameOver(arenaIndex, arenaTaskIndex);
                    }
                } else if (mode.equalsIgnoreCase("t")) {
                    int updateIndex = Integer.parseInt(str[1]);
                    int levelIndex = Integer.parseInt(str[2]);
                    ArenaData[] arenaDataList = ArenaData.getInstance();
                    // Both indices are checked against the arena list and its task array before
                    // either is used to index them.
                    if (arenaDataList != null && updateIndex <= arenaDataList.length - 1 && rootView != null && levelIndex <= arenaDataList[updateIndex].getTasks().length - 1) {
                        TextView tvBattleComplete = rootView.findViewById(R.id.tv_battle_complete);
                        TextView tvNextBattleText = rootView.findViewById(R.id.tv_btn_next_battle_text);
                        tvBattleComplete.setText(getString(R.string.battle_completed_1, levelIndex + 1));
                        tvNextBattleText.setText(getString(R.string.go_for_battle, levelIndex + 2));
                        messageLayout.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.iv_flag).setOnClickListener(new GameOverClickListener(this, 8));
                        rootView.findViewById(R.id.btn_next_battle).setOnClickListener(new GameOverClickListener(this, 9));
                        // Runnable id 16 is posted 10 ms after the message layout becomes visible.
                        messageLayout.postDelayed(new GameOverScreenRunnable(this, 16), 10);
                    }
                }
            }
            // A 't' id leaves arenaTaskIndex unchanged, so the callback gets whatever it held
            // before, which is 0 by default.
            if (callback != null) {
                callback.onResult(arenaTaskIndex > 0);
            }
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * Plays the fireworks asset once and, when sound is enabled in preferences, its sound; the
     * listener added in onCreateView hides the view when the play ends. Failures are logged.
     */
    public final void playWinFireworks() {
        try {
            if (getContext() != null && wowAnimation != null) {
                wowAnimation.setAnimation("gameover_fireworks.json");
                wowAnimation.setRepeatCount(0);
                wowAnimation.playAnimation();
                Context context = getContext();
                if (context != null && UserPreferences.getInstance(context).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.gameoverFireworksSound);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    /**
     * Local wifi matches return to the match screen and open the local challenge view over the
     * lobby (posted after the lobby, which openLobby posts too). Other modes
     * pop this screen and, unless in mode 3, start a new game when no game fragment is present.
     * Offline games then use freshly created players and always 5 rounds, while others use
     * roundsPerGame.
     */
    public final void navigateBack() {
        if (matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            returnToMatchScreen();
            // The local challenge view is opened through the activity's handler, so it runs after
            // the pop and lobby opening done in returnToMatchScreen.
            if (getActivity() instanceof MainActivity && !getActivity().isFinishing()) {
                final MainActivity activity = (MainActivity) getActivity();
                activity.mainHandler.post(activity::showLocalChallengeFragment);
            }
        } else if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            // Pops only the top entry, this screen, before deciding whether a new game has to be
            // started.
            getFragmentManager().popBackStack();
            Storage.getInstance().savePlayerStatsNodeData(null);
            if (gameMode == 3) {
                return;
            }
            // A game fragment still present means the match is resumed rather than restarted.
            if (((MainActivity) getActivity()).getGameFragment() == null) {
                if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                    ((MainActivity) getActivity()).startGameFragment(GamePresenter.createPlayers(matchType), matchType, null, gameMode, betId, 5);
                } else {
                    ((MainActivity) getActivity()).startGameFragment(null, matchType, null, gameMode, betId, roundsPerGame);
                }
            }
        } else {
            // The back stack cannot change once state is saved; clearing the flag lets a later
            // IstTimeCallback reply try again.
            isNavigationPending = false;
        }
    }

    /**
     * Pops the back stack down through the entry named GF_move_ (flag 1 is
     * POP_BACK_STACK_INCLUSIVE, so that entry goes too), reopens the lobby if none is present, and
     * leaves flags that MainActivity reads afterwards.
     */
    public final void returnToMatchScreen() {
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved() && getActivity() != null) {
            getFragmentManager().popBackStack("GF_move_", 1);
            if (((MainActivity) getActivity()).getLobbyFragment() == null) {
                ((MainActivity) getActivity()).openLobby(false);
            }
            if (getActivity() != null) {
                if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                    // Offline: after at least two games since the table UI change, and if the
                    // board type was never changed, the activity is asked to show the board-change
                    // hint.
                    if (Storage.getInstance().noOfGamePlayedAfterTableChangeUI() >= 2 && !Storage.getInstance().getIsCurrentBoardTypeChangedOnce()) {
                        ((MainActivity) getActivity()).showBoardChangeHint = true;
                    }
                } else if (matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
                    ((MainActivity) getActivity()).isSplashShown = true;
                    ((MainActivity) getActivity()).pendingCount = totalWonCoins;
                }
            }
        } else {
            isNavigationPending = false;
        }
    }

    /**
     * Fills the fourth slot; rank_digit is the drawable for the player's own result, so a tied
     * winner pushed down here still shows the first-place digit. For the local player it sets
     * winnerRank to 4 and, online, the before and after coin totals. Unlike the second and third
     * slots, it also records winningCoinsCount and shows or hides the fourth coin image.
     */
    public final void showFourthPlace(Player player, int rank_digit) {
        player.getPlayerSeq();
        isFourthRankShown = true;

        ImageView fourthRankDigit = rootView.findViewById(R.id.fourth_rank_digit);
        fourthRankDigit.setImageResource(rank_digit);

        if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
            TextView fourthRankUserName = rootView.findViewById(R.id.fourth_ranks_user_name);
            fourthRankUserName.setText(getString(R.string.you));
            fourthXpText.setVisibility(View.VISIBLE);
            winnerRank = 4;
        } else {
            TextView fourthRankUserName = rootView.findViewById(R.id.fourth_ranks_user_name);
            fourthRankUserName.setText(player.getName());
        }

        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            if (winnersMapForCoins != null && winnersMapForCoins.containsKey(player.getPlayerSeq())) {
                // The raw map value is cast to int, which only works for an Integer value.
                int noOfCoins = (int) winnersMapForCoins.get(player.getPlayerSeq());
                winningCoinsCount = noOfCoins;
                if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                    winningCoins = noOfCoins;
                    // The stored total already includes the prize, so subtracting it gives the
                    // balance from before the match.
                    coinsBeforeMatch = Storage.getTotalCoins() - winningCoins;
                    totalCoinsAfterMatch = Storage.getTotalCoins();
                }

                if (noOfCoins > 0) {
                    fourthCoinImage.setVisibility(View.VISIBLE);
                    TextView fourthRankCoins = rootView.findViewById(R.id.fourth_ranks_no_of_coins);
                    // The count goes through Utilities.getCoinCountText with 10000 as its second
                    // argument, with spaces removed, before it fills the string resource.
                    fourthRankCoins.setText(getString(R.string.wining_coins, Utilities.getCoinCountText(noOfCoins, 10000).replace(" ", "")));
                } else {
                    rootView.findViewById(R.id.fourth_ranks_no_of_coins).setVisibility(View.GONE);
                    fourthCoinImage.setVisibility(View.GONE);
                }
            } else {
                if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                    winningCoins = 0;
                    coinsBeforeMatch = Storage.getTotalCoins() - winningCoins;
                    totalCoinsAfterMatch = Storage.getTotalCoins();
                }
                rootView.findViewById(R.id.fourth_ranks_no_of_coins).setVisibility(View.GONE);
            }
        }
        else
        {
            // Offline and wifi matches have no coin prize: the local player's total score is kept
            // for the offline submission and appended to scoreData as sfpl, and the coin panel is
            // hidden.
            if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                playerTotalScore = player.getTotalScore();
                if (scoreData != null) {
                    StringBuilder builder = new StringBuilder(scoreData);
                    scoreData = builder.append(",sfpl:").append(playerTotalScore).toString();
                }
            }
            rootView.findViewById(R.id.fourth_rank_user_coins_p).setVisibility(View.GONE);
        }

        ImageView fourthRankImg = rootView.findViewById(R.id.fourth_rank_user_img);
        Utilities.showCircularUserAvatar(getContext(), fourthRankImg, player.getAvatar());
    }

    /**
     * Same steps as showFourthPlace for the second slot, with winnerRank 2 for the local player;
     * it neither records winningCoinsCount nor toggles a coin image.
     */
    public final void showSecondPlace(Player player, int rank_digit) {
        player.getPlayerSeq();
        ImageView second_rank_digit = rootView.findViewById(R.id.second_rank_digit);
        second_rank_digit.setImageResource(rank_digit);

        isSecondRankShown = true;

        if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
            TextView second_ranks_user_name = rootView.findViewById(R.id.second_ranks_user_name);
            second_ranks_user_name.setText(getString(R.string.you));
            secondXpText.setVisibility(View.VISIBLE);
            winnerRank = 2;
        } else {
            TextView second_ranks_user_name = rootView.findViewById(R.id.second_ranks_user_name);
            second_ranks_user_name.setText(player.getName());
        }

        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            if (winnersMapForCoins != null && winnersMapForCoins.containsKey(player.getPlayerSeq())) {
                int noOfCoins = (int) winnersMapForCoins.get(player.getPlayerSeq());

                if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                    winningCoins = noOfCoins;
                    coinsBeforeMatch = Storage.getTotalCoins() - winningCoins;
                    totalCoinsAfterMatch = Storage.getTotalCoins();
                }

                if (noOfCoins > 0) {
                    TextView second_ranks_no_of_coins = rootView.findViewById(R.id.second_ranks_no_of_coins);
                    second_ranks_no_of_coins.setText(getString(R.string.wining_coins, Utilities.getCoinCountText(noOfCoins, 10000).replace(" ", "")));
                } else {
                    rootView.findViewById(R.id.second_ranks_no_of_coins).setVisibility(View.GONE);
                }
            } else {
                rootView.findViewById(R.id.second_ranks_no_of_coins).setVisibility(View.GONE);
            }
        }
        else
        {
            if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM)
            {
                playerTotalScore = player.getTotalScore();
                if (scoreData != null) {
                    StringBuilder builder = new StringBuilder(scoreData);
                    scoreData = builder.append(",sfpl:").append(playerTotalScore).toString();
                }
            }
            rootView.findViewById(R.id.second_rank_user_coins_p).setVisibility(View.GONE);
        }

        ImageView secondRankImg = rootView.findViewById(R.id.second_rank_user_img);
        Utilities.showCircularUserAvatar(getContext(), secondRankImg, player.getAvatar());
    }

    /**
     * Same steps as showSecondPlace for the third slot, setting winnerRank to 3 for the local
     * player.
     */
    public final void showThirdPlace(Player player, int rank_digit) {
        player.getPlayerSeq();
        isThirdRankShown = true;

        ImageView thirdRankDigit = rootView.findViewById(R.id.third_rank_digit);
        thirdRankDigit.setImageResource(rank_digit);

        if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
            TextView thirdRankUserName = rootView.findViewById(R.id.third_ranks_user_name);
            thirdRankUserName.setText(getString(R.string.you));
            thirdXpText.setVisibility(View.VISIBLE);
            winnerRank = 3;
        } else {
            TextView thirdRankUserName = rootView.findViewById(R.id.third_ranks_user_name);
            thirdRankUserName.setText(player.getName());
        }

        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            if (winnersMapForCoins != null && winnersMapForCoins.containsKey(player.getPlayerSeq())) {
                int noOfCoins = (int) winnersMapForCoins.get(player.getPlayerSeq());

                if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                    winningCoins = noOfCoins;
                    coinsBeforeMatch = Storage.getTotalCoins() - winningCoins;
                    totalCoinsAfterMatch = Storage.getTotalCoins();
                }
                if (noOfCoins > 0) {
                    TextView third_ranks_no_of_coins = rootView.findViewById(R.id.third_ranks_no_of_coins);
                    third_ranks_no_of_coins.setText(getString(R.string.wining_coins, Utilities.getCoinCountText(noOfCoins, 10000).replace(" ", "")));
                } else {
                    rootView.findViewById(R.id.third_ranks_no_of_coins).setVisibility(View.GONE);
                }
            } else {
                rootView.findViewById(R.id.third_ranks_no_of_coins).setVisibility(View.GONE);
            }
        }
        else
        {
            if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM)
            {
                playerTotalScore = player.getTotalScore();
                if (scoreData != null) {
                    StringBuilder builder = new StringBuilder(scoreData);
                    scoreData = builder.append(",sfpl:").append(playerTotalScore).toString();
                }
            }
            rootView.findViewById(R.id.third_rank_user_coins_p).setVisibility(View.GONE);
        }

        ImageView thirdRankImg = rootView.findViewById(R.id.third_rank_user_img);
        Utilities.showCircularUserAvatar(getContext(), thirdRankImg, player.getAvatar());
    }

    /**
     * Draws the daily rank change for random-player matches. A smaller number is a better rank, so
     * a negative difference shows rank_up: from 120 to 100 the difference is -20 and the text
     * reads '+20'. The view is hidden when the activity is gone, the scoreboard is off, the match
     * type differs or either rank is not positive.
     */
    public final void updateRankChange() {
        int newRank = Storage.getInstance().getCurrentRank();
        int Rank = Storage.getInstance().getPreviousRank();
        if (getActivity() == null || Storage.getInstance().getScoreBoardVisibility() == 0 ||
                !(matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS) || newRank <= 0 || Rank <= 0) {
            rankViewRoot.setVisibility(View.GONE);
        } else {
            rankViewRoot.setVisibility(View.VISIBLE);
            int rankDiff = newRank - Rank;
            if (rankDiff == 0) {
                rankIndicator.setVisibility(View.GONE);
                rankDiffText.setText(String.valueOf(rankDiff));
                rankNoChangeIcon.setVisibility(View.VISIBLE);
            } else if (rankDiff < 0) {
                rankNoChangeIcon.setVisibility(View.GONE);
                rankIndicator.setVisibility(View.VISIBLE);
                rankIndicator.setImageResource(R.drawable.rank_up);
                rankDiffText.setText("+" + Math.abs(rankDiff));
            } else {
                rankNoChangeIcon.setVisibility(View.GONE);
                rankIndicator.setVisibility(View.VISIBLE);
                rankIndicator.setImageResource(R.drawable.rank_down);
                rankDiffText.setText("-" + Math.abs(rankDiff));
            }
            // The new rank is formatted with the same helper and space removal as coin counts.
            newRankValue.setText("#" + Utilities.getCoinCountText(newRank, 10000).replace(" ", ""));
        }
    }

    /**
     * Adds the arena game-over fragment over root_main_activity and onto the back stack, marking
     * it shown first so it cannot open twice. Nothing happens once state is saved, since a commit
     * at that point throws IllegalStateException. The task index is passed in the fragment's coins
     * field.
     */
    public final void openArenaGameOver(int updateIndex, int levelIndex) {
        if (getFragmentManager() == null || getFragmentManager().isStateSaved()) {
            return;
        }
        isArenaGameOverShown = true;
        ArenaGameOverFragment arenaFragment = new ArenaGameOverFragment();
        arenaFragment.completedMission = updateIndex;
        arenaFragment.coins = levelIndex;
        // No reward passed in: fall back to the arena's own coin reward
        if (levelIndex <= 0) {
            arenaFragment.coins = ArenaData.getInstance()[updateIndex].getCoins();
        }
        // Gives the arena fragment a callback object that wraps this screen.
        arenaFragment.coinAnimationHelper = new GameOverScreenCallback(this);
        getFragmentManager().beginTransaction()
                .addToBackStack("ArenaGameOverFragment")
                .add(R.id.root_main_activity, arenaFragment, "ArenaGameOverFragment")
                .commit();
    }

    /**
     * Slides the message layout to messageInX over one second and sets isMessageHidden; it needs
     * both the view and an attached activity.
     */
    public final void slideMessageIn() {
        if (rootView != null && getActivity() != null) {
            ObjectAnimator va = ObjectAnimator.ofFloat(rootView.findViewById(R.id.messageLayout), "x", new float[]{messageInX});
            va.setDuration(1000L);
            va.start();
            isMessageHidden = true;
        }
    }

    /**
     * Shows the review popup of the given type with this screen as its listener; an
     * IllegalStateException from show is logged. The popup sound plays whenever the fragment
     * manager is usable, even with no activity to show on.
     */
    public final void showReviewPopup(int popupType) {
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            ReviewLikePopup popup = new ReviewLikePopup();
            popup.popupType = popupType;
            popup.mainListener = new GameOverScreenCallback(this);
            if (getActivity() != null) {
                try {
                    popup.show(getActivity().getSupportFragmentManager(), "reviewLikePopup");
                } catch (IllegalStateException e) {
                    CommonUtil.logException(e);
                }
            }
            SoundHandler.playPopupSound(getContext());
        }
    }

    /**
     * Flies the xp label from srcBegin to srcEnd, both screen positions: it is placed at the
     * start, translated by the difference and faded in over the first 700 ms of a one-second
     * overshooting move. Example: from (100, 800) to (40, 60) it translates by (-60, -740). The
     * label is hidden when the move ends.
     */
    public final void animateXpToProfile(int[] srcBegin, int[] srcEnd) {
        xpSourceText.setVisibility(View.VISIBLE);
        xpSourceText.setX(srcBegin[0]);
        xpSourceText.setY(srcBegin[1]);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(1000);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new OvershootInterpolator());

        TranslateAnimation translateAnimation = new TranslateAnimation(0, srcEnd[0] - srcBegin[0], 0, srcEnd[1] - srcBegin[1]);
        animationSet.addAnimation(translateAnimation);

        Animation fade;
        fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(700);
        animationSet.addAnimation(fade);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                xpSourceText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        xpSourceText.startAnimation(animationSet);
    }

    /**
     * Creates the handlers and emphasis helpers that onCreateView, the runnables and the lifecycle
     * methods use, so it must run first. Counters are raised only on a first creation, so a
     * recreated screen does not count the game again.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();

        adHandler = new Handler(Looper.getMainLooper());
        vipTimerHandler = new Handler(Looper.getMainLooper());
        messageHandler = new Handler(Looper.getMainLooper());
        emphasisUtil = new EmphasisAnimationUtil(appContext);
        vipEmphasisUtil = new EmphasisAnimationUtil(appContext);
        if (savedInstanceState == null) {
            OfferWallSdk.setCompletedGames(appContext, OfferWallPrefs.getCompletedGames(appContext) + 1);

            if (matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS) {
                try {
                    // The multiplayer-match count rises only while it is at most 100, so it stops
                    // at 101.
                    if (Storage.getInstance().getMulitplayerMatchCompleted() <= 100) {
                        Storage.getInstance().setMulitplayerMatchCompleted(Storage.getInstance().getMulitplayerMatchCompleted() + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.logException(e);
                }
            }
        }
        GameStuckRetryTimerHandler.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept rootView is returned unchanged, so the restore, reward, submission and reveal
        // steps below run only once per fragment instance.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.game_over_screen, container, false);
        if (savedInstanceState == null) {
            if (totalWonCoins > 0) {
                // Earned coins are logged only on first creation, not after recreation.
                AnalyticsHelper.logEarnVirtualCurrency(totalWonCoins, "Game Win", "free");
            }
        }
        if (savedInstanceState != null) {
            dealsPlayed = savedInstanceState.getInt("dealsPlayed", dealsPlayed);
            isVipTimerRunning = savedInstanceState.getBoolean("isVIPTimerRunning", isVipTimerRunning);
            vipCountdown = savedInstanceState.getInt("vipCountdown", vipCountdown);
            isGameOverFromRejoin = savedInstanceState.getBoolean("gameOverFromRejoin", isGameOverFromRejoin);
            Gson gson = new Gson();
            // The TypeToken makes Gson build Player objects from the saved JSON instead of generic
            // maps.
            java.lang.reflect.Type listType = new TypeToken<ArrayList<Player>>(){}.getType();
            players = gson.fromJson(savedInstanceState.getString("playersList"), listType);

            scoreData = savedInstanceState.getString("scoreData", scoreData);
            if (scoreData != null) {
                StringBuilder builder = new StringBuilder(scoreData);
                // ris marks scoreData as restored; onSaveInstanceState appends sis on each save.
                scoreData = builder.append(",ris:true").toString();
            }
            gameFinished = savedInstanceState.getBoolean("gameFinished", gameFinished);
            // matchType is saved by ordinal, so the restored value depends on the order of the
            // enum's constants.
            matchType = GameData.MatchType.values()[savedInstanceState.getInt("matchType")];
            gameMode = savedInstanceState.getInt("mode", gameMode);
            totalWonCoins = savedInstanceState.getInt("totalWonCoins", totalWonCoins);
            betId = savedInstanceState.getInt("betId", betId);
            winnersMapForCoins = (Map) savedInstanceState.getSerializable("winnersMapForCoins");
            isLeaderboardCoinUpdated = savedInstanceState.getBoolean("lbCoinUpdateFirstTime", isLeaderboardCoinUpdated);
            isArenaGameOverShown = savedInstanceState.getBoolean("missionCompleteScreenVisible", isArenaGameOverShown);
            roundsPerGame = savedInstanceState.getInt("noOfRounds", roundsPerGame);
            isInterstitialChecked = savedInstanceState.getBoolean("isInterstitialAdChecked", isInterstitialChecked);
            String playerStatusJson = savedInstanceState.getString("playerStatus");
            if (playerStatusJson != null) {
                playerStatus = new Gson().fromJson(playerStatusJson, PlayerStatus.class);
            }
        }

        View goParentView = null;
        if (rootView != null) {
            goParentView = rootView.findViewById(R.id.go_parent);
        }
        if (goParentView != null) {
            goParentView.setBackgroundResource(R.drawable.cyranix_bg);
        }

        rootView.findViewById(R.id.img_btn_scoreboard).setOnClickListener(new GameOverClickListener(this, 2));
        rootView.findViewById(R.id.back_to_lobby).setOnClickListener(new GameOverClickListener(this, 3));
        liveMatchParent = rootView.findViewById(R.id.live_match_parent);
        replayButton = rootView.findViewById(R.id.replay);
        replayWithBetButton = rootView.findViewById(R.id.replayWithBet);
        lobbyButton = rootView.findViewById(R.id.to_lobby);
        // Buttons, slots and rays start INVISIBLE, keeping their layout space, and are revealed by
        // the timed runnables posted near the end of this method.
        lobbyButton.setVisibility(View.INVISIBLE);
        shareButton = rootView.findViewById(R.id.share);
        shareButton.setVisibility(View.INVISIBLE);
        scoreboardButton = rootView.findViewById(R.id.img_btn_scoreboard);
        scoreboardButton.setVisibility(View.INVISIBLE);

        firstRequestView = rootView.findViewById(R.id.firstUserRequest);
        secondRequestView = rootView.findViewById(R.id.secondUserRequest);
        thirdRequestView = rootView.findViewById(R.id.thirdUserRequest);
        fourthRequestView = rootView.findViewById(R.id.fourthUserRequest);
        profileParent = rootView.findViewById(R.id.profileParent);
        profileParent.setVisibility(View.INVISIBLE);
        coinParent = rootView.findViewById(R.id.coin_p);
        coinParent.setVisibility(View.INVISIBLE);
        firstUserLayout = rootView.findViewById(R.id.first_user);
        firstUserLayout.setVisibility(View.INVISIBLE);
        secondUserLayout = rootView.findViewById(R.id.second_user);
        secondUserLayout.setVisibility(View.INVISIBLE);
        thirdUserLayout = rootView.findViewById(R.id.third_user);
        thirdUserLayout.setVisibility(View.INVISIBLE);
        fourthUserLayout = rootView.findViewById(R.id.fourth_user);
        fourthUserLayout.setVisibility(View.INVISIBLE);

        goRaysLeft = rootView.findViewById(R.id.go_rays);
        goRaysLeft.setVisibility(View.INVISIBLE);
        goRaysRight = rootView.findViewById(R.id.go_rays_1);
        goRaysRight.setVisibility(View.INVISIBLE);

        firstRankName = rootView.findViewById(R.id.first_ranks_user_name);
        firstRankName.setVisibility(View.INVISIBLE);
        firstRankCoinsPanel = rootView.findViewById(R.id.first_rank_user_coins_p);
        // Only online matches hide this panel here; offline and wifi matches hide the same panel
        // with GONE in the first-slot code.
        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX)
            firstRankCoinsPanel.setVisibility(View.INVISIBLE);

        replayParent = rootView.findViewById(R.id.replay_parent);
        TextView cancelTextView = rootView.findViewById(R.id.replayTxt);
        replayParent.setVisibility(View.INVISIBLE);
        vipMatchParent = rootView.findViewById(R.id.vip_match_parent);
        // Each view gets its own GameOverClickListener id; the arena callback may later bind ids 5
        // and 7 again to the same two buttons.
        vipMatchParent.setOnClickListener(new GameOverClickListener(this, 0));
        replayButton.setOnClickListener(new GameOverClickListener(this, 5));
        replayWithBetButton.setOnClickListener(new GameOverClickListener(this, 7));
        TextView replayTxt = rootView.findViewById(R.id.vip_matchTxt);
        vipEmphasisParent = rootView.findViewById(R.id.emphasisParentVip_match);
        vipEmphasisShine = rootView.findViewById(R.id.emphasisShineVip_match);
        vipCountdownText = rootView.findViewById(R.id.vip_matchTxt);
        levelProgressBar = rootView.findViewById(R.id.progress_bar_level_xp_lobby);
        firstXpText = rootView.findViewById(R.id.xpCount1st);
        firstXpText.setVisibility(View.GONE);
        secondXpText = rootView.findViewById(R.id.xpCount2nd);
        secondXpText.setVisibility(View.GONE);
        thirdXpText = rootView.findViewById(R.id.xpCount3rd);
        thirdXpText.setVisibility(View.GONE);
        fourthXpText = rootView.findViewById(R.id.xpCount4th);
        fourthXpText.setVisibility(View.GONE);
        xpSourceText = rootView.findViewById(R.id.xpCountSource);
        xpSourceText.setVisibility(View.INVISIBLE);
        xpDestText = rootView.findViewById(R.id.xpCountDest);
        xpDestText.setVisibility(View.INVISIBLE);
        coinAnimationRoot = rootView.findViewById(R.id.coinAnimationRootView);
        coinAnimationPosition = new int[2];
        coinsLobbyIcon = rootView.findViewById(R.id.img_coins_lobby);
        firstCoinImage = rootView.findViewById(R.id.coin_img);
        secondCoinImage = rootView.findViewById(R.id.second_coin_img);
        thirdCoinImage = rootView.findViewById(R.id.third_coin_img);
        fourthCoinImage = rootView.findViewById(R.id.fourth_coin_img);
        fourthCoinImage.setVisibility(View.GONE);
        coinsText = rootView.findViewById(R.id.txt_coins_lobby);
        newRankValue = rootView.findViewById(R.id.new_rank_value);
        rankDiffText = rootView.findViewById(R.id.new_rank_diff);
        rankIndicator = rootView.findViewById(R.id.rankIndecator);
        rankNoChangeIcon = rootView.findViewById(R.id.rankNoChange);
        rankViewRoot = rootView.findViewById(R.id.rankViewRoot);
        rankViewClone = rootView.findViewById(R.id.rankViewRootClone);
        messageLayout = rootView.findViewById(R.id.messageLayout);
        // With an arena battle on, the completed-failed-request flag is raised here as well as in
        // handleArenaResult.
        if (Storage.getInstance().getArenaBattleIsOn() != 0)
            Storage.getInstance().setArenaCompletedFailedRequest(true);

        wowAnimation = rootView.findViewById(R.id.feelWowAnimation);
        wowAnimation.setRepeatCount(0);
        wowAnimation.enableMergePathsForKitKatAndAbove(true);
        // Hides the Lottie view after each play ends, such as the one started by playWinFireworks.
        wowAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                wowAnimation.setVisibility(View.GONE);
            }
        });
        ArrayList winnerList = new ArrayList<>();
        ArrayList secondList = new ArrayList<>();
        ArrayList thirdList = new ArrayList<>();
        ArrayList fourthList = new ArrayList<>();
        // Group players by result; the local player goes first in its group
        if (players != null) {
            for (Object obj : players) {
                Player player = (Player) obj;
                if (player.getResult() == Player.PlayerResult.WINNER) {
                    if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                        playerSeq = player.getPlayerSeq();
                        isWinnerPresent = true;
                        long noOfCoins = player.getNoOfCoins();
                        winnerList.add(0, player);
                        if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                            // Beating the robots in an offline match is reported to the offer-wall
                            // SDK.
                            OfferWallSdk.setDefeatRobot(getContext(), true);
                        }
                    } else {
                        winnerList.add(player);
                    }
                }
                else if (player.getResult() == Player.PlayerResult.SECOND) {
                    if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                        playerSeq = player.getPlayerSeq();
                        long noOfCoins = player.getNoOfCoins();
                        secondList.add(0, player);
                    } else {
                        secondList.add(player);
                    }
                }
                else if (player.getResult() == Player.PlayerResult.THIRD) {
                    if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                        playerSeq = player.getPlayerSeq();
                        long noOfCoins = player.getNoOfCoins();
                        thirdList.add(0, player);
                    } else {
                        thirdList.add(player);
                    }
                }
                else if (player.getResult() == Player.PlayerResult.FOURTH ||
                        player.getResult() == null) {
                    if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                        playerSeq = player.getPlayerSeq();
                        long noOfCoins = player.getNoOfCoins();
                        fourthList.add(0, player);
                    } else {
                        fourthList.add(player);
                    }
                }
            }
        }
        // The first winner fills the first slot here; further winners after a tie move to the next
        // free slot and keep the first-place digit. Example: two winners and one second place put
        // winner A in slot 1, winner B in slot 2 and the second-place player in slot 3.
        for (Object playerObj : winnerList) {
            Player winner = (Player) playerObj;
            if (winner.getResult() == Player.PlayerResult.WINNER) {
                if (!isFirstRankShown) {
                    winner.getPlayerSeq();
                    isFirstRankShown = true;
                    if (winner.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                        TextView firstRankUserName = rootView.findViewById(R.id.first_ranks_user_name);
                        firstRankUserName.setText(getString(R.string.you));
                        firstXpText.setVisibility(View.VISIBLE);
                        winnerRank = 1;
                    } else {
                        TextView firstRankUserName = rootView.findViewById(R.id.first_ranks_user_name);
                        firstRankUserName.setText(winner.getName());
                    }

                    if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
                        if (winnersMapForCoins != null && winnersMapForCoins.containsKey(winner.getPlayerSeq())) {
                            int noOfCoins = (int) winnersMapForCoins.get(winner.getPlayerSeq());

                            if (winner.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                                winningCoins = noOfCoins;
                                coinsBeforeMatch = Storage.getTotalCoins() - winningCoins;
                                totalCoinsAfterMatch = Storage.getTotalCoins();
                            }
                            if (noOfCoins > 0) {
                                TextView firstRankCoins = rootView.findViewById(R.id.first_ranks_no_of_coins);
                                firstRankCoins.setText(getString(R.string.wining_coins, Utilities.getCoinCountText(noOfCoins, 10000).replace(" ", "")));
                            } else {
                                rootView.findViewById(R.id.first_ranks_no_of_coins).setVisibility(View.GONE);
                            }
                        } else {
                            rootView.findViewById(R.id.first_ranks_no_of_coins).setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        if (winner.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM)
                        {
                            playerTotalScore = winner.getTotalScore();

                            if (scoreData != null) {
                                StringBuilder builder = new StringBuilder(scoreData);
                                scoreData = builder.append(",sfpl:").append(playerTotalScore).toString();
                            }
                        }
                        rootView.findViewById(R.id.first_rank_user_coins_p).setVisibility(View.GONE);
                    }
                    ImageView first_rank_digit = rootView.findViewById(R.id.first_rank_digit);
                    first_rank_digit.setImageResource(R.drawable.first_digit);

                    ImageView firstRankImg = rootView.findViewById(R.id.first_rank_user_img);
                    Utilities.showCircularUserAvatar(getContext(), firstRankImg, winner.getAvatar());

                    ImageView go_glow = rootView.findViewById(R.id.go_glow);
                    Utilities.loadImage(getContext(), R.drawable.glow_go, go_glow, 0);

                    canReplayWithCoins();

                    // A local win with no coin replay posts runnable id 15 after 5.5 s.
                    if (isWinnerPresent && !canReplayWithCoins())
                        new Handler(Looper.getMainLooper()).postDelayed(new GameOverScreenRunnable(this, 15), 5500);
                    // Interstitial after 6 s: offline only when the ad frequency setting is not
                    // -1, online only when no coin replay is possible. Removing first keeps a
                    // single pending ad.
                    if (matchType == GameData.MatchType.MATCH_OFFLINE)
                    {
                        if (Storage.getInstance().getOfflineGameOverIntAdFreq() != -1)
                        {
                            adHandler.removeCallbacks(interstitialRunnable);
                            adHandler.postDelayed(interstitialRunnable, 6000);
                        }
                    }
                    else if (!canReplayWithCoins()) {
                        adHandler.removeCallbacks(interstitialRunnable);
                        adHandler.postDelayed(interstitialRunnable, 6000);
                    }
                } else if (!isSecondRankShown) {
                    showSecondPlace(winner, R.drawable.first_digit);
                } else if (!isThirdRankShown) {
                    showThirdPlace(winner, R.drawable.first_digit);
                } else {
                    showFourthPlace(winner, R.drawable.first_digit);
                }
            }
        }
        // Second-place players take the first free slot from two onwards, keeping the second-place
        // digit.
        for (Object playerObj : secondList) {
            Player second = (Player) playerObj;
            if (second.getResult() == Player.PlayerResult.SECOND) {
                if (!isSecondRankShown) {
                    showSecondPlace(second, R.drawable.second_digit);
                } else if (!isThirdRankShown) {
                    showThirdPlace(second, R.drawable.second_digit);
                } else {
                    showFourthPlace(second, R.drawable.second_digit);
                }
            }
        }
        for (Object playerObj : thirdList) {
            Player third = (Player) playerObj;
            if (third.getResult() == Player.PlayerResult.THIRD) {
                if (!isThirdRankShown) {
                    showThirdPlace(third, R.drawable.third_digit);
                } else {
                    showFourthPlace(third, R.drawable.third_digit);
                }
            }
        }
        // Only one player from the fourth group is placed; any others are skipped once the fourth
        // slot is taken.
        for (Object playerObj : fourthList) {
            Player fourth = (Player) playerObj;
            if (fourth.getResult() == Player.PlayerResult.FOURTH
                || fourth.getResult() == null) {
                if (!isFourthRankShown) {
                    showFourthPlace(fourth, R.drawable.fourth_digit);
                }
            }
        }

        lobbyButton.setOnClickListener(new GameOverClickListener(this, 6));
        shareButton.setOnClickListener(new GameOverClickListener(this, 1));

        rankViewRoot.setOnClickListener(new GameOverClickListener(this, 10));

        // Clears the stored player stats node, as navigateBack does again when leaving.
        Storage.getInstance().savePlayerStatsNodeData(null);

        GoRewards.hasServerUrl();

        Utilities.setModeNormal(getActivity());

        View vFindViewById = rootView.findViewById(R.id.img_player_profile);
        Utilities.showCircularUserAvatar(getContext(), (ImageView) vFindViewById, Storage.getUserAvatar());
        vFindViewById = rootView.findViewById(R.id.tv_user_level_lobby);
        UserStats userStats = Storage.getInstance().getUserStats();
        if (userStats != null && userStats.getM() != null) {
            ((TextView) vFindViewById).setText("" + userStats.getM().getL());
        }
        vFindViewById = rootView.findViewById(R.id.txt_user_name);
        ((TextView) vFindViewById).setText("" + Storage.getUserName());

        // Level progress as it was before this match's xp was added
        if (userStats != null && userStats.getM() != null) {
            int xpToMinus = 0;
            if (winnerRank == 1) {
                xpToMinus = Storage.getInstance().getWinnerXp();
            }
            else if (winnerRank == 2) {
                xpToMinus = Storage.getInstance().getSecondXp();
            } else if (winnerRank == 3) {
                xpToMinus = Storage.getInstance().getThirdXp();
            } else if (winnerRank == 4) {
                xpToMinus = Storage.getInstance().getFourthXp();
            }
            int currentXp = userStats.getM().getX();
            List<KeyIntValue> levelMapping = Storage.getInstance().getAppConfig().getLevels();
            int level = userStats.getM().getL();
            if (levelMapping != null) {
                long nextLevelXp = GameHelper.findValueByKeyPlusOne(level, levelMapping);
                long previousLevelXp = GameHelper.getValueForKey(level, levelMapping);
                if (nextLevelXp >= 0) {
                    // Example: previousLevelXp 1000, nextLevelXp 2000, current xp 1600 and 100
                    // gained for third place gives (1600 - 100 - 1000) * 100 / 1000 = 50. A next
                    // value of 0 gives 0 and a negative one leaves the bar as it is;
                    // XpFlightEndListener later animates from this figure to the post-match one.
                    int progress = nextLevelXp == 0 ? 0 : (int) ((currentXp - xpToMinus - previousLevelXp) * 100 / (nextLevelXp - previousLevelXp));
                    levelProgressBar.setProgress(progress);
                }
            }
        }

        // Pre-match balance; onResume after a pause and onCoinsUpdated replace it with the stored
        // total.
        coinsText.setText(Utilities.getCoinCountText(coinsBeforeMatch, 10000).replace(" ", ""));

        // Only the local player's slot gets an xp label, and the flying label carries the same
        // text.
        if (winnerRank == 1) {
            firstXpText.setText("+" + Storage.getInstance().getWinnerXp() + "xp");
            xpSourceText.setText("+" + Storage.getInstance().getWinnerXp() + "xp");
        }
        else if (winnerRank == 2) {
            secondXpText.setText("+" + Storage.getInstance().getSecondXp() + "xp");
            xpSourceText.setText("+" + Storage.getInstance().getSecondXp() + "xp");
        }
        else if (winnerRank == 3) {
            thirdXpText.setText("+" + Storage.getInstance().getThirdXp() + "xp");
            xpSourceText.setText("+" + Storage.getInstance().getThirdXp() + "xp");
        }
        else if (winnerRank == 4) {
            fourthXpText.setText("+" + Storage.getInstance().getFourthXp() + "xp");
            xpSourceText.setText("+" + Storage.getInstance().getFourthXp() + "xp");
        }
        // Reveal timeline, each step posted on its own view: profile at 10 ms, coin panel and
        // first slot at 200 ms, share and scoreboard at 300 ms, rays at 700 ms, first name and,
        // online, first coins at 1200 ms, slots two to four at 1700, 2000 and 2300 ms, lobby
        // button at 2500 ms.
        profileParent.postDelayed(new GameOverScreenRunnable(this, 19), 10);
        coinParent.postDelayed(new GameOverScreenRunnable(this, 5), 200);
        shareButton.postDelayed(new GameOverScreenRunnable(this, 9), 300);
        scoreboardButton.postDelayed(new GameOverScreenRunnable(this, 10), 300);
        firstUserLayout.postDelayed(new GameOverScreenRunnable(this, 11), 200);
        goRaysLeft.postDelayed(new GameOverScreenRunnable(this, 2), 700);
        goRaysRight.postDelayed(new GameOverScreenRunnable(this, 3), 700);
        firstRankName.postDelayed(new GameOverScreenRunnable(this, 12), 1200);
        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            firstRankCoinsPanel.postDelayed(new GameOverScreenRunnable(this, 13), 1200);
        }
        secondUserLayout.postDelayed(new GameOverScreenRunnable(this, 14), 1700);
        thirdUserLayout.postDelayed(new GameOverScreenRunnable(this, 20), 2000);
        fourthUserLayout.postDelayed(new GameOverScreenRunnable(this, 21), 2300);
        lobbyButton.postDelayed(new GameOverScreenRunnable(this, 4), 2500);

        // From 2700 ms the replay or VIP panel appears through showMessageRunnable, except in the
        // offline winner-reveal case, where the live-match panel is revealed instead; friends
        // matches post neither.
        if (matchType != GameData.MatchType.MATCH_FRIENDS) {
            if (!(isWinnerReveal && matchType == GameData.MatchType.MATCH_OFFLINE && (winnerRank == 1 || winnerRank == 2))) {
                messageHandler.removeCallbacks(showMessageRunnable);
                messageHandler.postDelayed(showMessageRunnable, 2700);
            }
            if (isWinnerReveal && matchType == GameData.MatchType.MATCH_OFFLINE && (winnerRank == 1 || winnerRank == 2)) {
                liveMatchParent.setVisibility(View.INVISIBLE);
                liveMatchParent.postDelayed(new GameOverScreenRunnable(this, 0), 2700);
            }
        }

        // Shared position arrays: the location runnables fill them (slots at 2500 ms, destination
        // at 10 ms) and XpFlightRunnable reads them at 3000 ms, so the flight must stay scheduled
        // after the fills.
        final int[] firstXpStartPos = new int[2];
        final int[] secondXpStartPos = new int[2];
        final int[] thirdXpStartPos = new int[2];
        final int[] fourthXpStartPos = new int[2];
        final int[] xpDestEndPos = new int[2];
        firstXpText.postDelayed(new GameOverLocationRunnable(this, firstXpStartPos, 0), 2500);
        secondXpText.postDelayed(new GameOverLocationRunnable(this, secondXpStartPos, 1), 2500);
        thirdXpText.postDelayed(new GameOverLocationRunnable(this, thirdXpStartPos, 2), 2500);
        fourthXpText.postDelayed(new GameOverLocationRunnable(this, fourthXpStartPos, 3), 2500);
        xpDestText.postDelayed(new GameOverLocationRunnable(this, xpDestEndPos, 4), 10);
        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            xpSourceText.postDelayed(new XpFlightRunnable(this, firstXpStartPos,
                    xpDestEndPos, secondXpStartPos, thirdXpStartPos, fourthXpStartPos), 3000);
        }

        // Coin start positions are filled at 2500 ms and read by the online coin flight at 3000
        // ms; offline and wifi matches post runnable id 7 on the balance label at once instead.
        final int[] firstCoinStartPos = new int[2];
        final int[] secondCoinStartPos = new int[2];
        final int[] thirdCoinStartPos = new int[2];
        final int[] fourthCoinStartPos = new int[2];
        firstCoinImage.postDelayed(new GameOverLocationRunnable(this, firstCoinStartPos, 5), 2500);
        secondCoinImage.postDelayed(new GameOverLocationRunnable(this, secondCoinStartPos, 6), 2500);
        thirdCoinImage.postDelayed(new GameOverLocationRunnable(this, thirdCoinStartPos, 7), 2500);
        fourthCoinImage.postDelayed(new GameOverLocationRunnable(this, fourthCoinStartPos, 8), 2500);
        coinsLobbyIcon.postDelayed(new GameOverScreenRunnable(this, 6), 10);
        if (matchType != GameData.MatchType.MATCH_OFFLINE && matchType != GameData.MatchType.MATCH_WIFI_CYRANIX) {
            coinAnimationRoot.postDelayed(new DispatchRunnable(this, firstCoinStartPos, secondCoinStartPos, thirdCoinStartPos, fourthCoinStartPos, 6), 3000);
        }
        else
        {
            coinsText.post(new GameOverScreenRunnable(this, 7));
        }

        // Outside an arena battle, with arena mode on and a known player status and sequence,
        // runnable id 8 runs at 3800 ms unless the arena screen is already shown.
        if (!isArenaBattle && !isArenaGameOverShown && Storage.getInstance().getArenaBattleIsOn() != 0) {
            if (playerStatus != null && playerStatus.getId() != null && playerSeq != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new GameOverScreenRunnable(this, 8), 3800);
            }
        }

        // Winner-reveal case: the replay panel goes away, the live-match panel becomes tappable
        // with id 4, and runnable id 1 is posted at 7.5 s.
        if (isWinnerReveal && matchType == GameData.MatchType.MATCH_OFFLINE && (winnerRank == 1 || winnerRank == 2)) {
            replayParent.setVisibility(View.GONE);
            liveMatchParent.setOnClickListener(new GameOverClickListener(this, 4));
            new Handler(Looper.getMainLooper()).postDelayed(new GameOverScreenRunnable(this, 1), 7500);
        }
        // Random matches, once per screen: sends the net result, prize minus room fee. Example:
        // 900 won in a 500 room sends 400, a loss sends -500. The reply goes to
        // CoinsUpdateCallback.
        if (!isLeaderboardCoinUpdated
                && Storage.getInstance().getScoreBoardVisibility() != 0
                && matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS) {
            int fees = RtmShared.findRoomValue(betId, gameMode);
            isLeaderboardCoinUpdated = true;
            ((MainActivity) getActivity()).mainViewModel.updateCoins(winningCoins - fees, new CoinsUpdateCallback(this));
        }
        // Offline, once per screen: each score is rounded to two decimals with Math.round(x * 100)
        // / 100, so 12.346 becomes 12.35. finalScore adds the earlier failed score to this match's
        // total and is stored through setOfflineFailedScore, then the failed-game count and the
        // submission-failed flag are raised.
        if (!isLeaderboardCoinUpdated && Storage.getInstance().getScoreBoardVisibility() != 0 && matchType == GameData.MatchType.MATCH_OFFLINE)
        {
            String userId = "";
            if (getActivity() != null) {
                userId = ((MainActivity) getActivity()).getValidUserId();
            }
            isLeaderboardCoinUpdated = true;
            playerTotalScore = (float) (Math.round(playerTotalScore * 100.0) / 100.0);
            if (scoreData != null) {
                StringBuilder builder = new StringBuilder(scoreData);
                scoreData = builder.append(",sitf:").append(playerTotalScore).toString();
            }
            offlineFailedScore = (float) (Math.round(Storage.getInstance().getOfflineFailedScore() * 100.0) / 100.0);
            if (scoreData != null) {
                StringBuilder builder = new StringBuilder(scoreData);
                scoreData = builder.append(",sip:").append(offlineFailedScore).toString();
            }
            finalScore = playerTotalScore + offlineFailedScore;
            finalScore = (float) (Math.round(finalScore * 100.0) / 100.0);
            if (scoreData != null) {
                StringBuilder builder = new StringBuilder(scoreData);
                scoreData = builder.append(",fs:").append(finalScore).append(",uid:").append(userId).toString();
            }
            float finalFailedScore = Storage.getInstance().setOfflineFailedScore(finalScore);
            if (scoreData != null) {
                StringBuilder builder = new StringBuilder(scoreData);
                scoreData = builder.append(",afsv:").append(finalFailedScore).toString();
            }
            Storage.getInstance().setOfflineFailedGames(Storage.getInstance().getOfflineFailedGames() + 1);
            Storage.getInstance().setOfflineSubmissionFailed(true);

            float scoreBeforeCarry = playerTotalScore;
            if (savedInstanceState == null) {
                OfflineGameScore offlineGameScore = OfflineGameScore.INSTANCE;
                Logger.getInstance().logOfflineMatchOver(((MainActivity) getActivity()).mainViewModel, false);
                // Carry over an earlier unsubmitted score unless the total would exceed 100
                if (Storage.getInstance().getOfflineScoreFailed() > 100) {
                    Storage.getInstance().setOfflineScoreFailed(0);
                } else if (Storage.getInstance().getOfflineScoreFailed() > 0) {
                    playerTotalScore = Storage.getInstance().getOfflineScoreFailed() + playerTotalScore;
                }
                if (playerTotalScore > 100)
                    playerTotalScore = scoreBeforeCarry;
                Storage.getInstance().setOfflineScoreFailed(playerTotalScore);
            }
        }

        // Runs after everything above and calls the callback before returning, so overlayMode is
        // settled well before showMessageRunnable fires at 2700 ms.
        handleArenaResult(callback);
        // Counter raised once per screen until it reaches 5.
        if (Storage.getInstance().getRankOfCards() < 5) {
            Storage.getInstance().setRankOfCards(Storage.getInstance().getRankOfCards() + 1);
        }
        if (coinParent != null) {
            coinParent.setOnClickListener(new GameOverClickListener(this, 11));
        }

        if (savedInstanceState == null) {
            if (matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
                Logger.getInstance().logOfflineLocalWifiMatchOver(((MainActivity) getActivity()).mainViewModel);
            }
        }
        return rootView;
    }

    /**
     * Slides the chosen panel up from one panel height below over 500 ms with overshoot. The VIP
     * panel then gets its emphasis animation and a countdown starting at 5; the replay panel's
     * follow-up is handled by VipToReplaySwapListener.
     */
    private void triggerUI() {
        if (overlayMode == 1) {
            vipMatchParent.setVisibility(View.VISIBLE);
            int y = vipMatchParent.getHeight();
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.setDuration(500);
            animationSet.setInterpolator(new OvershootInterpolator());

            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, y, 0);
            animationSet.addAnimation(translateAnimation);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    vipEmphasisUtil.startAnimation(vipMatchParent, vipEmphasisParent, vipEmphasisShine);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            vipMatchParent.startAnimation(animationSet);

            try {
                if (getActivity() != null) {
                    isVipTimerRunning = true;
                    vipCountdown = 5;
                    vipCountdownText.setText(getString(R.string.next_round_in, 5));
                    vipTimerHandler.removeCallbacks(vipCountdownRunnable);
                    vipTimerHandler.postDelayed(vipCountdownRunnable, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        } else {
            replayParent.setVisibility(View.VISIBLE);
            int y = replayParent.getHeight();
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.setDuration(500);
            animationSet.setInterpolator(new OvershootInterpolator());

            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, y, 0);
            animationSet.addAnimation(translateAnimation);
            animationSet.setAnimationListener(new VipToReplaySwapListener(this));
            replayParent.startAnimation(animationSet);
        }
    }

    /**
     * Drops every pending callback on the six handlers so no countdown tick, ad or message runs
     * after the fragment is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (uiHandlerMain != null) {
            uiHandlerMain.removeCallbacksAndMessages(null);
        }
        if (delayHandlerMain != null) {
            delayHandlerMain.removeCallbacksAndMessages(null);
        }
        if (animHandlerMain != null) {
            animHandlerMain.removeCallbacksAndMessages(null);
        }
        if (adHandler != null) {
            adHandler.removeCallbacksAndMessages(null);
        }
        if (vipTimerHandler != null) {
            vipTimerHandler.removeCallbacksAndMessages(null);
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        // Only a resume that follows a pause refreshes the balance, keeping the pre-match figure
        // on the first resume.
        super.onResume();
        if (isPaused) {
            isPaused = false;
            if (coinsText != null) {
                coinsText.setText(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000).replace(" ", ""));
            }
        }
    }

    /**
     * Writes the keys that onCreateView reads on recreation. Each save appends sis to the
     * scoreData field itself, so repeated saves add it again. Any failure, such as a map that is
     * not Serializable, is printed and the remaining keys are skipped.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            outState.putSerializable("winnersMapForCoins", (Serializable) winnersMapForCoins);
            Gson gson = new Gson();
            outState.putString("playersList", gson.toJson(players));
            outState.putInt("dealsPlayed", dealsPlayed);
            outState.putBoolean("isVIPTimerRunning", isVipTimerRunning);
            outState.putInt("vipCountdown", vipCountdown);
            outState.putBoolean("gameFinished", gameFinished);
            outState.putInt("matchType", matchType.ordinal());
            outState.putInt("mode", gameMode);
            outState.putInt("totalWonCoins", totalWonCoins);
            outState.putInt("betId", betId);
            outState.putBoolean("lbCoinUpdateFirstTime", isLeaderboardCoinUpdated);
            outState.putBoolean("missionCompleteScreenVisible", isArenaGameOverShown);
            outState.putInt("noOfRounds", roundsPerGame);
            outState.putBoolean("isInterstitialAdChecked", isInterstitialChecked);
            outState.putBoolean("gameOverFromRejoin", isGameOverFromRejoin);
            outState.putInt("replayType", replayType);
            if (scoreData != null) {
                StringBuilder builder = new StringBuilder(scoreData);
                scoreData = builder.append(",sis:true").toString();
                outState.putString("scoreData", scoreData);
            }
            if (playerStatus != null) {
                outState.putString("playerStatus", new Gson().toJson(playerStatus));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Resumes the countdown one second after the screen becomes visible again; onStop removes
        // the pending tick.
        if (isVipTimerRunning) {
            vipTimerHandler.removeCallbacks(vipCountdownRunnable);
            vipTimerHandler.postDelayed(vipCountdownRunnable, 1000);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses the countdown while stopped and asks the activity to hide its overlay.
        vipTimerHandler.removeCallbacks(vipCountdownRunnable);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideOverlay();
        }
    }

    /**
     * On first creation only, logs UF_W when the local player finished first or second and UF_GLO
     * otherwise; nothing is logged when that player or its result is missing.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        if (matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS && gameMode == 0) {
            Storage.getInstance().getIncreaseReplayBet();
        }
        if (savedState == null) {
            if (players != null) {
                Player player = null;
                Iterator iterator = players.iterator();
                while (iterator.hasNext()) {
                    Player p = (Player) iterator.next();
                    if (p.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                        player = p;
                        break;
                    }
                }

                if (player != null && player.getResult() != null) {
                    if (player.getResult() == Player.PlayerResult.WINNER
                            || player.getResult() == Player.PlayerResult.SECOND) {
                        AnalyticsHelper.logEventSafely("UF_W");
                    } else {
                        AnalyticsHelper.logEventSafely("UF_GLO");
                    }
                }
            }
        }
    }

    /**
     * Called as the room dialog opens: cancels the emphasis on the active panel, clears its
     * animation and pauses the VIP countdown; close() restarts them.
     */
    @Override
    public final void open() {
        if (replayParent != null && overlayMode == 0) {
            emphasisUtil.cancelled = true;
            replayParent.clearAnimation();
        } else if (vipMatchParent != null && overlayMode == 1) {
            vipEmphasisUtil.cancelled = true;
            vipMatchParent.clearAnimation();
            vipTimerHandler.removeCallbacks(vipCountdownRunnable);
        }
    }

    /**
     * Shows the stored total after GetLostConisBack reports new coins, unless the fragment is
     * detached or has already saved its state.
     */
    @Override
    public final void onCoinsUpdated() {
        if (getActivity() != null && !isStateSaved()) {
            if (coinsText != null) {
                coinsText.setText(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000).replace(" ", ""));
            }
        }
    }

    /**
     * isArenaUpdated is true when handleArenaResult found a task index above 0.
     */
    public interface CallBackArenaGameOver {
        void onResult(boolean isArenaUpdated);
    }

    public interface ScreenShotProcess {
        void onShotCaptured();

        void onShotSaved();

        void finish();
    }

    /**
     * isAdAllowed goes false while a screenshot is captured and saved, and back to true when
     * finish is called.
     */
    public static class ScreenShotCallback implements GameOverScreen.ScreenShotProcess {

        public final GameOverScreen screen;

        @Override
        public void finish() {
            this.screen.isAdAllowed = true;
        }

        public ScreenShotCallback(GameOverScreen gameOverScreen) {
            this.screen = gameOverScreen;
        }

        @Override
        public void onShotCaptured() {
            this.screen.isAdAllowed = false;
        }

        @Override
        public void onShotSaved() {
            this.screen.isAdAllowed = false;
        }
    }

    /**
     * Handles the leaderboard reply. With no bonus pending, random matches show rankViewClone when
     * an offline rank exists and request the daily rank, while offline matches only show the
     * clone. With isBonusPending set, offline matches draw their offline rank change and other
     * matches call updateRankChange. onFailed does nothing, so the rank view stays as it was.
     */
    public static class CoinsUpdateCallback implements ResponseCallback<CoinsUpdateResponse> {

        public final GameOverScreen screen;

        public CoinsUpdateCallback(GameOverScreen gameOverScreen) {
            this.screen = gameOverScreen;
        }

        @Override
        public void invoke(CoinsUpdateResponse coinsUpdateResponse) {
            if (!this.screen.isBonusPending && this.screen.getActivity() != null && Storage.getInstance().getScoreBoardVisibility().longValue() != 0 && this.screen.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS) {
                if (Storage.getInstance().getPreviousOfflineRank() > 0) {
                    this.screen.rankViewClone.setVisibility(View.VISIBLE);
                }
                ((MainActivity) this.screen.getActivity()).mainViewModel.getDailyLeaderboardRank(new DailyRankCallback(this.screen));
            } else if (!this.screen.isBonusPending && this.screen.getActivity() != null && Storage.getInstance().getScoreBoardVisibility().longValue() != 0 && this.screen.matchType == GameData.MatchType.MATCH_OFFLINE) {
                if (Storage.getInstance().getPreviousOfflineRank() > 0) {
                    this.screen.rankViewClone.setVisibility(View.VISIBLE);
                }
            } else if (this.screen.isBonusPending && this.screen.matchType == GameData.MatchType.MATCH_OFFLINE) {
                int currentOfflineRank = Storage.getInstance().getCurrentOfflineRank();
                int previousOfflineRank = Storage.getInstance().getPreviousOfflineRank();
                if (this.screen.getActivity() == null || Storage.getInstance().getScoreBoardVisibility().longValue() == 0 || this.screen.matchType != GameData.MatchType.MATCH_OFFLINE || currentOfflineRank <= 0 || previousOfflineRank <= 0) {
                    this.screen.rankViewRoot.setVisibility(View.GONE);
                    return;
                }
                this.screen.rankViewRoot.setVisibility(View.VISIBLE);
                // Same rule as updateRankChange: from offline rank 40 to 35, i is -5, so rank_up
                // and '+5' are shown.
                int i = currentOfflineRank - previousOfflineRank;
                if (i == 0) {
                    this.screen.rankIndicator.setVisibility(View.GONE);
                    this.screen.rankDiffText.setText(String.valueOf(i));
                    this.screen.rankNoChangeIcon.setVisibility(View.VISIBLE);
                } else if (i < 0) {
                    this.screen.rankNoChangeIcon.setVisibility(View.GONE);
                    this.screen.rankIndicator.setVisibility(View.VISIBLE);
                    this.screen.rankIndicator.setImageResource(R.drawable.rank_up);
                    this.screen.rankDiffText.setText("+" + String.valueOf(Math.abs(i)));
                } else if (i > 0) {
                    this.screen.rankNoChangeIcon.setVisibility(View.GONE);
                    this.screen.rankIndicator.setVisibility(View.VISIBLE);
                    this.screen.rankIndicator.setImageResource(R.drawable.rank_down);
                    this.screen.rankDiffText.setText("-" + Math.abs(i));
                }
                TextView textView = this.screen.newRankValue;
                StringBuilder sb = new StringBuilder();
                sb.append("#");
                sb.append(Utilities.getCoinCountText((long) currentOfflineRank, 10000).replace(" ", ""));
                textView.setText(sb.toString());
            } else if (this.screen.isBonusPending) {
                this.screen.updateRankChange();
            }
        }

        @Override
        public void onFailed(String str) {
        }
    }

    /**
     * Moves the stored current rank into previous and stores the response as current. Example:
     * stored 250 and response 230 give previous 250 and current 230, and updateRankChange shows
     * '+20'. isBonusPending is set only when both ranks are positive; the clone view is hidden
     * afterwards.
     */
    public static class DailyRankCallback implements ResponseCallback<LeaderboardRankResponse> {

        public final GameOverScreen screen;

        public DailyRankCallback(GameOverScreen gameOverScreen) {
            this.screen = gameOverScreen;
        }

        @Override
        public void invoke(LeaderboardRankResponse leaderboardRankResponse) {
            Storage.getInstance().setPreviousRank(Storage.getInstance().getCurrentRank());
            Storage.getInstance().setCurrentRank(leaderboardRankResponse.getRank());
            if (Storage.getInstance().getCurrentRank() > 0 && Storage.getInstance().getPreviousRank() > 0) {
                this.screen.isBonusPending = true;
            }
            this.screen.updateRankChange();
            if (this.screen.rankViewClone != null) {
                this.screen.rankViewClone.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailed(String str) {
        }
    }

    public static class LiveMatchAnimationListener implements Animation.AnimationListener {
        public LiveMatchAnimationListener() {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Receives a time string, dismisses the wait dialog and routes: when
     * MainActivity.isBlitzModeLimitedAt accepts the string the screen returns to the match screen,
     * otherwise navigateBack runs. isNavigationPending lets only the first reply navigate; a null
     * string does nothing, and an exception clears the flag for a retry.
     */
    public static class IstTimeCallback implements ResponseCallback<String> {

        public final GameOverScreen screen;

        public IstTimeCallback(GameOverScreen gameOverScreen) {
            this.screen = gameOverScreen;
        }

        @Override
        public void invoke(String str) {
            if (this.screen.getActivity() != null) {
                ((MainActivity) this.screen.getActivity()).dismissPleaseWaitDialog();
            }
            if (str != null) {
                try {
                    if (MainActivity.isBlitzModeLimitedAt(str)) {
                        if (!this.screen.isNavigationPending) {
                            this.screen.isNavigationPending = true;
                            this.screen.returnToMatchScreen();
                        } else {
                            return;
                        }
                    } else if (!this.screen.isNavigationPending) {
                        this.screen.isNavigationPending = true;
                        this.screen.navigateBack();
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    CommonUtil.logException(e);
                    e.printStackTrace();
                    this.screen.isNavigationPending = false;
                }
            }
        }

        @Override
        public void onFailed(String str) {
        }
    }

    /**
     * After the left rays' entry animation ends, starts their endless spin with 360 degrees;
     * RightRaysAnimationListener spins the right rays the other way with -360.
     */
    public static class LeftRaysAnimationListener implements Animation.AnimationListener {

        public final GameOverScreen screen;

        public LeftRaysAnimationListener(GameOverScreen gameOverScreen) {
            this.screen = gameOverScreen;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            GameOverScreen gameOverScreen = this.screen;
            GameOverScreen.rotateView(360, gameOverScreen.goRaysLeft);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public static class RightRaysAnimationListener implements Animation.AnimationListener {

        public final GameOverScreen screen;

        public RightRaysAnimationListener(GameOverScreen gameOverScreen) {
            this.screen = gameOverScreen;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            GameOverScreen gameOverScreen = this.screen;
            GameOverScreen.rotateView(-360, gameOverScreen.goRaysRight);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * A non-null response marks a match as started and sends a back press to the activity; a null
     * one emphasises the live-match button again if it is visible.
     */
    public static class WowDialogCallback implements WowOnGameOverDialog.FirstTimeLaunchDialogCallback {

        public final GameOverScreen screen;

        public WowDialogCallback(GameOverScreen gameOverScreen) {
            this.screen = gameOverScreen;
        }

        @Override
        public void onResponse(Object obj) {
            if (this.screen.getActivity() != null) {
                if (obj != null) {
                    MainActivity.isMatchStarted = true;
                    ((MainActivity) this.screen.getActivity()).onBackPressed();
                } else if (this.screen.liveMatchParent != null && this.screen.liveMatchParent.getVisibility() == View.VISIBLE && this.screen.rootView != null) {
                    AnimationUtil.startEmphasis(this.screen.liveMatchParent, this.screen.rootView.findViewById(R.id.emphasisParentlive_match), this.screen.rootView.findViewById(R.id.emphasisShinelive_match));
                }
            }
        }
    }

    /**
     * Runs when the xp label reaches the profile: animates the level bar over 1.5 s from the
     * pre-match to the post-match percentage, then puts the label back at position and fades it
     * out over one second.
     */
    public static class XpFlightEndListener implements Animation.AnimationListener {

        public final int[] position;
        public final GameOverScreen screen;

        public XpFlightEndListener(GameOverScreen gameOverScreen, int[] iArr) {
            this.screen = gameOverScreen;
            this.position = iArr;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // xp gained follows winnerRank, and is 0 when the local player was not placed.
            int xpGained = this.screen.winnerRank == 1 ? Storage.getInstance().getWinnerXp() : this.screen.winnerRank == 2 ? Storage.getInstance().getSecondXp() : this.screen.winnerRank == 3 ? Storage.getInstance().getThirdXp() : this.screen.winnerRank == 4 ? Storage.getInstance().getFourthXp() : 0;
            UserStats userStats = Storage.getInstance().getUserStats();
            if (!(userStats == null || userStats.getM() == null)) {
                int level = userStats.getM().getL();
                int xp = userStats.getM().getX();
                List<KeyIntValue> levels = Storage.getInstance().getAppConfig().getLevels();
                if (levels != null) {
                    long findValueByKeyPlusOne = GameHelper.findValueByKeyPlusOne(level, levels);
                    long valueForKey = GameHelper.getValueForKey(level, levels);
                    if (findValueByKeyPlusOne >= 0) {
                        // progress percentages within the current level, before and after this match's xp
                        int fromPercent = findValueByKeyPlusOne == 0 ? 0 : (int) ((((long) (xp - xpGained)) - valueForKey) * 100L / (findValueByKeyPlusOne - valueForKey));
                        // Example: a level range of 1000 to 2000, xp 1600 and 100 gained animate
                        // the bar from 50 to 60.
                        int toPercent = findValueByKeyPlusOne == 0 ? 0 : (int) ((xp - valueForKey) * 100L / (findValueByKeyPlusOne - valueForKey));
                        ProgressBar progressBar = this.screen.levelProgressBar;
                        ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation();
                        progressBarAnimation.progressBar = progressBar;
                        progressBarAnimation.from = fromPercent;
                        progressBarAnimation.to = toPercent;
                        progressBarAnimation.setDuration(1500);
                        this.screen.levelProgressBar.startAnimation(progressBarAnimation);
                    }
                }
            }
            this.screen.xpSourceText.setX((float) this.position[0]);
            this.screen.xpSourceText.setY((float) this.position[1]);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setAnimationListener(new XpFadeEndListener(this));
            this.screen.xpSourceText.startAnimation(alphaAnimation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Hides the xp label once its fade ends, so it stays hidden rather than returning to full
     * opacity.
     */
    public static class XpFadeEndListener implements Animation.AnimationListener {

        public final XpFlightEndListener parent;

        public XpFadeEndListener(XpFlightEndListener parent) {
            this.parent = parent;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            this.parent.screen.xpSourceText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
