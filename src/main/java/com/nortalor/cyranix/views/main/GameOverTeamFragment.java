/*
 * Shows the end-of-match screen for a team spades game. It splits the four player avatars into a
 * winning pair and a losing pair by comparing the two team totals, and fills in team points and
 * bags plus the local user's name, level and XP progress. It then runs a timed series of entry
 * animations, using view posts and the shared main-looper handler from getMainHandler. On a fresh
 * start, the fields keep whatever was assigned to them before the view was created; after
 * recreation, onViewCreated reads them back from the bundle written by onSaveInstanceState.
 * leaveGameOver pops this screen and may start another match, and the two nested classes react to
 * screenshot and replay-panel animation events.
 */
package com.nortalor.cyranix.views.main;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.EmphasisAnimationUtil;
import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.logger.Logger;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.ScoreboardTeamDialog;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.utils.GameHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import android.view.animation.Animation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class GameOverTeamFragment extends Fragment {

    /**
     * Keys for the saved-state bundle; onSaveInstanceState writes each one and onViewCreated reads
     * it back.
     */
    private static final String PLAYERS_LIST_KEY = "playersList";
    /**
     * Key of the nested bundle that holds the team score arrays and totals.
     */
    private static final String TEAM_SCORE_KEY = "spade_ts";
    private static final String DEALS_PLAYED_KEY = "dealsPlayed";
    /**
     * Set to false from screenshot capture until finish() is called on ScreenShotCallback.
     */
    public boolean isScreenshotIdle = true;
    private static final String GAME_FINISHED_KEY = "gameFinished";
    private static final String MATCH_TYPE_KEY = "matchType";
    private static final String MODE_KEY = "mode";
    private static final String TOTAL_WON_COINS = "totalWonCoins";
    private static final String WINNERS_MAP_COINS = "winnersMapForCoins";
    private static final String BET_ID_KEY = "betId";
    private static final String PLAYER_STATUS_KEY = "playerStatus";
    private static final String NO_OF_ROUNDS = "noOfRounds";
    /**
     * These defaults stay in effect unless assigned before the view is created or restored from
     * saved state.
     */
    public GameData.MatchType matchType = GameData.MatchType.MATCH_OFFLINE;
    public int mode = 0, betId = 0;
    public int noOfRounds = 5;
    public View rootView;
    public ImageView winnerProfile1, winnerProfile2;
    public ImageView teamLostImage1, teamLostImage2;
    public ImageView glowRays1, glowRays2;
    public ImageView lostStamp;
    public View teamWinRibbon;
    public TextView txtCoinsLobby;
    public View profileParent, coinParent, shareButton, scoreboardButton, replayButton, toLobbyButton,
            replayParent;
    public SpadeTeamScore teamScore;
    public ProgressBar levelXpProgressBar;
    /**
     * Raw list whose entries are cast to Player; showPlayerAvatar does nothing unless it holds
     * exactly four entries.
     */
    public List playersList;
    public LottieAnimationView feelWowAnimation;
    public TextView team1BagText, team2BagText, team1PointText, team2PointText;
    /**
     * Created lazily by getMainHandler, so read it through that method rather than directly.
     */
    public Handler mainHandler; // Handler for the main looper

    public EmphasisAnimationUtil emphasisAnimationUtil;
    public int dealsPlayed;
    public boolean gameFinished;
    public int totalWonCoins;
    public Map winnersMapForCoins;
    public ScoreboardTeamDialog scoreboardDialog;
    public PlayerStatus playerStatus;
    /**
     * Only saved and restored here; nothing in this class reads it otherwise.
     */
    public boolean gameOverFromRejoin;
    /**
     * Tracks the fragment's started state: onStart clears it and onStop sets it.
     */
    public boolean isStopped;
    /**
     * leaveGameOver resets this to false when it cannot navigate, so another attempt is allowed.
     */
    public boolean isNavigationPending = false;

    /**
     * Slides a view horizontally into place. startFromPos 5 starts it 200 px to the right; any
     * other value, such as the 3 used below, starts it 200 px to the left. The zero-duration call
     * sets the hidden start state, and the second call moves the view to rest over 600 ms after a
     * 700 ms delay.
     */
    public static void slideInFromSide(int startFromPos, View view) {
        if (view == null) return;

        float width = 200;
        float startX = startFromPos == 5 ? width : -width;

        // Start off screen (Left or Right) + Invisible
        view.animate().translationX(startX).alpha(0f).setDuration(0).start();

        // Slide to center
        view.animate().translationX(0f).alpha(1f)
                .setDuration(600)
                .setStartDelay(700)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    /**
     * Scales a view from zero to full size over 800 ms. The start delay is set to 0 explicitly
     * because a view's animator keeps settings from earlier animations.
     */
    public static void popInView(View view) {
        if (view == null) return;
        // 1. Reset to invisible
        view.animate().scaleX(0f).scaleY(0f).setDuration(0).start();
        // 2. Scale up with "Pop" animation
        view.animate().scaleX(1f).scaleY(1f)
                .setDuration(800)
                .setStartDelay(0)
                .setInterpolator(new OvershootInterpolator()) // The "Pop" effect
                .start();
    }

    /**
     * Synchronized, so concurrent first calls cannot create two handlers. The handler is bound to
     * the main looper, so its delayed runners always run on the UI thread.
     */
    public final synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    // Leaves this screen and, when no game is running, starts the next match
    public final void leaveGameOver() {

        // A host that is not a MainActivity would fail this cast before any navigation happens.
        MainActivity activity = (MainActivity) getActivity();


        // With no fragment manager, or once its state is saved, nothing is left and the pending flag
        // is cleared so a later call can try again.
        if (getFragmentManager() == null || getFragmentManager().isStateSaved()) {
            isNavigationPending = false;
            return;
        }

        // Popping the back stack after state is saved would throw, which is why the check above
        // must come first.
        getFragmentManager().popBackStack();

        // Clears the stored player stats node before any of the return paths below.
        Storage.getInstance().savePlayerStatsNodeData(null);
        // Mode 3 only closes this screen and never starts another match.
        if (mode == 3) {
            return;
        }
        // A new match starts only when the activity reports no game fragment. Offline play gets a
        // fresh offline player set; every other match type reuses the stored matchType, mode,
        // betId and noOfRounds.
        if (((MainActivity) getActivity()).getGameFragment() == null) {
            if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                if (activity != null)
                    activity.startOfflineMatch(GamePresenter.createPlayers(GameData.MatchType.MATCH_OFFLINE));
            } else {
                ((MainActivity) getActivity()).startGameFragment(null, matchType, null, mode, betId, noOfRounds);
            }
        }
        return;

    }

    /**
     * Scans every entry rather than stopping at the first match, so if two players share a
     * position the later one's avatar is the one left showing. Null entries are skipped.
     */
    public final void showPlayerAvatar(ImageView imageView, Player.PlayerPosition position) {
        if (imageView == null || playersList == null || playersList.size() != 4) return;
        for (Object obj : playersList) {
            Player player = (Player) obj;
            if (player != null && player.getPlayerPosition() == position) {
                Utilities.showCircularUserAvatar(getContext(), imageView, player.getAvatar());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the replay-panel listener can use it once that animation ends.
        emphasisAnimationUtil = new EmphasisAnimationUtil(getContext());
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once; a later onCreateView returns the same tree, and onViewCreated binds
        // all the fields again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_game_over_team, container, false);
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The score goes into its own bundle with short keys; on restore, the whole saved bundle
        // is handed to the SpadeTeamScore constructor.
        SpadeTeamScore spadeTeamScore = this.teamScore;
        if (spadeTeamScore != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("td", spadeTeamScore.dealCount);
            bundle.putInt("tb1", spadeTeamScore.teamBags);
            bundle.putInt("tb2", spadeTeamScore.opponentBags);
            bundle.putInt("bp1", spadeTeamScore.teamBagPenalty);
            bundle.putInt("bp2", spadeTeamScore.opponentBagPenalty);
            bundle.putInt("tp1", spadeTeamScore.teamTotal);
            bundle.putInt("tp2", spadeTeamScore.opponentTotal);
            bundle.putIntArray("b1", spadeTeamScore.teamBids);
            bundle.putIntArray("b2", spadeTeamScore.opponentBids);
            bundle.putIntArray("h1", spadeTeamScore.teamTricks);
            bundle.putIntArray("h2", spadeTeamScore.opponentTricks);
            bundle.putIntArray("rb1", spadeTeamScore.teamOverTricks);
            bundle.putIntArray("rb2", spadeTeamScore.opponentOverTricks);
            bundle.putIntArray("bn1", spadeTeamScore.teamBonus);
            bundle.putIntArray("bn2", spadeTeamScore.opponentBonus);
            bundle.putIntArray("rp1", spadeTeamScore.teamDealScores);
            bundle.putIntArray("rp2", spadeTeamScore.opponentDealScores);
            outState.putBundle(TEAM_SCORE_KEY, bundle);
        }
        // A failure in this block, such as a winners map that is not Serializable or a Gson error,
        // is logged instead of crashing, but every entry after the failing line is then not
        // written.
        try {
            outState.putSerializable(WINNERS_MAP_COINS, (Serializable) winnersMapForCoins);
            outState.putString(PLAYERS_LIST_KEY, new Gson().toJson(playersList));
            outState.putInt(DEALS_PLAYED_KEY, dealsPlayed);
            outState.putBoolean(GAME_FINISHED_KEY, gameFinished);
            // Stored as an ordinal, and restore indexes values() with it, so the enum's constant
            // order must stay stable.
            outState.putInt(MATCH_TYPE_KEY, matchType.ordinal());
            outState.putInt(MODE_KEY, mode);
            outState.putInt(TOTAL_WON_COINS, totalWonCoins);
            outState.putInt(BET_ID_KEY, betId);
            outState.putInt(NO_OF_ROUNDS, noOfRounds);
            outState.putBoolean("gameOverFromRejoin", gameOverFromRejoin);
            if (playerStatus != null) outState.putString(PLAYER_STATUS_KEY, new Gson().toJson(playerStatus));
        } catch (Exception log) {
            CommonUtil.logException(log);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStopped = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        winnerProfile1 = view.findViewById(R.id.ivWinnerProfile1);
        winnerProfile2 = view.findViewById(R.id.ivWinnerProfile2);
        teamLostImage1 = view.findViewById(R.id.ivTeamLostImage1);
        teamLostImage2 = view.findViewById(R.id.ivTeamLostImage2);
        glowRays1 = view.findViewById(R.id.ivWinnerGlowRays1);
        glowRays2 = view.findViewById(R.id.ivWinnerGlowRays2);
        lostStamp = view.findViewById(R.id.ivLostStamp);
        teamWinRibbon = view.findViewById(R.id.teamWinRibbonParent);
        txtCoinsLobby = view.findViewById(R.id.txt_coins_lobby);

        profileParent = view.findViewById(R.id.profileParent);
        // These panels and buttons start invisible before the staggered runners are posted below.
        profileParent.setVisibility(View.INVISIBLE);

        coinParent = view.findViewById(R.id.coin_p);
        coinParent.setVisibility(View.INVISIBLE);

        shareButton = view.findViewById(R.id.share);
        shareButton.setVisibility(View.INVISIBLE);
        // One listener class serves every button, told apart by the index it gets; the replay
        // button's listener is attached only after any restore.
        shareButton.setOnClickListener(new GameOverTeamClickListener(this, 0));

        scoreboardButton = view.findViewById(R.id.img_btn_scoreboard);
        scoreboardButton.setVisibility(View.INVISIBLE);
        scoreboardButton.setOnClickListener(new GameOverTeamClickListener(this, 1));

        replayButton = view.findViewById(R.id.replay);
        toLobbyButton = view.findViewById(R.id.to_lobby);
        toLobbyButton.setVisibility(View.INVISIBLE);
        toLobbyButton.setOnClickListener(new GameOverTeamClickListener(this, 2));
        replayParent = view.findViewById(R.id.replay_parent);
        replayParent.setVisibility(View.INVISIBLE);
        levelXpProgressBar = view.findViewById(R.id.progress_bar_level_xp_lobby);
        //set lottie wow colorful animation
        feelWowAnimation = rootView.findViewById(R.id.feelWowAnimation);
        feelWowAnimation.setRepeatCount(0);
        feelWowAnimation.enableMergePathsForKitKatAndAbove(true);
        feelWowAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                feelWowAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        team1BagText = rootView.findViewById(R.id.tvTeam1Bag);
        team2BagText = rootView.findViewById(R.id.tvTeam2Bag);
        team1PointText = rootView.findViewById(R.id.tvTeam1Point);
        team2PointText = rootView.findViewById(R.id.tvTeam2Point);

        // Logged only on first creation, so a recreation after a configuration change does not
        // report coins earned or an offline match end a second time.
        if (savedInstanceState == null) {
            if (totalWonCoins > 0) {
                AnalyticsHelper.logEarnVirtualCurrency(totalWonCoins, "Game Win", "free");
            }

            if (matchType == GameData.MatchType.MATCH_OFFLINE) {
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Logger.getInstance().logOfflineMatchOver(
                        ((MainActivity) Objects.requireNonNull(getActivity())).mainViewModel,
                        true
                );
            }
        }

        // Each read falls back to the current field value when its key is missing. The exception
        // is matchType, which falls back to index 0.
        if (savedInstanceState != null) {
            // A surviving instance keeps its score, so the bundle is parsed only when the field is
            // empty.
            if (teamScore == null)
                teamScore = new SpadeTeamScore(savedInstanceState);
            dealsPlayed = savedInstanceState.getInt(DEALS_PLAYED_KEY, dealsPlayed);
            gameOverFromRejoin = savedInstanceState.getBoolean("gameOverFromRejoin", gameOverFromRejoin);
            // The TypeToken makes Gson build Player objects instead of generic maps, which the
            // Player casts in this class depend on.
            final Type pojoType1 = new TypeToken<List<Player>>() {
            }.getType();
            // Gson returns null for a null string, so a missing key leaves playersList null and
            // the avatar and analytics steps do nothing.
            playersList = new Gson().fromJson(savedInstanceState.getString(PLAYERS_LIST_KEY), pojoType1);
            gameFinished = savedInstanceState.getBoolean(GAME_FINISHED_KEY, gameFinished);
            matchType = GameData.MatchType.values()[savedInstanceState.getInt(MATCH_TYPE_KEY)];
            mode = savedInstanceState.getInt(MODE_KEY, mode);
            totalWonCoins = savedInstanceState.getInt(TOTAL_WON_COINS, totalWonCoins);
            betId = savedInstanceState.getInt(BET_ID_KEY, betId);
            Utilities.runSafe(new WinnersMapLoader(this, savedInstanceState));
            noOfRounds = savedInstanceState.getInt(NO_OF_ROUNDS, noOfRounds);
            String playerStringStatus = savedInstanceState.getString(PLAYER_STATUS_KEY);
            if (playerStringStatus != null) {
                playerStatus = new Gson().fromJson(playerStringStatus, PlayerStatus.class);
            }
        }

        // Posting to the view delays the runner until the view has been through its next layout
        // pass.
        txtCoinsLobby.post(new GameOverAnimationRunner(this, 8));
        replayButton.setOnClickListener(new GameOverTeamClickListener(this, 3));

        if (teamScore != null) {
            // A tie counts as a win for the bottom and top pair; for example, 480 to 480 puts the
            // bottom and top avatars in the winner slots with orange backgrounds.
            boolean isWinner = teamScore.teamTotal >= teamScore.opponentTotal;

            if (isWinner) {
                showPlayerAvatar(winnerProfile1, Player.PlayerPosition.PLAYER_BOTTOM);
                showPlayerAvatar(winnerProfile2, Player.PlayerPosition.PLAYER_TOP);
                showPlayerAvatar(teamLostImage1, Player.PlayerPosition.PLAYER_LEFT);
                showPlayerAvatar(teamLostImage2, Player.PlayerPosition.PLAYER_RIGHT);

                if (winnerProfile1 != null && winnerProfile2 != null
                        && teamLostImage1 != null && teamLostImage2 != null) {

                    winnerProfile1.setBackgroundResource(R.drawable.orange_grad_round);
                    winnerProfile2.setBackgroundResource(R.drawable.orange_grad_round);
                    teamLostImage1.setBackgroundResource(R.drawable.blue_grad_round);
                    teamLostImage2.setBackgroundResource(R.drawable.blue_grad_round);
                }

            } else {
                showPlayerAvatar(winnerProfile1, Player.PlayerPosition.PLAYER_LEFT);
                showPlayerAvatar(winnerProfile2, Player.PlayerPosition.PLAYER_RIGHT);
                showPlayerAvatar(teamLostImage1, Player.PlayerPosition.PLAYER_BOTTOM);
                showPlayerAvatar(teamLostImage2, Player.PlayerPosition.PLAYER_TOP);

                if (winnerProfile1 != null && winnerProfile2 != null
                        && teamLostImage1 != null && teamLostImage2 != null) {

                    winnerProfile1.setBackgroundResource(R.drawable.blue_grad_round);
                    winnerProfile2.setBackgroundResource(R.drawable.blue_grad_round);
                    teamLostImage1.setBackgroundResource(R.drawable.orange_grad_round);
                    teamLostImage2.setBackgroundResource(R.drawable.orange_grad_round);
                }
            }
        }

        // Team 1 is the teamTotal and teamBags side, and team 2 is the opponent side, matching the
        // split used above.
        if (teamScore != null) {
            SpadeTeamScore scores = teamScore;
            int team1Pt = scores.teamTotal, team1Bag = scores.teamBags, team2Pt = scores.opponentTotal,
                    team2Bag = scores.opponentBags;

            if (team1PointText != null) {
                team1PointText.setText(team1PointText.getResources().getString(R.string.x_pt, team1Pt));
            }
            if (team2PointText != null) {
                team2PointText.setText(team2PointText.getResources().getString(R.string.x_pt, team2Pt));
            }
            if (team1BagText != null) {
                team1BagText.setText(String.valueOf(team1Bag));
            }
            if (team2BagText != null) {
                team2BagText.setText(String.valueOf(team2Bag));
            }
        }

        ImageView imgPlayerProfile = view.findViewById(R.id.img_player_profile);
        Utilities.showCircularUserAvatar(getContext(), imgPlayerProfile, Storage.getUserAvatar());

        TextView playerLevel = view.findViewById(R.id.tv_user_level_lobby);
        UserStats finPlayer = Storage.getInstance().getUserStats();
        if (finPlayer != null && finPlayer.getM() != null)
            playerLevel.setText(finPlayer.getM().getL() + "");

        TextView txtUserName = view.findViewById(R.id.txt_user_name);
        txtUserName.setText(Storage.getUserName() + "");

        // XP progress is measured within the current level. For example, 1500 XP with a previous
        // threshold of 1000 and a next threshold of 2000 gives (500 * 100) / 1000 = 50. A negative
        // threshold leaves the bar untouched, and a threshold of 0 shows 0.
        if (finPlayer != null && finPlayer.getM() != null) {
            int xpPoints = finPlayer.getM().getX();
            List<KeyIntValue> levels = Storage.getInstance().getAppConfig().getLevels();
            int level = finPlayer.getM().getL();
            if (levels != null) {
                long curLevelXP = GameHelper.findValueByKeyPlusOne(level, levels);
                long prevLevelXP = GameHelper.getValueForKey(level, levels);
                if (curLevelXP >= 0) {
                    int percentage = 0;
                    if (curLevelXP != 0)
                        percentage = (int) (((xpPoints - prevLevelXP) * 100) / (curLevelXP - prevLevelXP));
                    levelXpProgressBar.setProgress(percentage);
                }
            }
        }

        // Staggered schedule: the view posts run at 10, 200, 300, 300 and 2500 ms, and the handler
        // posts run at 700, 1000 and 2700 ms.
        profileParent.postDelayed(new GameOverAnimationRunner(this, 2), 10);
        coinParent.postDelayed(new GameOverAnimationRunner(this, 3), 200);
        shareButton.postDelayed(new GameOverAnimationRunner(this, 4), 300);
        scoreboardButton.postDelayed(new GameOverAnimationRunner(this, 5), 300);
        toLobbyButton.postDelayed(new GameOverAnimationRunner(this, 6), 2500);
        getMainHandler().postDelayed(new GameOverAnimationRunner(this, 0), 2700);
        getMainHandler().postDelayed(new GameOverAnimationRunner(this, 7), 700);

        // The winner glow and avatars pop in at once, while the ribbon, losing avatars and stamp
        // use their own start delays.
        popInView(glowRays1);
        popInView(winnerProfile1);
        popInView(winnerProfile2);
        popInView(glowRays2);

        if (teamWinRibbon != null) {
            // The ribbon starts 100 px low and transparent, then rises into place over 500 ms
            // after a 500 ms delay.
            teamWinRibbon.animate().translationY(100f).alpha(0f).setDuration(0).start();
            teamWinRibbon.animate().translationY(0f).alpha(1f)
                    .setDuration(500)
                    .setStartDelay(500)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        }

        // The losing avatars come in from opposite sides: the first from the left, the second from
        // the right.
        slideInFromSide(3, teamLostImage1);
        slideInFromSide(5, teamLostImage2);

        if (lostStamp != null) {
            // Stamp shrinks from double size while fading in
            lostStamp.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(0).start();
            lostStamp.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setDuration(300)
                    .setStartDelay(1300)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        }

        // Posted after the entry animations have been scheduled.
        getMainHandler().postDelayed(new GameOverAnimationRunner(this, 1), 1000);

        // First creation only, so recreation does not log the result twice. The event is chosen
        // from the bottom player's result: WINNER logs one event, and any other non-null result
        // logs the other.
        if (savedInstanceState == null && playersList != null) {
            Player bottomPlayer = null;
            for (Object obj : playersList) {
                Player currPlayer = (Player) obj;
                if (currPlayer.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                    bottomPlayer = currPlayer;
                    break;
                }
            }
            if (bottomPlayer != null && bottomPlayer.getResult() != null) {
                if (bottomPlayer.getResult() == Player.PlayerResult.WINNER) {
                    AnalyticsHelper.logEventSafely("UF_W");
                } else {
                    AnalyticsHelper.logEventSafely("UF_GLO");
                }
            }
        }

    }

    /**
     * Keeps isScreenshotIdle false from capture through saving and sets it back to true only when
     * the process finishes.
     */
    public static class ScreenShotCallback implements GameOverScreen.ScreenShotProcess{
        public final GameOverTeamFragment fragment;

        public ScreenShotCallback(GameOverTeamFragment gameOverTeamFragment) {
            this.fragment = gameOverTeamFragment;
        }

        @Override
        public final void onShotCaptured() {
            this.fragment.isScreenshotIdle = false;
        }

        @Override
        public final void onShotSaved() {
            this.fragment.isScreenshotIdle = false;
        }

        @Override
        public final void finish() {
            this.fragment.isScreenshotIdle = true;
        }
    }

    /**
     * When the replay panel's animation ends, starts the emphasis animation and may set the
     * lost-coins-back flag in storage.
     */
    public static class ReplayPanelAnimationListener implements Animation.AnimationListener {
        public final GameOverTeamFragment fragment;

        public ReplayPanelAnimationListener(GameOverTeamFragment gameOverTeamFragment) {
            this.fragment = gameOverTeamFragment;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            View emphasisParent = this.fragment.rootView.findViewById(R.id.emphasisParent);
            View emphasisShine = this.fragment.rootView.findViewById(R.id.emphasisShine);
            this.fragment.emphasisAnimationUtil.startAnimation(this.fragment.replayParent, emphasisParent, emphasisShine);
            // The coin check applies only to random-player matches outside mode 1, and only when
            // user stats are available.
            if (this.fragment.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS && Storage.getInstance() != null && this.fragment.mode != 1 && Storage.getInstance().getUserStats() != null && Storage.getInstance().getUserStats().getM() != null) {
                // Stats with getP() equal to 1 always set the flag, and the roll below is skipped.
                if (Storage.getInstance().getUserStats().getM().getP() == 1) {
                    Storage.getInstance().setLostCoinsBack(true);
                    return;
                }
                // Defaults to 100 only when reading remote config throws. If the key simply has no
                // value, the library returns 0, and the flag is not set.
                int probLostCoins = 100;
                try {
                    probLostCoins = (int) FirebaseRemoteConfig.getInstance().getDouble("getlostCoinsProb");
                } catch (Exception e) {
                }
                // Roll against the configured percentage chance
                if (probLostCoins > 0) {
                    // Rolls a whole number from 1 to 100 and sets the flag when the roll is at or
                    // below the configured percentage; a value of 30 succeeds on rolls 1 to 30,
                    // and 100 or more always succeeds.
                    if (((int) ((Math.random() * 100.0d)) + 1) <= probLostCoins) {
                        Storage.getInstance().setLostCoinsBack(true);
                    }
                }
            }
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }
}
