/*
 * Runs a four-seat trick-taking card game on Android: it deals through GameData, runs the bidding,
 * picks bot bids and cards, checks the bottom seat's plays, settles tricks, and closes deals and
 * the match, pushing every visible change to two fragments cast to GameFragmentCallback and
 * NewGameViewCallback. Control moves through handler-posted delays: makeBid re-enters itself seat
 * by seat until all bids are in, then startPlay. Each card goes through checkAndPlayNext or
 * playCardAndNext to moveCardToTable, whose animation end calls checkNextTurn, which advances the
 * turn or settles the full trick through resolveHand and finishHand. State lives in gameData and
 * in flags such as cardAnimating, awaitingBid and turnSecondsLeft, which the multiplayer Timer
 * thread also reads and writes. In multiplayer, the outside caller drives the game through
 * playCard, onWinnerDecided, updateHandsMade and setTimer, and release() must run at teardown.
 */
package com.nortalor.cyranix.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.contracts.DialogCancelListener;
import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.contracts.NewGameViewCallback;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.models.BaseCard;
import com.nortalor.cyranix.models.PlayerCard;
import com.nortalor.cyranix.models.PlayerSeqBid;
import com.nortalor.cyranix.models.PlayerSeqCard;
import com.nortalor.cyranix.rdb.multiplayer.misc.Round;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.CardUtils;
import com.nortalor.cyranix.utils.Constants;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.GameTutorial;
import com.nortalor.cyranix.views.game.GameView;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.models.PlayerCardInfo;
import com.nortalor.cyranix.views.game.models.Table;
import com.nortalor.cyranix.views.game.utils.GameHelper;

import app.dispatch2.MiscTask;

import com.nortalor.cyranix.presenter.SpadeBotPlayKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The rules in use depend on isSpadeGame: with it set, spades rules apply (bids 0 to 13, spades
 * broken before leading them, the match ends on team totals), and otherwise the call-break rules
 * apply (bids 1 to 8, must beat the table when able, a fixed number of deals). Nearly every public
 * method reads or writes the shared gameData and expects to run on the handler's thread.
 */
public class GamePresenter {

    /**
     * Cast to NewGameViewCallback for dealing, card animations and turn prompts; being final, it
     * stays set after release().
     */
    public final Fragment viewFragment;

    /**
     * release() sets this to null, and posted runnables and callbacks check it so that they stop
     * after teardown.
     */
    public Context context;
    /**
     * Cast to GameFragmentCallback for dialogs, highlights and deal rows; release() sets it to
     * null, so most uses check it first.
     */
    public Fragment gameFragment;

    /**
     * Set by clearDealStats from gameData.calculateScores() and shown by showScoreBoard in the
     * call-break dialog.
     */
    public String scoreSummary;
    /**
     * Created on first use by getCancelListener, and the same instance is passed to the scoreboard
     * after every deal.
     */
    public DialogCancelListener cancelListener;

    /**
     * All delayed game steps are posted here; release() drops its queue and sets it to null, which
     * is why posts test it for null and stop the game loop once it is gone.
     */
    public Handler handler;
    public final GameData gameData;

    /**
     * Seeded from gameFragment.isRoundOver() in the constructor and changed by setConnected. In
     * AI-player matches, false holds a bot's turn in moveToNextPlayer; in online multiplayer,
     * false blocks autoPlayCurrentPlayer and the bottom seat's manual play.
     */
    public boolean connected;

    /**
     * Set when a deal ends without ending the match; the scoreboard's cancel listener clears it
     * before calling makeBid, so each deal end starts bidding once.
     */
    public boolean dealEnded;
    /**
     * Used only when the match type is MATCH_TUTORIAL, and it must be set before tutorial bidding,
     * because makeBid shows its bid and play intros.
     */
    public GameTutorial tutorial;
    public GameTutorial.DismissStatus tutorialDismissStatus = null;
    /**
     * Stays false until the tutorial's bid intro is dismissed; after that, makeBid takes its
     * tutorial bidding branch instead of showing the intro again.
     */
    public boolean tutorialBidPending = false;

    /**
     * Counts the seconds spent in the current turn, not the seconds remaining. The Timer adds one
     * each second, setTimer derives it from the milliseconds left in a 30-second turn, and local
     * turn changes reset it to 0. Past 30 the bottom seat is auto-bid or auto-played.
     */
    public int turnSecondsLeft;
    /**
     * Set to true when the Timer is created; only setTimer clears it, so a multiplayer turn counts
     * nothing until the first setTimer call.
     */
    public boolean timerPaused;
    public boolean dealStarted = false;
    public boolean scoreBoardShown = false;
    public boolean roundPaused = false;
    public int bidIndex;
    public boolean bidOpen = false;
    public boolean trumpAllowed = false;
    public boolean hintShown = false;
    public boolean listenerAttached = false;
    /**
     * Created only for multiplayer matches in onGameStart and cancelled in release();
     * isTurnTimerEnabled tests whether it is present.
     */
    public Timer turnTimer;
    public TimerTask turnTimerTask;
    /**
     * Moved forward by getTutorialCard as the last scripted card of each tutorial trick is served.
     */
    public int trumpCardIndex = 0;
    public boolean isSpadeGame = false;

    /**
     * While false, makeBid in a local match asks the view to deal and returns;
     * GameCardDistribution sets it once the deal finishes. makeBid clears it again when all bids
     * are done, so the next deal is dealt before its bidding.
     */
    public boolean awaitingBid;
    /**
     * Set when a card starts to move and cleared by onMoveCurrentPlayer; in multiplayer,
     * canCurrentPlayerPlay refuses the bottom seat a second card within one turn.
     */
    public boolean cardPlayedThisTurn;
    /**
     * Set when an AI-player match has no connection on a bot's turn; setConnected, or the
     * 60-second retry, then resumes moveToNextPlayer.
     */
    public boolean waitingForConnection;
    /**
     * Read here only by the turn Timer, where true stops the last-seconds MiscTask.
     */
    public boolean statsRecorded = false;
    /**
     * Cached team totals: getTeamScore builds them when null or forced, and showScoreBoard and
     * logGameLeft replace them.
     */
    public SpadeTeamScore teamScore = null;

    /**
     * Card that won the last trick, kept by resolveHand until finishHand hides it and clears it.
     */
    public Card lastWinningCard;
    /**
     * Set by matchCompleted2 and cleared by onGameStart; while true, isMaxDealsPlayed returns true
     * whatever the round count.
     */
    public boolean matchOver;
    /**
     * True from the moment a card starts moving until its animation ends; canPlay2 refuses plays
     * while it is set, so a second touch or bot step cannot start another card.
     */
    public boolean cardAnimating;

    /**
     * Both callback arguments are cast to Fragment, so they must be Fragment subclasses or a
     * ClassCastException is thrown. The no-argument Handler binds to the calling thread's Looper,
     * so the presenter must be built on a Looper thread such as the main thread.
     */
    public GamePresenter(Context context, GameData gameData, GameFragmentCallback gameFragment, NewGameViewCallback viewFragment) {
        this.context = context;
        this.gameData = gameData;
        this.gameFragment = (Fragment) gameFragment;
        this.viewFragment = (Fragment) viewFragment;

        connected = gameFragment.isRoundOver();
        handler = new Handler();
    }

    // Turn order: bottom -> right -> top -> left -> bottom
    public static Player.PlayerPosition nextPosition(Player.PlayerPosition position) {
        // A null seat gives null, which updateCurrentPlayer and setCurrentBidPlayer ignore, so the
        // turn and bid seats stay unchanged.
        if (position == null) {
            return null;
        }
        switch (position) {
            case PLAYER_BOTTOM:
                return Player.PlayerPosition.PLAYER_RIGHT;
            case PLAYER_LEFT:
                return Player.PlayerPosition.PLAYER_BOTTOM;
            case PLAYER_TOP:
                return Player.PlayerPosition.PLAYER_LEFT;
            case PLAYER_RIGHT:
                return Player.PlayerPosition.PLAYER_TOP;
            default:
                return null;
        }
    }

    /**
     * Returns the four seats in the order bottom, left, top, right. Offline and tutorial matches
     * fill left, top and right with bots; for other match types those three entries are null, so
     * the list still has four slots and callers must allow for null seats.
     */
    public static ArrayList<Player> createPlayers(GameData.MatchType matchType) {
        ArrayList<Player> players = new ArrayList<>();
        Player me = new Player(Player.PlayerPosition.PLAYER_BOTTOM, "Me");
        me.setAvatar(Storage.getUserAvatar());

        // Pick three different bot names at random
        String[] botNames = new String[3];
        // Copying the names into an ArrayList makes removal possible, and removing each pick
        // before the next draw keeps the three bot names distinct. Constants.playerNames needs at
        // least three names, or nextInt receives 0 and throws IllegalArgumentException.
        ArrayList<String> names = new ArrayList<>(Arrays.asList(Constants.playerNames));
        int index = new Random().nextInt(names.size());
        botNames[0] = names.get(index);
        names.remove(index);
        int index1 = new Random().nextInt(names.size());
        botNames[1] = names.get(index1);
        names.remove(index1);
        int index2 = new Random().nextInt(names.size());
        botNames[2] = names.get(index2);
        names.remove(index2);

        Player left;
        Player top;
        Player right;
        // Only local matches with bots get names and avatars here.
        if (matchType == GameData.MatchType.MATCH_OFFLINE || matchType == GameData.MatchType.MATCH_TUTORIAL) {
            left = new Player(Player.PlayerPosition.PLAYER_LEFT, botNames[0]);
            // The avatar key is the bot name with spaces turned into underscores, the form
            // DrawableResources.isPlayerName knows as a bundled avatar. For example, "A B" gives "A_B".
            left.setAvatar(botNames[0].replaceAll(" ", "_"));
            top = new Player(Player.PlayerPosition.PLAYER_TOP, botNames[1]);
            top.setAvatar(botNames[1].replaceAll(" ", "_"));
            right = new Player(Player.PlayerPosition.PLAYER_RIGHT, botNames[2]);
            right.setAvatar(botNames[2].replaceAll(" ", "_"));
        } else {
            left = null;
            top = null;
            right = null;
        }
        // Adding in a fixed order keeps index 0 as the bottom seat.
        players.add(me);
        players.add(left);
        players.add(top);
        players.add(right);
        return players;
    }

    /**
     * The seats for resuming the saved offline game: the same four as createPlayers. The game
     * itself (hands, bids, scores) the fragment restores from Storage's saved game data.
     */
    public static ArrayList<Player> restoreGameData(GameData.MatchType matchType) {
        return createPlayers(matchType);
    }

    /**
     * Spades allows 0 to 13 tricks and call break allows 1 to 8. For example, 0 passes only in
     * spades, 9 passes only in spades, and 14 fails both.
     */
    public static boolean isValidBid(int bid, boolean spadeGame) {
        if (spadeGame) {
            return bid >= 0 && bid <= 13;
        }
        return bid >= 1 && bid <= 8;
    }

    /**
     * Records the trick winner, who also takes the next turn. The local hand count is raised only
     * outside multiplayer. 500 ms later, so the full trick stays on the table until then, either
     * finishHand runs or, given a callback, the winner's turn animation starts and the callback
     * finishes the hand. The handler is recreated if release() has cleared it.
     */
    public static void resolveHand(final GamePresenter presenter, final GameView.AnimationCallback callback) {
        PlayerCard winnerCard = presenter.getWinnerPlayerCard();
        GameData gameData = presenter.gameData;
        // With no winning card, nothing changes: no winner is recorded, no trick is counted and no
        // step is posted, so the trick stays on the table.
        if (winnerCard == null) {
            Utilities.logD("GF_move__CALLBACKS", "makeHand - winnerPlayerCard is null");
            return;
        }
        gameData.setLastHandWinnerPlayer(winnerCard.getPlayerValue());
        final Player.PlayerPosition winner = gameData.getLastHandWinnerPlayer();
        Utilities.logD("GF_move__CALLBACKS", "winner:" + winner);
        // In multiplayer the trick counts come from updateHandsMade instead.
        if (!presenter.isMultiplayer()) {
            gameData.increaseHands(winner);
        }
        presenter.updateCurrentPlayer(winner, " makeHand ");
        presenter.lastWinningCard = winnerCard.getCard();
        ((NewGameViewCallback) presenter.viewFragment).onPlayerPassed(winner);
        if (presenter.handler == null) {
            presenter.handler = new Handler();
        }
        presenter.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // WinnerTurnRunnable runs directly inside this posted step, so the winner's
                    // turn animation starts after the same 500 ms delay.
                    new WinnerTurnRunnable(presenter, winner, callback).run();
                    return;
                }
                presenter.finishHand();
            }
        }, 500L);
    }

    /**
     * Starts a match. It marks the match started, clears matchOver, deals through initCards and
     * publishes the seats. Local matches then start bidding (the tutorial excepted) and report the
     * coming deal number; multiplayer matches get the one-second turn Timer instead.
     */
    public final void onGameStart() {
        Utilities.log("GamePS", "onGameStart of gamePresenter" + ".java");

        // Returns before any change once release() has run.
        if (context == null)
            return;
        gameData.setMatchStarted(true);

        matchOver = false;

        initCards("onGameStart");

        publishPlayers(context);

        // The tutorial does not start bidding here. onBidPlaced receives the 1-based number of the
        // coming deal, for example 1 when no rounds have been played.
        if (!isMultiplayer()) {
            if (!isTutorial())
                makeBid();
            ((NewGameViewCallback) viewFragment).onBidPlaced(gameData.getRoundsPlayed() + 1);
        } else if (turnTimer == null && turnTimerTask == null) {
            // The Timer starts paused and counts nothing until setTimer gives it the remaining
            // time.
            timerPaused = true;
            turnTimer = new Timer();
            // Runs on the Timer thread once per second and counts elapsed turn seconds. The count
            // stays frozen while timerPaused is set, until setTimer clears it. Every UI change is
            // posted through the handler.
            turnTimerTask = new TimerTask() {

                @Override
                public void run() {
                    // Runs on the Timer thread, so it checks for teardown before touching any
                    // state.
                    if (context == null || timerPaused) {
                        return;
                    }
                    turnSecondsLeft++;
                    if (gameData == null) {
                        return;
                    }
                    // Progress is the elapsed share of a 30-second turn, truncated to an int: 15 s
                    // gives 50, 7 s gives 23 (from 23.33), and 30 s or more gives 100.
                    int progress = turnSecondsLeft >= 30 ? 100 : (int) (turnSecondsLeft * 1.0 / 30.0 * 100.0);
                    Utilities.logD("GF_timer_", "Player : TimeTake : Progress = " + gameData.getPlayerWithCurrentTurn()
                            + " : " + turnSecondsLeft + " : " + progress);
                    if (handler != null) {
                        handler.post(new TurnProgressRunnable(GamePresenter.this, gameData.getPlayerWithCurrentTurn(),
                                progress, turnSecondsLeft));
                    }
                    // The progress bar is updated for every seat, but the expiry actions below
                    // apply only to the bottom seat.
                    if (!isCurrentPlayerTurn()) {
                        return;
                    }
                    // After 30 seconds the bottom seat acts by itself: a pending bid becomes a bid
                    // of 1, and otherwise a card is auto-played. The auto-play is posted to the
                    // handler, which checks canPlay2 again because the state may change between
                    // posting and running.
                    if (isTurnTimerEnabled() && turnSecondsLeft > 30) {
                        if (hasBids()) {
                            if (handler != null) {
                                handler.post(new BidDialogDismissRunnable(GamePresenter.this));
                            }
                            Utilities.logD("GF_move_", "(move) dismissBidPopup2");
                            // placeBid runs directly on the Timer thread here, while the bid
                            // dialog is dismissed through the handler.
                            placeBid(1, null, gameData.getPlayerWithCurrentTurn());
                        } else if (canPlay2()) {
                            if (handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (canPlay2()) {
                                            autoPlayCurrentPlayer();
                                        }
                                    }
                                });
                            }
                        }
                    } else if (isTurnTimerEnabled() && canPlay2()) {
                        // Before expiry, a bottom seat already flagged for auto-play plays on the
                        // next tick instead of waiting out the 30 seconds.
                        Player playerAt = getPlayerAt(gameData.getPlayerWithCurrentTurn());
                        if (playerAt != null && playerAt.isAutoPlay() && handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (canPlay2()) {
                                        autoPlayCurrentPlayer();
                                    }
                                }
                            });
                        }
                    }
                    // In the last seven seconds of a turn (from the 24th second on, since 30 - 24
                    // = 6), a new MiscTask(14) thread starts on each tick while play is open, the
                    // connection is not awaited and sound is on.
                    if (isMultiplayer() && 30 - turnSecondsLeft < 7 && canPlay2() && !waitingForConnection
                            && !statsRecorded && context != null
                            && UserPreferences.getInstance(context).isSoundOn()) {
                        new Thread(new MiscTask(14)).start();
                    }
                }
            };
            int timerInterval = 1;
            // Fixed-rate scheduling: the first run is immediate and later runs come every 1000 ms.
            turnTimer.scheduleAtFixedRate(turnTimerTask, 0, timerInterval * 1000);

        } else
            Utilities.logD("GF_move_", "timer not null");
    }

    /**
     * Copies each seat's position, name, uid, avatar and country into a PlayerCardInfo, puts the
     * coin count in timestamp and the badge in score, and passes the list to updateRoundHistory.
     * It does nothing after release() or with no context.
     */
    public final void publishPlayers(Context mContext) {
        if (mContext == null || gameFragment == null)
            return;
        ArrayList<PlayerCardInfo> players = new ArrayList<>();
        List<Player> playerList = gameData.getPlayers();

        // With a null player list, an empty list is still sent.
        if (playerList != null)
            for (Player player : playerList) {
                PlayerCardInfo playerCardInfo = new PlayerCardInfo(player.getPlayerPosition(),
                        player.getName(), player.getuId());
                playerCardInfo.avatar = player.getAvatar();
                playerCardInfo.country = player.getCountry();
                playerCardInfo.timestamp = player.getNoOfCoins();
                playerCardInfo.score = player.getBadge();
                players.add(playerCardInfo);
            }

        ((GameFragmentCallback) gameFragment)
                .updateRoundHistory(players);
    }

    /**
     * Uses the first player at the seat; returns false when no such player exists or the list is
     * null.
     */
    public final boolean isAutoPlay(Player.PlayerPosition playerPosition) {

        List<Player> players = gameData.getPlayers();

        if (players != null) {
            for (Player player : players) {
                if (player.getPlayerPosition() == playerPosition) {
                    return player.isAutoPlay();
                }
            }
        }
        return false;
    }

    /**
     * The turn timer exists only in multiplayer matches, from onGameStart until release().
     */
    public final boolean isTurnTimerEnabled() {
        return turnTimer != null;
    }

    /**
     * The Timer takes a true result to mean that the expired turn was a bidding turn rather than a
     * playing turn.
     */
    public final boolean hasBids() {
        return gameData.getBidNumber() >= 1;
    }

    public final boolean isMultiplayer() {

        // The check itself is done by GameHelper from the match type.
        return GameHelper.isMultiPlayerMatch(gameData.getMatchType());
    }

    public final boolean isTutorial() {
        return gameData.getMatchType() == GameData.MatchType.MATCH_TUTORIAL;
    }

    public final boolean isAiPlayersMatch() {
        return gameData.getMatchType() == GameData.MatchType.MATCH_AI_PLAYERS;
    }


    /**
     * For call break, matchCompleted2 sets both conditions, so the result stays true after the
     * match ends.
     */
    public final boolean isMaxDealsPlayed() {
        Utilities.logD("GF_move_", "(move) isMaxDealsPlayed - Rounds played = " + gameData.getRoundsPlayed()
                + ", matchOver = "+matchOver);
        return matchOver || gameData.getRoundsPlayed() >= GameData.MAX_DEALS_IN_GAME;
    }

    public final boolean allHandsPlayed() {
        // A deal has 13 tricks, one per card in each hand.
        boolean allHandsPlayed = gameData.getTotalHandsMadeInThisDeal() >= 13;

        return allHandsPlayed;
    }

    /**
     * Spades end-of-game test on team totals; calculateScore rebuilds the totals from the current
     * player scores instead of using the cached ones.
     */
    public final boolean isGameOver(boolean calculateScore) {
        SpadeTeamScore teamScore = getTeamScore(calculateScore);
        int team1Score = teamScore.teamTotal;
        int team2Score = teamScore.opponentTotal;
        // A tie never ends the game, even past a limit: 120 against 120 returns false.
        if (team1Score == team2Score) {
            return false;
        }
        // For example, 100 against 40 ends the game, as does -260 against 30 below.
        if (team1Score >= 100 || team2Score >= 100) {
            return true;
        }
        // either team at -250 or below
        if (team1Score <= -250 || team2Score <= -250) {
            return true;
        }
        return false;
    }

    /**
     * Bidding loop: each call serves the seat whose bid is due, and every completion path (the
     * bottom seat's dialog, autoBidCurrent, or placeBid in AI-player matches) calls makeBid again.
     * Once allBidsDone holds, play starts. In a local match the first call only asks the view to
     * deal.
     */
    public final void makeBid() {
        // GameCardDistribution receives this presenter, and once the deal animation ends it sets
        // awaitingBid and calls back in.
        if (!isMultiplayer() && !awaitingBid) {
            // The view deals the cards, then DistributionFinishListener sets awaitingBid and calls
            // back in.
            ((NewGameViewCallback) viewFragment).onCardsDealt(new GameCardDistribution(this));
            return;
        }
        // Each local bid restarts the turn counter at 0.
        if (!isMultiplayer())
            turnSecondsLeft = 0;

        // The bidder also becomes the current-turn seat, so the highlight, the Timer and auto-bids
        // follow the bidder.
        updateCurrentPlayer(gameData.getPlayerWithCurrentBid(), " makeBid ");

        // Ends the bidding: clearing awaitingBid makes the next deal deal its cards first, and the
        // bid counter is reset before the players' bids are stored.
        if (gameData.allBidsDone()) {

            awaitingBid = false;
            gameData.resetBid();
            gameData.updatePlayerBids();

            // Outside the tutorial, play starts at once; in the tutorial, it starts after the play
            // intro.
            if (!isTutorial()) {
                startPlay();
                return;
            }
            tutorial.showPlayIntro(new GameTutorial.TutCallBack() {
                @Override
                public void onDone() {
                    startPlay();
                }
            });
            return;
        }
        // Delay before a bot bids: 500 ms offline and in the tutorial, 1500 ms in other matches,
        // and the AI think time in AI-player matches.
        long minDelay = 500;
        if (!isTutorial()) {
            // The bottom seat bids through the dialog, and the loop continues from its callback.
            if (gameData.getPlayerWithCurrentBid() == Player.PlayerPosition.PLAYER_BOTTOM) {
                makeBidCurrentUser(new MakeABidDialog.OnBidSuccessListener() {
                    @Override
                    public void onBidSuccess(int bid, Player.PlayerPosition
                            playerPosition) {
                        // In AI-player matches placeBid already calls makeBid before this callback
                        // runs, so calling it again here would advance the loop twice.
                        if (!isAiPlayersMatch()) {
                            makeBid();
                        }
                    }
                });
                return;
            }
            if (gameData.getMatchType() != GameData.MatchType.MATCH_OFFLINE
                    && gameData.getMatchType() != GameData.MatchType.MATCH_TUTORIAL) {
                minDelay = 1500;
            }
            if (isAiPlayersMatch()) {
                minDelay = Utilities.getThinkTimeAiPlayers();
            }
            // With the handler gone after release(), bot bidding stops here.
            if (handler != null) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        autoBidCurrent();
                    }
                }, minDelay);
                return;
            }
        } else if (!tutorialBidPending) {

            // First tutorial pass: after the bid intro, bid counting restarts and the loop
            // re-enters with tutorialBidPending set. With no tutorial object, bidding waits.
            if (tutorial != null) {
                tutorial.showBidIntro(new GameTutorial.TutCallBack() {
                    @Override
                    public void onDone() {
                        tutorialBidPending = true;
                        Utilities.logD("GF_move_", "(move) dismissBidPopup");
                        gameData.startBid();
                        makeBid();
                    }
                });
                return;
            }
        } else {
            // Tutorial bidding: the bottom seat uses the dialog and the loop continues 500 ms
            // after its bid; bots bid after minDelay.
            if (gameData.getPlayerWithCurrentBid() == Player.PlayerPosition.PLAYER_BOTTOM) {
                makeBidCurrentUser(new MakeABidDialog.OnBidSuccessListener() {
                    @Override
                    public void onBidSuccess(int bid, Player.PlayerPosition
                            playerPosition) {
                        // The posted step is skipped after release().
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    makeBid();
                                }

                            }, 500);
                        }
                    }
                });
                return;
            }
            // A tutorial match has the type MATCH_TUTORIAL, so the delay stays at 500 ms here.
            if (gameData.getMatchType() != GameData.MatchType.MATCH_OFFLINE
                    && gameData.getMatchType() != GameData.MatchType.MATCH_TUTORIAL) {
                minDelay = 1500;
            }
            if (handler != null) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        autoBidCurrent();
                    }
                }, minDelay);
            }
        }
    }

    /**
     * Opens the bid dialog for the bottom seat. It makes that seat current, shows its cards, plays
     * the bid sound and suggests a bid from BotDecisionMaker. On confirm it clears the shown-cards
     * flag and calls placeBid, which then calls the given callback.
     */
    public final void makeBidCurrentUser(final MakeABidDialog.OnBidSuccessListener callback) {
        if (context == null) {
            return;
        }
        // Only the bottom seat bids through the dialog.
        final Player.PlayerPosition position = Player.PlayerPosition.PLAYER_BOTTOM;

        updateCurrentPlayer(position, "makeBidCurrentUser");
        showBottomCards();

        if (gameFragment == null || context == null) {
            return;
        }
        // The bid sound plays only when the user's sound preference is on.
        if (UserPreferences.getInstance(context).isSoundOn())
            SoundHandler.playSound(SoundHandler.bidSound);

        // The suggested value comes from the same estimators that decideBidForPlayer uses for a
        // bot in this seat.
        int bid = isSpadeGame ? BotDecisionMaker.estimateBid(gameData.getCardsList(position))
                : BotDecisionMaker.estimateBidForPosition(position,
                gameData.getCardsList(position));

        ((GameFragmentCallback) gameFragment).showBidDialog(bid,
                new MakeABidDialog.OnBidSuccessListener() {
                    @Override
                    public void onBidSuccess(int bidValue, Player.PlayerPosition playerPosition) {
                        // As BidPlacedListener does: the next deal offers the blind bid again.
                        gameData.setBottomPlayerCardShowed(false);
                        // placeBid records the bid, moves the bid seat on and then calls the given
                        // callback.
                        placeBid(bidValue, callback, playerPosition);
                    }
                }, position);
    }

    /**
     * Ends the match: it sets matchOver, refreshes the highlights and stops play, so canPlay2
     * refuses any further card.
     */
    public final void matchCompleted2() {
        Utilities.logD("GF_move__CALLBACKS", "matchCompleted(move)");
        Utilities.logD("GF_move_", "winner - matchCompleted");
        matchOver = true;
        notifyPlayersRefresh();
        // For call break, the round count is also set to the maximum so that isMaxDealsPlayed
        // stays true.
        if (!isSpadeGame)
            gameData.setRoundsPlayed(GameData.MAX_DEALS_IN_GAME);
        // Clearing the play flag makes canPlay2 and canCurrentPlayerPlay return false.
        setPlayStarted(false);
    }

    /**
     * Bottom-seat play path: on the bottom seat's turn the touched card becomes the active card
     * and is played only if getPlayableCards allows it. An illegal touch moves nothing but leaves
     * that card as the active card.
     */
    public final void animateCard(Card card) {

        Utilities.logD("GF_move__CALLBACKS", "moveCard animateCard");
        // Touches outside the bottom seat's turn are ignored.
        if (isCurrentPlayerTurn()) {
            // setActiveCard2 fails only when it ends up with no card.
            if (!setActiveCard2(card))
                return;
            final Card activeCard = gameData.getActiveCard();

            ArrayList<Card> canPlayCards = getPlayableCards();
            Utilities.logD("GF_move__CALLBACKS", "CardUtils.isCardInList(canPlayCards, mActiveCard) "
                    + CardUtils.containsCard
                    (canPlayCards,
                            activeCard));
            // This check also covers leading, where checkAndPlayNext does not check the card.
            if (CardUtils.containsCard(canPlayCards, activeCard)) {
                checkAndPlayNext(card);
            }
        }
    }

    /**
     * Legal cards for the bottom hand. Without a table card, spades may be led only once broken or
     * when nothing else is held. Following, the led suit is required. Call break adds two rules:
     * beat the highest card of the led suit when possible, unless a spade has already been played;
     * and with no card of the led suit, play a spade that beats the table's highest spade.
     */
    public final ArrayList<Card> getPlayableCards() {
        final Table table = gameData.getTable();
        final BaseCard.CardSuit ledSuit = table.getCurrentLedSuit();

        final List<Card> bottomCards = gameData.getCardsListPlayerBottom();
        ArrayList<Card> initialCardsToPlay = new ArrayList<>();
        initialCardsToPlay.addAll(bottomCards);
        List<Card> tableCards = table.getCardsList();
        // Leading: spades filters out Constants.defaultSuit, the suit chooseBotCard treats as
        // trump, until the team has broken spades.
        if (tableCards.size() == 0) {
            // Table is empty
            if (isSpadeGame && !gameData.isSpadeBreakForTeam()) {
                // Cards of the filtered suit are removed; null entries are skipped.
                BaseCard.CardSuit suit2Filter = Constants.defaultSuit;

                ArrayList<Card> filteredCards = new ArrayList<Card>();
                for (Card card : initialCardsToPlay) {
                    if (card != null && card.getBaseCard().getSuitValue() != suit2Filter)
                        filteredCards.add(card);
                }
                // A hand holding only that suit may lead it anyway, so the result is never empty
                // while the hand has cards.
                return filteredCards.isEmpty() ? initialCardsToPlay : filteredCards;
            }

            return initialCardsToPlay;
        } else {
            final ArrayList<Card> canPlayCards =
                    CardUtils.filterCardsBySuit(initialCardsToPlay, ledSuit);
            // With at least one card of the led suit, only led-suit cards qualify.
            if (canPlayCards.size() > 0) {
                //>=1 led suit cards
                if (isSpadeGame) {
                    return canPlayCards;
                }

                // Call break must go over the current top card of the led suit.
                Card currentHighestCard = CardUtils.getHighestCardOfSuit(tableCards, ledSuit);
                // When no highest card of the led suit is found, the first card on the table
                // serves as the mark to beat.
                if (currentHighestCard == null && tableCards.size() > 0) {
                    currentHighestCard = tableCards.get(0);
                }
                // These are the held led-suit cards that getHigherCardsOfSuit returns as above the
                // mark.
                ArrayList<Card> higherCards = CardUtils.getHigherCardsOfSuit(canPlayCards,
                        currentHighestCard);
                // Index 0 is skipped because it is the led card. For example, hearts led with 9♥
                // then 4♠ on the table: the spade at index 1 frees the player to play any heart.
                if (ledSuit != BaseCard.CardSuit.SPADES) {
                    for (int i = 1; i < tableCards.size(); i++) {
                        Card temp = tableCards.get(i);
                        if (temp.getBaseCard().getSuitValue() == (BaseCard.CardSuit.SPADES)) {
                            Objects.toString(ledSuit);
                            // Already trumped: any card of the led suit may be played
                            return canPlayCards;
                        }
                    }
                }
                // When no held card can beat the table, any led-suit card is allowed.
                return higherCards.size() == 0 ? canPlayCards : higherCards;
            } else {
                //0 led suit cards
                if (isSpadeGame) {
                    return initialCardsToPlay;
                }
                //Get all spades
                ArrayList<Card> canPlaySpadeSuit = CardUtils.filterCardsBySuit
                        (initialCardsToPlay,
                                BaseCard.CardSuit.SPADES);
                // Call break forces a spade when the hand has one.
                if (canPlaySpadeSuit.size() > 0) {
                    Card currentHighestSpade = CardUtils.getHighestCardOfSuit(tableCards,
                            BaseCard
                                    .CardSuit.SPADES);
                    // No spade on the table yet: any held spade trumps, so all of them are
                    // allowed.
                    if (currentHighestSpade == null) {
                        return canPlaySpadeSuit;
                    }
                    ArrayList<Card> higherSpades = CardUtils
                            .getHigherCardsOfSuit(canPlaySpadeSuit,
                                    currentHighestSpade);
                    // A spade already on the table must be beaten if possible; if not, the whole
                    // hand is allowed, including lower spades and other suits.
                    return higherSpades.size() > 0 ? higherSpades : initialCardsToPlay;
                }
                // With neither the led suit nor spades, any card may be played.
                return initialCardsToPlay;
            }
        }
    }

    /**
     * Builds an open deal row for one seat from its current bid and tricks won, numbered by
     * getRoundNumber, and passes it to addDeal. An unknown seat changes nothing.
     */
    public final void updateDealForPlayer(Player.PlayerPosition playerValue) {

        Utilities.logD("GF_move_", "(move) updateDealForPlayer - " + playerValue);

        List<Player> players = gameData.getPlayers();

        Deal deal;

        for (Player player : players) {
            if (player.getPlayerPosition() == playerValue) {

                // In a spades deal the blind flag is set only on the bottom seat's row, and only
                // when a blind bid was made.
                if (isSpadeGame) {
                    deal = new Deal(player.getCurrentBid(),
                            isSpadeGame,
                            gameData.isBlindBid() && player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM);
                } else {
                    deal = new Deal(player.getCurrentBid());
                }
                deal.setHandsWon(player.getCurrentHandsMade());
                // The row stays open until updateAllPlayersDeals(true) closes the deal.
                deal.setDealCompleted(false);
                deal.setDealNumber(getRoundNumber());
                Utilities.logD("GF_move_"
                        , "(move) updateDealForPlayer - " + "player" + "" + "" + "" + ".getCurrentHandsMade()" + player
                        .getCurrentHandsMade());
                addDeal(player.getPlayerPosition(), deal);
                return;
            }
        }
    }

    /**
     * Adds or updates a seat's deal row. A row with the same deal number is updated in place
     * (tricks won, bid made, completed); otherwise a new row goes to gameData. In both cases
     * dealCards is posted to the fragment.
     */
    public final void addDeal(final Player.PlayerPosition playerValue, final Deal deal) {
        Utilities.logD("GF_move_", "addDeal playerValue " + playerValue + " deal getHandsWon" + deal
                .getHandsWon());

        // This flag records whether a row with this deal number was found, which decides between
        // updating and appending.
        boolean dealAlreadyAdded = false;
        if (gameData != null && gameData.getPlayers() != null) {
            for (Player player : gameData.getPlayers()) {
                if (player.getPlayerPosition() != playerValue) {
                    continue;
                }

                List<Deal> deals = player.getDeals();
                // There is no break in this loop, so every row of that seat with the same number
                // takes the new values.
                if (deals != null && deals.size() > 0) {
                    for (Deal deal1 : deals) {
                        if (deal1.getDealNumber() == deal.getDealNumber()) {
                            deal1.setHandsWon(deal.getHandsWon());
                            deal1.setBidMade(deal.getBidMade());
                            deal1.setDealCompleted(deal.isDealCompleted());
                            dealAlreadyAdded = true;
                        }
                    }
                }

                Utilities.logD("GF_move_", "addDeal dealAlreadyAdded " + dealAlreadyAdded + " deal " +
                        "getHandsWon" + deal.getHandsWon());

                // Only the first player at the seat is handled; the outer loop stops here either
                // way.
                if (dealAlreadyAdded) {
                    break;
                }
                gameData.addDeal(playerValue, deal);
                break;
            }
        }

        // The fragment update is posted, so it runs after the current work, and it is dropped
        // after release().
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (gameFragment != null) {
                        ((GameFragmentCallback) gameFragment).dealCards(playerValue, deal);
                    }
                }
            });
        }
    }

    /**
     * Returns the first player at the seat, or null when none matches or the list is null.
     */
    public final Player getPlayerAt(Player.PlayerPosition position) {
        List<Player> playerList = gameData.getPlayers();
        if (playerList != null)
            for (Player player : playerList) {
                if (player.getPlayerPosition() == position) {
                    return player;
                }
            }
        return null;
    }

    /**
     * Resumes a turn that moveToNextPlayer held for lack of connection, at most once. Clearing
     * waitingForConnection first also turns the pending 60-second retry into a no-op. It resumes
     * even when isConnected is false, in which case moveToNextPlayer may hold the turn again.
     */
    public final void setConnected(boolean isConnected) {

        this.connected = isConnected;
        if (waitingForConnection) {
            waitingForConnection = false;
            moveToNextPlayer();
        }
    }

    /**
     * Maps a player sequence to its player; null for a null sequence, a null list or no match.
     */
    public final Player getPlayerBySeq(Player.PlayerSequence playerSequence) {
        List<Player> players = gameData.getPlayers();
        if (players != null && playerSequence != null)
            for (Player aPlayer : players) {
                if (aPlayer.getPlayerSeq() == playerSequence) {
                    return aPlayer;
                }
            }
        return null;
    }

    /**
     * Same lookup as getPlayerBySeq but returns the seat; the player list is not checked for null
     * here.
     */
    public final Player.PlayerPosition getPositionBySeq(Player.PlayerSequence playerSequence) {
        for (Player aPlayer : gameData.getPlayers()) {
            if (aPlayer.getPlayerSeq() == playerSequence) {
                return aPlayer.getPlayerPosition();
            }
        }
        return null;
    }

    /**
     * Starts a deal from a list of played rounds. It closes the previous deal's rows and stats,
     * deals again, and rebuilds each player's score from the rounds.
     */
    public final void startNewDeal(ArrayList<Round> rounds, boolean orientationChanged) {
        // Closing the rows first numbers them with the deal that just ended.
        clearDealStats();
        Utilities.logD("GF_move__CALLBACKS", "clearDealStats refresh");
        initCards(" startNewDeal ");
        List<Card> currPlayerCards = getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM);
        Utilities.logD("GF_move_", "(move) updateRound : Round - currPlayerCards size - " +
                currPlayerCards.size());

        // Rebuilding replaces the local totals, so the scores follow the given rounds list rather
        // than local counting.
        restoreRoundScores(rounds);

        // After a rotation the screen restores itself, so the new-round call and delayed reveals
        // are skipped; highlights are still refreshed at the end.
        if (!orientationChanged) {
            if (gameFragment != null) {
                ((GameFragmentCallback) gameFragment).startNewRound();
            }
            // The bottom cards are shown at 500 ms and the highlights refreshed again at 1500 ms.
            final int delay = 500;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showBottomCards();
                }
            }, delay);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyPlayersRefresh();
                }
            }, delay + 1000);
        }
        // This refresh runs at once in both cases.
        notifyPlayersRefresh();
    }

    /**
     * Applies each stored bid by sequence without showing the bid badge (the false flag),
     * refreshing each seat's deal row.
     */
    public final void restoreBids(ArrayList<PlayerSeqBid> bids) {
        notifyPlayersRefresh();
        for (PlayerSeqBid bid : bids) {
            // A sequence that matches no seat gives a null position, which onSetBid ignores.
            onSetBid(getPositionBySeq(bid.getPlayerSequence()), bid.getBid(), false);
        }
    }

    /**
     * Clears the table, sets roundsPlayed to the number of rounds, and resets each player's score
     * to the sum of its values in those rounds. For example, rounds worth 3.1 and 2.0 for a seat
     * give a score built from 3.1 then 2.0, with roundsPlayed 2.
     */
    public final void restoreRoundScores(ArrayList<Round> rounds) {

        final GameData gameData = this.gameData;
        if (gameData != null)
            gameData.clearTable();
        // Runs even when gameData is null, so the null check above protects only the table clear.
        gameData.setRoundsPlayed(rounds.size());

        List<Player> players = gameData.getPlayers();
        for (Player player : players) {
            Player.PlayerSequence sequence = player.getPlayerSeq();

            player.resetScore();
            // Rounds with no value for the seat add nothing.
            for (int i = 0; i < rounds.size(); i++) {
                Round round = rounds.get(i);
                Float val = GameHelper.getRoundValue(round, sequence);
                // GameHelper.getRoundValue returns null for a seat missing from the round.
                if (val != null) {
                    player.addScore(val);
                }
            }
        }
    }

    /**
     * Calls highlightPlayer once per seat, in player-list order, without checking whose turn it
     * is; it does nothing after release().
     */
    public final void notifyPlayersRefresh() {
        if (gameFragment == null) {
            return;
        }
        List<Player> players = gameData.getPlayers();
        for (Player player : players) {
            ((GameFragmentCallback) gameFragment).highlightPlayer(player.getPlayerPosition());
        }
    }

    /**
     * Starts the next local turn after a delay: on the bottom seat's turn the user is prompted,
     * and otherwise a bot plays through autoPlayCurrentPlayer. The tutorial uses
     * TutorialMoveRunnable instead.
     */
    public final void moveToNextPlayer() {

        if (context == null)
            return;

        // In multiplayer the remote side drives the turns, so only the animation flag is cleared
        // here.
        if (isMultiplayer()) {
            cardAnimating = false;
            Utilities.logD("GF_move_", "moveToNextPlayer : MatchMultiPlayers");
            return;
        }
        long minDelay;
        // Only bot turns in AI-player matches need a connection.
        if (isAiPlayersMatch() && !isCurrentPlayerTurn()) {
            // Without a connection the bot's turn is held, and setConnected or a retry after 60
            // seconds resumes it.
            if (!connected) {
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = "Waiting for Internet Connection...";
                toast.show();
                waitingForConnection = true;
                if (handler != null) {
                    // The retry runs only if setConnected has not resumed the turn first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (waitingForConnection) {
                                moveToNextPlayer();
                            }
                        }
                    }, 60 * 1000);
                }
                return;
            }
            // Bot turns in AI-player matches wait for the AI think time; other turns wait 500 ms.
            minDelay = Utilities.getThinkTimeAiPlayers();
        } else {
            minDelay = 500;
        }

        // The tutorial has its own step so that its scripted cards are used.
        if (handler != null && isTutorial()) {
            handler.postDelayed(new TutorialMoveRunnable(this), minDelay);
        } else if (handler != null) {
            // The turn is checked when the step runs, not when it is posted.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The bottom seat is prompted and plays by touch; any other seat is played
                    // automatically.
                    if (isCurrentPlayerTurn()) {
                        onMoveCurrentPlayer();
                        informPlayersTurn(" moveToNextPlayer ");
                    } else {
                        autoPlayCurrentPlayer();
                    }
                }
            }, minDelay);
        }
    }

    /**
     * Gives the turn to the bottom seat: it vibrates, clears cardPlayedThisTurn so a card may be
     * played, and resets the local turn counter.
     */
    public final void onMoveCurrentPlayer() {

        Utilities.logD("GF_move_", "onMoveCurrentPlayer - playerTurn : " + Player.PlayerPosition.PLAYER_BOTTOM);
        // The turn is set to the bottom seat here whatever seat held it before.
        gameData.setPlayerWithCurrentTurn(Player.PlayerPosition.PLAYER_BOTTOM);
        if (isCurrentPlayerTurn()) {
            Utilities.vibrate(context);
        }
        // Clearing this lets canCurrentPlayerPlay accept the bottom seat's next card in
        // multiplayer.
        cardPlayedThisTurn = false;
        if (!isMultiplayer())
            turnSecondsLeft = 0;
    }

    /**
     * Plays a card for the seat that holds the turn, used for bots and for the bottom seat when
     * its turn runs out. The seat is flagged as auto-play while the card starts moving, so the
     * fragment's playCard is told it was automatic; the flag is reset in a posted step that runs
     * after this call returns.
     */
    public final void autoPlayCurrentPlayer() {
        if (gameData == null) {
            return;
        }

        Utilities.logD("GF_move_", "animateCard autoPlayCardCurrentPlayer = " + ((GameFragmentCallback) gameFragment)
                .isRoundOver() +
                " : isConnected =" + connected);


        // In online multiplayer, except the Wi-Fi match type, auto-play is refused with a toast
        // when isRoundOver is false or the connection is down.
        if (isMultiplayer() && gameData.getMatchType() != GameData.MatchType.MATCH_WIFI_CYRANIX
                && (!((GameFragmentCallback) gameFragment).isRoundOver() || !connected)) {
            if (context != null) {
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = context.getString(R.string.no_internet);
                toast.show();
            }
            return;
        }

        // The seat is captured once so that the posted reset clears the same seat even after the
        // turn moves on.
        final Player.PlayerPosition turn = gameData.getPlayerWithCurrentTurn();
        setAutoPlay(turn, true);
        // Every seat, the bottom one included, gets its card from chooseBotCard.
        Card card = chooseBotCard(turn, gameData.getTable());
        if (card != null) {
            // In spades, a spade played on a non-spade lead is recorded as trumping that suit:
            // bottom and top count as partners and left and right as opponents.
            if (isSpadeGame) {
                BaseCard.CardSuit currTableSuit = gameData.getTable().getCurrentLedSuit();
                if (currTableSuit != null) {
                    if (currTableSuit != BaseCard.CardSuit.SPADES)
                        if (card.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES) {
                            if (turn == Player.PlayerPosition.PLAYER_BOTTOM ||
                                    turn == Player.PlayerPosition.PLAYER_TOP) {
                                gameData.updatePartnerTrumped(currTableSuit);
                            } else if (turn == Player.PlayerPosition.PLAYER_LEFT ||
                                    turn == Player.PlayerPosition.PLAYER_RIGHT) {
                                gameData.updateOpponentTrumped(currTableSuit);
                            }
                        }
                }
            }
            // animateCard serves only the bottom seat; a bot's card is played directly.
            if (isCurrentPlayerTurn()) {
                animateCard(card);
            } else {
                checkAndPlayNext(card);
            }
        }
        // Skipped after release(), in which case the seat keeps its auto-play flag.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setAutoPlay(turn, false);
                }
            });
        }
    }

    public final synchronized GameData getGameData() {
        return gameData;
    }

    /**
     * Applies the final results and any coin amounts to the players, shows the scoreboard with the
     * bottom seat's win flag, and logs completion analytics. An empty results map only logs.
     */
    public final void showWinners(HashMap<Player.PlayerPosition, Player.PlayerResult> winnersMap,
                     final HashMap<Player.PlayerPosition,
                             Integer> winningCash) {

        // The scoreboard and analytics need at least one result.
        if (winnersMap.size() > 0) {

            List<Player> players = gameData.getPlayers();

            for (Player player : players) {
                Player.PlayerResult playerResult = winnersMap.get(player.getPlayerPosition());
                // winningCash may be null; finishHand passes null, so coins change only when
                // amounts are given.
                if (winningCash != null && winningCash.containsKey(player.getPlayerPosition())) {
                    int coins = winningCash.get(player.getPlayerPosition());
                    player.setNoOfCoins(coins);
                }
                player.setResult(playerResult);
                Utilities.logD("GF_move_", "Round - showWinners : playerPosition = " + player
                        .getPlayerPosition() + " : result = " + playerResult);
            }

            // The bottom seat must be among the players, since its result is read below.
            final Player bottomPlayer = getPlayerAt(Player.PlayerPosition.PLAYER_BOTTOM);

            // Reported as won: 1 for the bottom team and 2 for the other team.
            int firstPlayerWon = 1;
            if (gameFragment != null) {
                ((GameFragmentCallback) gameFragment).showScoreboard(
                        winnersMap, bottomPlayer.getResult() == Player.PlayerResult.WINNER);
            }

            // Spades reports team totals, using the cached totals or, if none exist yet, totals
            // built now.
            if (isSpadeGame) {
                // A failure building the totals is logged and skips the spades analytics.
                if (teamScore == null) {
                    try {
                        teamScore = getTeamScore(false);
                    } catch (Exception e) {
                        CommonUtil.logException(e);
                    }
                }
                SpadeTeamScore score = teamScore;
                if (score != null) {
                    // A tie counts for the second team: 80 against 80 reports 2.
                    if (score.teamTotal <= score.opponentTotal) {
                        firstPlayerWon = 2;
                    }
                    int roundNumber = getRoundNumber();
                    int team1Score = teamScore.teamTotal;
                    int team2Score = teamScore.opponentTotal;
                    isMultiplayer();
                    if (AnalyticsHelper.instance != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("screen", "GameScreen");
                        bundle.putInt("rno", roundNumber);
                        bundle.putInt("won", firstPlayerWon);
                        bundle.putInt("t1score", team1Score);
                        bundle.putInt("t2score", team2Score);
                        bundle.putString("game_type", "spade_offline");
                        AnalyticsHelper.logEventInternal("game_completed", bundle);
                        Utilities.logD("AnalyticsHelper", "game_completed bundle  " + bundle);
                    }
                }
            } else {
                // Call break reports 1 for a bottom-seat win and 0 otherwise.
                if (bottomPlayer.getResult() == Player.PlayerResult.WINNER) {
                    AnalyticsHelper.logGameCompleted(getRoundNumber(), 1, isMultiplayer());
                } else {
                    AnalyticsHelper.logGameCompleted(getRoundNumber(), 0, isMultiplayer());
                }
            }
        } else {
            Utilities.logD("GF_move_", "GameWin Round - showWinners - winnersMap " + winnersMap
                    .size());
        }
    }

    /**
     * Closes a deal: it stops play, marks every seat's row completed and clears the spade
     * tracking. Local matches also compute the score text, count the round, report the next deal
     * number and log mid-match analytics.
     */
    public final void clearDealStats() {

        Utilities.logD("GF_move__CALLBACKS", "clearDealStats");
        // Stopping play first makes canPlay2 refuse cards while the deal is closed.
        setPlayStarted(false);

        // This runs before increaseRounds, so the rows carry the number of the deal that just
        // ended.
        updateAllPlayersDeals(true);

        // The trump and break tracking belongs to one deal and is reset here.
        if (isSpadeGame && gameData != null)
            gameData.clearSpadeLogic();

        // In multiplayer, scores and round counts come from restoreRoundScores instead.
        if (!isMultiplayer()) {
            // The summary is computed before the round count increases.
            scoreSummary = gameData.calculateScores();
            gameData.increaseRounds();
            ((NewGameViewCallback) viewFragment).onBidPlaced(gameData.getRoundsPlayed() + 1);

            // Logged with value 2 for round numbers 2 to 4: after the first deal roundsPlayed
            // becomes 1, so getRoundNumber gives 2.
            if (!isSpadeGame && getRoundNumber() > 0 && getRoundNumber() < 5) {
                AnalyticsHelper.logGameCompleted(getRoundNumber(), 2, isMultiplayer());
            }
        }
    }

    /**
     * Runs after a card reaches the table. In a local match a full table is settled by
     * HandResolveRunnable, and otherwise the turn passes to the next seat; the next move is
     * scheduled unless the table is full or the deal is done.
     */
    public final void checkNextTurn() {

        boolean isTableFull = gameData.isTableFull();

        // In multiplayer the turn is not advanced here; updateCurrentTurn sets it.
        if (!isMultiplayer()) {
            if (isTableFull) {
                if (handler != null) {
                    // A full trick stays visible for 100 ms offline and 800 ms in other local
                    // matches before it is settled.
                    long minDelay = gameData.getMatchType() == GameData.MatchType.MATCH_OFFLINE ? 100 : 800;

                    handler.postDelayed(new HandResolveRunnable(this), minDelay);
                }
            } else {
                // The turn passes bottom, right, top, left.
                final Player.PlayerPosition next =
                        nextPosition(gameData.getPlayerWithCurrentTurn());
                updateCurrentPlayer(next, " nextPlayerTurn ");
            }
        }
        // A full table waits for the trick to be settled, which moves play on itself.
        if (!isTableFull && !allHandsPlayed()) {
            if (!isTutorial()) {
                moveToNextPlayer();
            } else
                continueAfterDelay();
        }
    }

    /**
     * Clears a settled trick. It hides the winning card, keeps the table cards as played cards,
     * and clears the table and the active card. At the end of a local deal it closes the deal and
     * either ends the match or deals again and shows the scoreboard; otherwise it refreshes the
     * rows and moves to the next turn.
     */
    public final void finishHand() {
        Card lastWinningCard = this.lastWinningCard;
        // The card is hidden and the field cleared, so a second call does nothing with it.
        if (lastWinningCard != null) {
            lastWinningCard.setVisible(false);
            this.lastWinningCard = null;
        }
        // Spades keeps the table cards through getCardsListWithoutRemoving, and call break through
        // getCardsList, before the table is cleared.
        if (isSpadeGame) {
            gameData.addCardsPlayed(gameData.getTable().getCardsListWithoutRemoving());
        } else {
            gameData.addCardsPlayed(gameData.getTable().getCardsList());
        }
        // The active card is hidden as well so that nothing from the trick stays on screen.
        gameData.clearTable();
        Card activeCard = gameData.getActiveCard();
        if (activeCard != null) {
            activeCard.setVisible(false);
            gameData.setActiveCard(null);
        }
        // Multiplayer deals are closed by startNewDeal instead.
        if (allHandsPlayed() && !isMultiplayer()) {
            clearDealStats();
            try {
                if (gameData.getPlayers() != null) {
                    for (Player player : gameData.getPlayers()) {
                        if (player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) {
                            if (player.getScore(gameData.getRoundsPlayed()) > 9.0F) {
                                new Bundle().putString("type", "score gt 9 in 1r");
                            }
                            if (isMaxDealsPlayed() && player.getTotalScore() > 45.0F) {
                                new Bundle().putString("type", "score gt 45 in 1g");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
            // isGameOver(true) rebuilds the team totals from the scores just computed in
            // clearDealStats.
            if (isSpadeGame && isGameOver(true)) {
                matchCompleted2();
                HashMap<Player.PlayerPosition, Player.PlayerResult> winnersMap = new HashMap<>();
                SpadeTeamScore score = getTeamScore(false);
                Player.PlayerResult firstTeamResult;
                Player.PlayerResult secondTeamResult;
                // A tie cannot reach here, because isGameOver returns false on equal totals.
                if (score.teamTotal > score.opponentTotal) {
                    firstTeamResult = Player.PlayerResult.WINNER;
                    secondTeamResult = Player.PlayerResult.SECOND;
                } else {
                    firstTeamResult = Player.PlayerResult.SECOND;
                    secondTeamResult = Player.PlayerResult.WINNER;
                }
                // Partners share a result: bottom with top, and left with right.
                winnersMap.put(Player.PlayerPosition.PLAYER_BOTTOM, firstTeamResult);
                winnersMap.put(Player.PlayerPosition.PLAYER_TOP, firstTeamResult);
                winnersMap.put(Player.PlayerPosition.PLAYER_LEFT, secondTeamResult);
                winnersMap.put(Player.PlayerPosition.PLAYER_RIGHT, secondTeamResult);
                showWinners(winnersMap, null);
            } else if (!isSpadeGame && isMaxDealsPlayed()) { // a spades game ends on the team scores alone
                // Call break ends after its fixed number of deals and ranks players by total
                // score.
                matchCompleted2();
                // The sort works on a copy, so the order of gameData's players is left unchanged.
                ArrayList<Player> sortedPlayers = new ArrayList<>(gameData.getPlayers());
                Collections.sort(sortedPlayers, new Comparator<Player>() {
                    @Override
                    public int compare(Player p1, Player p2) {
                        return Float.compare(p1.getTotalScore(), p2.getTotalScore());
                    }
                });
                // Highest score is last; equal scores share a result
                for (int i = sortedPlayers.size() - 1; i >= 0; i--) {
                    sortedPlayers.get(i).getTotalScore();
                    // The highest total takes the first PlayerResult constant, and each lower
                    // total takes the constant after its neighbour's. For example, totals 40, 30,
                    // 30 and 20 get the constants at indexes 0, 1, 1 and 2, because tied players
                    // share a rank.
                    if (i == sortedPlayers.size() - 1) {
                        sortedPlayers.get(i).setResult(Player.PlayerResult.values()[0]);
                    } else {
                        float totalScore = sortedPlayers.get(i).getTotalScore();
                        int next = i + 1;
                        if (totalScore == sortedPlayers.get(next).getTotalScore()) {
                            sortedPlayers.get(i).setResult(sortedPlayers.get(next).getResult());
                        } else {
                            // Each distinct total only moves one constant on from the one above
                            // it, so tied players do not push the next rank down.
                            sortedPlayers.get(i).setResult(Player.PlayerResult.values()[sortedPlayers.get(next)
                                    .getResult().ordinal() + 1]);
                        }
                    }
                }
                HashMap<Player.PlayerPosition, Player.PlayerResult> winnersMap = new HashMap<>();
                for (Player player : gameData.getPlayers()) {
                    Utilities.logD("GF_move_",
                            "findWinners() - GameWin player = " + player.getPlayerPosition() + " : result = "
                                    + player.getResult());
                    // The map carries the four ranked results to showWinners.
                    switch (player.getResult()) {
                        case WINNER:
                            winnersMap.put(player.getPlayerPosition(), Player.PlayerResult.WINNER);
                            break;
                        case SECOND:
                            winnersMap.put(player.getPlayerPosition(), Player.PlayerResult.SECOND);
                            break;
                        case THIRD:
                            winnersMap.put(player.getPlayerPosition(), Player.PlayerResult.THIRD);
                            break;
                        case FOURTH:
                            winnersMap.put(player.getPlayerPosition(), Player.PlayerResult.FOURTH);
                            break;
                        // Any other result is left out of the map.
                        default:
                            break;
                    }
                }
                showWinners(winnersMap, null);
            } else {
                // The match goes on: the next hands are dealt now and the bidding waits for the
                // scoreboard to close.
                Utilities.logD("GF_move__CALLBACKS", "clearDealStats refresh");
                initCards(" startNewDeal ");
                // The new bottom cards stay hidden behind the scoreboard until makeBid shows them.
                for (Card card : (List<Card>) getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM)) {
                    card.setVisible(false);
                }
                // This flag lets the scoreboard's cancel listener start the next bidding.
                dealEnded = true;
                // The cached listener is passed so that closing the dialog leads into makeBid.
                showScoreBoard(getCancelListener(), true);
            }
            return;
        }
        // Mid-deal, the rows pick up the new trick counts.
        updateAllPlayersDeals(false);
        if (!isTutorial()) {
            moveToNextPlayer();
            return;
        }
        continueAfterDelay();
    }

    /**
     * Returns the scoreboard's cancel listener; when the dialog closes after a deal, it starts
     * bidding for the next deal.
     */
    public final DialogCancelListener getCancelListener() {
        if (cancelListener == null) {
            cancelListener = new DialogCancelListener() {
                @Override
                public void onDialogCancelled() {
                    // It acts only once per deal end and not after release().
                    if (context != null && dealEnded) {
                        dealEnded = false;
                        notifyPlayersRefresh();
                        makeBid();
                    }
                }
            };
        }
        return cancelListener;
    }

    /**
     * Logs that a match was left. Spades sends freshly built team totals, with their deal count as
     * the round number; call break uses logGameLeft3.
     */
    public final void logGameLeft() {
        if (isSpadeGame) {
            // Forcing a rebuild reports the current scores and also replaces the cached totals.
            SpadeTeamScore score = getTeamScore(true);
            teamScore = score;
            int team1Score = score.teamTotal;
            int team2Score = score.opponentTotal;
            // The spades round number comes from the team score, not from getRoundNumber.
            int roundNumber = score.dealCount;
            if (AnalyticsHelper.instance != null) {
                Bundle bundle = new Bundle();
                bundle.putString("screen", "GameScreen");
                bundle.putInt("rno", roundNumber);
                bundle.putInt("t1score", team1Score);
                bundle.putInt("t2score", team2Score);
                bundle.putString("game_type", "spade_offline");
                AnalyticsHelper.logEventInternal("game_left", bundle);
                Utilities.logD("AnalyticsHelper", "logGameLeft() : multiplayer = false");
            }
            return;
        }
        // Call break reports getRoundNumber, which is 0 after round 5.
        AnalyticsHelper.logGameLeft3(getRoundNumber(), isMultiplayer());
    }


    /**
     * Multiplayer turn update by sequence; a null sequence is ignored.
     */
    public final void updateCurrentTurn(Player.PlayerSequence playerSequence) {

        if (playerSequence != null) {
            Player.PlayerPosition playerPosition = getPositionBySeq(playerSequence);
            // The local counter resets only when the seat actually changes and the match is local;
            // the Timer's count in multiplayer is set by setTimer.
            if (playerPosition != gameData.getPlayerWithCurrentTurn()) {
                if (!isMultiplayer())
                    turnSecondsLeft = 0;
            }
            Utilities.logD("GF_timer_", "updateCurrentTurn playerPosition" + playerPosition);
            Utilities.logD("GF_timer_", "updateCurrentTurn playerSeq" + playerSequence);
            updateCurrentPlayer(playerPosition, " updateCurrentTurn ");
        }
    }

    /**
     * Makes a seat current, vibrates on the bottom seat's turn and posts the highlight; a null
     * seat changes nothing.
     */
    public final void updateCurrentPlayer(final Player.PlayerPosition position, String tag) {
        Utilities.logD("GF_timer_", "fromWhere " + tag + " updateCurrentPlayer (move) : " + position);
        // Null comes from nextPosition or from an unknown sequence, and the turn is then left as
        // it was.
        if (position != null) {
            gameData.setPlayerWithCurrentTurn(position);
            if (isCurrentPlayerTurn()) {
                Utilities.vibrate(context);
            }
            // The highlight is posted, so it is skipped after release().
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gameFragment != null) {
                            ((GameFragmentCallback) gameFragment).highlightPlayer(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shared play path for the bottom seat's touches and for bots. It refuses while a card is
     * moving or play is stopped, picks the active card, and on the bottom seat's turn with cards
     * on the table allows only a legal card. It then tells the fragment and animates; when the
     * animation ends, the card moves from the hand to the table and checkNextTurn continues the
     * game.
     */
    public final void checkAndPlayNext(final Card touchedCard) {
        if (!isMultiplayer()) {
            turnSecondsLeft = 0;
        }
        Utilities.logD("GF_move__CALLBACKS", "!canPlay() " + !canPlay2());
        // A card still moving, or play not started, refuses the move with no change.
        if (!canPlay2()) {
            return;
        }
        // With no touched card, setActiveCard2 asks chooseBotCard for the seat holding the turn.
        if (!setActiveCard2(touchedCard)) {
            return;
        }
        // The flag is set before the legality check, so the refusal path below must clear it
        // again.
        cardAnimating = true;
        final Card currentCard = gameData.getActiveCard();
        Utilities.logD("GF_move__CALLBACKS", "mActiveCard " + currentCard);

        if (currentCard != null)
            Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext:Active Card : " + currentCard
                    .getBaseCard().getCardValue());

        // Leads are not checked here; animateCard checks them against getPlayableCards before
        // calling in.
        if (isCurrentPlayerTurn() && gameData.tableHasCards()) {
            final ArrayList<Card> currentlyPlayableCards = getPlayableCards();
            Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext: currentPlayer : table has cards");
            // containsEquivalentCard is used here, not containsCard, so an equal card in the legal
            // list is enough.
            if (!CardUtils.containsEquivalentCard(currentlyPlayableCards, currentCard)) {
                Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext: cannot play mCard already in list");
                // Without this reset canPlay2 would refuse every later card.
                cardAnimating = false;
                return;
            }
        }

        // The seat is captured before the animation so that the card lands with the seat that
        // played it even if the turn changes.
        final Player.PlayerPosition playerTurn = gameData.getPlayerWithCurrentTurn();
        if (gameFragment != null) {
            ((GameFragmentCallback)gameFragment).playCard(currentCard, isAutoPlay(playerTurn));
        }
        // In multiplayer this stops a second card in the same turn.
        cardPlayedThisTurn = true;
        Utilities.logD("moveCardToTable", "2973");
        // moveCardToTable calls back only when the card is not null.
        moveCardToTable(currentCard, playerTurn, new GameView.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                if (context == null) {
                    return;
                }
                cardAnimating = false;
                // The card captured at the start of the move goes from the hand to the table.
                final Card activeCard = currentCard;
                if (activeCard != null && playerTurn != null) {
                    gameData.addCardToTable(activeCard, playerTurn);
                    gameData.removeCardFromPlayer(activeCard, playerTurn);
                }
                gameData.setActiveCard(null);
                checkNextTurn();
            }
        });
        Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext:Finish");
    }

    /**
     * Tutorial pacing: moveToNextPlayer runs after 500 ms, unless release() has run.
     */
    public final void continueAfterDelay() {
        if (context == null) {
            return;
        }
        if (handler != null) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    moveToNextPlayer();
                }
            }, 500);
        }
    }

    /**
     * Entry point for a touch on a bottom-seat card. Outside the tutorial it goes through
     * animateCard; in the tutorial it runs the same legality check and plays through
     * playCardAndNext.
     */
    public final void onCardTouched2(final Card touchedCard) {

        Utilities.logD("GF_move__CALLBACKS", "onTouch");
        // Both branches play only a card that getPlayableCards allows on the bottom seat's turn.
        if (!isTutorial()) {
            animateCard(touchedCard);
        } else {
            Utilities.logD("GF_move__CALLBACKS", "moveCard animateCard");
            // In the tutorial, touches outside the bottom seat's turn are ignored.
            if (isCurrentPlayerTurn()) {
                if (!setActiveCard2(touchedCard))
                    return;
                ArrayList<Card> canPlayCards = getPlayableCards();
                Utilities.logD("GF_move__CALLBACKS", "CardUtils.isCardInList(canPlayCards, " +
                        "mActiveCard) "
                        + CardUtils.containsCard(canPlayCards, touchedCard));
                // containsCard checks the touched card itself, as animateCard does.
                if (CardUtils.containsCard(canPlayCards, touchedCard)) {
                    playCardAndNext(touchedCard);
                }
            }
        }
    }

    /**
     * True only while play is started and no card is moving; it does not check whose turn it is.
     */
    public final boolean canPlay2() {
        Utilities.logD("GF_move__CALLBACKS", "playing " + cardAnimating + " animatingCard :false " +
                "!gameData.isPlayStarted() " + !gameData.isPlayStarted());
        return !cardAnimating && gameData.isPlayStarted();
    }

    /**
     * Whether the bottom seat may play now. Offline this needs play started, no animation and the
     * bottom seat's turn. Multiplayer also needs no card played yet this turn, a connection (or
     * the Wi-Fi match type) and the bottom seat not on auto-play. For example, a multiplayer turn
     * in which a card was already played gives false.
     */
    public final boolean canCurrentPlayerPlay() {

        final GameData gameData = this.gameData;
        boolean result;
        if (gameData.isPlayStarted()) {

            // && binds tighter than ||, so the three extra multiplayer conditions apply only when
            // isMultiplayer is true.
            if (!cardAnimating && isCurrentPlayerTurn()
                    && (!isMultiplayer() || !cardPlayedThisTurn
                    && (connected || gameData.getMatchType() == GameData.MatchType.MATCH_WIFI_CYRANIX)
                    && !isAutoPlay(Player.PlayerPosition.PLAYER_BOTTOM))) {
                Utilities.logD("GF_move_", "canCurrentPlayerPlay = " + "true");
                result = true;
            } else {
                Utilities.logD("GF_move_", "canCurrentPlayerPlay = " + "false");
                result = false;
            }
        } else {
            result = false;
        }
        Utilities.logD("GF_move_", "CurrPlayer " + "canPlay" + " = " + result);
        return result;
    }

    /**
     * Tutorial twin of checkAndPlayNext: the same checks and flow, except that the card moved is
     * the touched card itself whenever one is given.
     */
    public final void playCardAndNext(final Card touchedCard) {
        if (!isMultiplayer()) {
            turnSecondsLeft = 0;
        }
        Utilities.logD("GF_move__CALLBACKS", "!canPlay() " + !canPlay2());
        Utilities.logD("GF_move__CALLBACKS", "!setActiveCard(card, -1, -1) " + !setActiveCard2
                (touchedCard));
        if (!canPlay2()) {
            return;
        }
        if (!setActiveCard2(touchedCard)) {
            return;
        }
        cardAnimating = true;
        // The touched card is used directly; only a null touch falls back to the active card.
        final Card currentCard = (touchedCard == null) ? gameData.getActiveCard() : touchedCard;
        Utilities.logD("GF_move__CALLBACKS", "mActiveCard " + currentCard);

        if (currentCard != null)
            Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext:Active Card : " + currentCard
                    .getBaseCard().getCardValue());

        if (isCurrentPlayerTurn() && gameData.tableHasCards()) {
            final ArrayList<Card> currentlyPlayableCards = getPlayableCards();
            Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext: currentPlayer : table has cards");
            if (!CardUtils.containsEquivalentCard(currentlyPlayableCards, currentCard)) {
                Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext: cannot play mCard already in list");
                cardAnimating = false;
                return;
            }
        }

        final Player.PlayerPosition playerTurn = gameData.getPlayerWithCurrentTurn();

        if (gameFragment != null) {
            ((GameFragmentCallback)gameFragment).playCard(currentCard, isAutoPlay(playerTurn));
        }

        cardPlayedThisTurn = true;
        Utilities.logD("moveCardToTable", "3057");
        moveCardToTable(currentCard, playerTurn, new GameView.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                if (context == null) {
                    return;
                }
                cardAnimating = false;
                // The card captured here, not the active one, goes from the hand to the table.
                if (currentCard != null && playerTurn != null) {
                    gameData.addCardToTable(currentCard, playerTurn);
                    gameData.removeCardFromPlayer(currentCard, playerTurn);
                }
                gameData.setActiveCard(null);
                checkNextTurn();
            }
        });
        Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext:Finish");
    }

    /**
     * Records a seat's bid, refreshes its deal row, counts the bid and moves the bid seat on; in
     * AI-player matches it also continues the loop through makeBid before calling the callback.
     */
    public final void placeBid(int newBidValue, MakeABidDialog.OnBidSuccessListener callback,
                           Player.PlayerPosition currentCardSet) {
        if (context != null) {
            boolean isSpadeGame = this.isSpadeGame;

            // The bid is stored for the seat passed in.
            Player.PlayerPosition bidPlayer = currentCardSet;
            gameData.setPlayerCurrBid(bidPlayer, newBidValue, isSpadeGame);
            updateDealForPlayer(bidPlayer);
            // The bid counter goes up before the next seat is chosen.
            gameData.incrementBid();
            // The next bidder comes from the current bid seat, not from the seat passed in;
            // makeBid keeps the two the same by making the bidder the current seat.
            setCurrentBidPlayer(nextPosition(gameData.getPlayerWithCurrentBid()));

            // Here placeBid itself moves the loop on, which is why makeBid's dialog callback skips
            // its own call in these matches.
            if (isAiPlayersMatch())
                makeBid();

            if (callback != null) {
                callback.onBidSuccess(newBidValue, bidPlayer);
            }
        }
    }

    /**
     * Only the bottom seat gets the turn prompt.
     */
    public final void informPlayersTurn(String tag) {
        Utilities.logD(" fromWhere informPlayersTurn " , " " + tag);

        if (isCurrentPlayerTurn()) {
            ((NewGameViewCallback) viewFragment).showCurrentPlayerCard();
        }
    }

    /**
     * Finds the trick winner: any spade on the table beats the led suit, so the highest spade wins
     * if one was played, and otherwise the highest card of the led suit. Off-suit cards cannot
     * win. For example, hearts led with 10♥, K♥, 2♠ and A♦ gives 2♠.
     */
    public final PlayerCard getWinnerPlayerCard() {
        final Table table = gameData.getTable();
        final BaseCard.CardSuit initialSuit = table.getCurrentLedSuit();
        final List<PlayerCard> playerCardList = table.getPlayerCardList();

        // Only spades are checked first, because they beat every other suit.
        ArrayList<PlayerCard> playerCards =
                CardUtils.filterPlayerCardsBySuit(playerCardList, BaseCard
                        .CardSuit.SPADES);
        // No spade played, so only the led suit can win.
        if (playerCards.size() == 0) {
            playerCards =
                    CardUtils.filterPlayerCardsBySuit(playerCardList,
                            initialSuit);
            PlayerCard highestCard = CardUtils.getHighestPlayerCard(playerCards);
            return highestCard;
        }
        PlayerCard highestCard = CardUtils.getHighestPlayerCard(playerCards);
        return highestCard;
    }

    /**
     * Applies a bid reported from outside, such as a restored or remote bid. The badge is shown
     * only when spadeGameStarted is true, and the seat's deal row is refreshed.
     */
    public final void onSetBid(final Player.PlayerPosition playerPosition, int bidValue,
                        boolean spadeGameStarted) {
        if (bidValue > (isSpadeGame ? 13 : 8))
            new Bundle().putString("type"," bid gt 8");
        Utilities.logD("GF_move_", "onSetBid :  player - " + playerPosition + " : bid - " + bidValue);
        // A null seat, for example from an unknown sequence, is ignored.
        if (playerPosition == null)
            return;
        gameData.setPlayerCurrBid(playerPosition, bidValue, isSpadeGame);
        // restoreBids passes false, so no badge is shown when restoring.
        if (gameFragment != null && spadeGameStarted)
            ((GameFragmentCallback) gameFragment).showTrickWinner(bidValue, playerPosition);
        updateDealForPlayer(playerPosition);
    }

    /**
     * "Current player" in this class means the local bottom seat.
     */
    public final boolean isCurrentPlayerTurn() {
        return gameData.getPlayerWithCurrentTurn() == Player.PlayerPosition.PLAYER_BOTTOM;
    }

    public final void setPlayStarted(boolean playStarted) {
        gameData.setPlayStarted(playStarted);
    }

    /**
     * getCardsOrEmpty makes an empty hand a no-op.
     */
    public final void showBottomCards() {
        for (Card card : (List<Card>) getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM)) {
            card.setVisible(true);
        }
    }

    /**
     * Chooses the card to move and stores it as the active card; it returns false only when there
     * is no card. On the bottom seat's turn the touched card is used as it is and must not be
     * null. On other turns a null touch asks chooseBotCard.
     */
    public final boolean setActiveCard2(Card touchedCard) {

        final GameData gameData = this.gameData;
        final Player.PlayerPosition currTurn = gameData.getPlayerWithCurrentTurn();

        Card currentCard;
        final Table table = gameData.getTable();
        // The bottom seat's card comes from the touch; bots use the touch or the bot choice.
        if (isCurrentPlayerTurn()) {
            if (table.getPlayerCardList().size() == 0) {
                touchedCard.getBaseCard().getSuitValue();
            }
            currentCard = touchedCard;
        } else {
            // Timed-out or bot turns pass null and get a chosen card.
            currentCard = touchedCard != null ? touchedCard : chooseBotCard(currTurn, table);
            if (table.getPlayerCardList().size() == 0 && currentCard != null) {
                Utilities.logD("GF_move_", "NextCard :" + currentCard.getBaseCard
                        ().getCardValue());
                currentCard.getBaseCard().getSuitValue();
            }
        }

        // On the bottom seat's turn, trump tracking looks at touchedCard, using the same
        // partner/opponent split as autoPlayCurrentPlayer, which tracks a bot's card itself.
        if (isSpadeGame && isCurrentPlayerTurn()) {
            BaseCard.CardSuit currTableSuit = this.gameData.getTable().getCurrentLedSuit();
            if (touchedCard != null && currTableSuit != null) {
                if (currTableSuit != BaseCard.CardSuit.SPADES)
                    if (touchedCard.getBaseCard().getSuitValue() == BaseCard.CardSuit.SPADES) {
                        if(currTurn ==Player.PlayerPosition.PLAYER_BOTTOM ||
                                currTurn == Player.PlayerPosition.PLAYER_TOP){
                            this.gameData.updatePartnerTrumped(currTableSuit);
                        }
                        else if(currTurn==Player.PlayerPosition.PLAYER_LEFT ||
                                currTurn == Player.PlayerPosition.PLAYER_RIGHT){
                            this.gameData.updateOpponentTrumped(currTableSuit);
                        }
                    }
            }
        }
        // This happens only when chooseBotCard finds no card; the caller then stops.
        if (currentCard == null) {
            Utilities.logD("GF_move__CALLBACKS", "animateCard setActiveCard:mCard = null");
            return false;
        }
        Utilities.logD("GF_move__CALLBACKS", "animateCard setActiveCard:cardTouched = " +
                currentCard.getBaseCard().getCardValue());
        gameData.setActiveCard(currentCard);
        return true;
    }

    /**
     * Picks a card for a seat. Spades hands the whole decision to SpadeBotPlay. Call break uses
     * fixed rules: on a lead, a probably unbeatable high card or a low card of a short suit; when
     * following, win cheaply or play low; when void, trump over the table or discard low. It
     * returns null only when the hand is empty or the table list is null.
     */
    public final Card chooseBotCard(Player.PlayerPosition playerWithCurrentTurn, Table table) {
        BaseCard.CardSuit currTableSuit = table.getCurrentLedSuit();
        List<Card> initialCards = getCardsOrEmpty(playerWithCurrentTurn);
        ArrayList<Card> arrayListOfCards = new ArrayList<Card>();
        arrayListOfCards.addAll(initialCards);
        Card chosenCard = null;

        // Spades returns here whenever the singleton and the seat are present.
        if (isSpadeGame) {
            final List<Card> spadeTableCards = table.getCardsList();
            // The card played just before the last one is passed on, or null when fewer than two
            // cards are on the table.
            Card lastTablePlayedCard = spadeTableCards.size() < 2 ? null : spadeTableCards.get(spadeTableCards
                    .size() - 2);
            SpadeBotPlay spadeBotPlay = SpadeBotPlay.INSTANCE;
            // Without the singleton or the seat, spades falls through to the call-break rules.
            if (spadeBotPlay != null && playerWithCurrentTurn != null) {
                return spadeBotPlay.playCard(gameData.getCurrentDealStats(),
                        arrayListOfCards, table.getCardsList(), currTableSuit, gameData
                        .getSpadeLogic(), lastTablePlayedCard, playerWithCurrentTurn, gameData
                        .isSpadeBreakForTeam());
            }
        }

        // The deal stats feed the probably-highest checks below and may be null.
        final CurrentDealStats currentDealStats = gameData.getCurrentDealStats();
        List<Card> tableCards = table.getCardsList();
        if (tableCards != null && arrayListOfCards.size() > 0) {

            // Lead: the trump-suit cards are gathered first because several rules depend on
            // whether any are held.
            if (tableCards.size() == 0) {
                ArrayList<Card> canPlaySpadeSuit = CardUtils.filterCardsBySuit(arrayListOfCards
                        , Constants.defaultSuit);

                boolean followRule1First;
                // Each bot seat tries the high-card rule first with the percentage given to
                // Utilities.getProbability (left 60, top 80, right 50); any other seat always
                // does.
                switch (playerWithCurrentTurn) {
                    case PLAYER_LEFT:
                        followRule1First = Utilities.getProbability(60);
                        break;
                    case PLAYER_TOP:
                        followRule1First = Utilities.getProbability(80);
                        Utilities.logD("BotDecision", "PLAYER_TOP followRule1First - " +
                                followRule1First);
                        break;
                    case PLAYER_RIGHT:
                        followRule1First = Utilities.getProbability(50);
                        break;
                    default:
                        followRule1First = true;
                        break;
                }

                // The high-card rule picks the first jack-or-higher top card of a suit that the
                // deal stats judge probably highest; without one, a random low card from a short
                // suit, and only while trump cards are held.
                if (followRule1First) {
                    // Lead the highest card of a suit if it is probably unbeatable
                    HashMap<BaseCard.CardSuit, Card> highestCards =
                            CardUtils.getHighestCardsBySuit(arrayListOfCards);
                    // The highest cards are copied out of the map's values before being scanned.
                    for (Card card : new ArrayList<Card>(highestCards.values())) {
                        if (card != null && SpadeBotPlayKt.getCardValueOrdinal(card) >=
                                BaseCard.CardValue.JACK.ordinal()
                                && currentDealStats
                                != null && currentDealStats.isHighestPlayableCardProbably(null,
                                card.getBaseCard(), playerWithCurrentTurn)) {
                            chosenCard = card;
                            break;
                        }
                    }
                    // The short-suit lead is used only when some trump cards are held.
                    if (chosenCard == null && canPlaySpadeSuit.size() > 0) {
                        ArrayList<Card> arrayList = BotDecisionMaker
                                .getLowCardsOfShortSuits(arrayListOfCards);
                        if (arrayList.size() > 0)
                            chosenCard = arrayList.get(new Random().nextInt(arrayList.size()));
                    }
                } else {
                    // The other order: a random low card from a short suit first when trump cards
                    // are held, and the high-card rule otherwise.
                    ArrayList<Card> arrayList;
                    if (canPlaySpadeSuit.size() > 0 && (arrayList = BotDecisionMaker
                            .getLowCardsOfShortSuits(arrayListOfCards)).size() > 0) {
                        //Play a low non-spade card from a short suit.
                        chosenCard = arrayList.get(new Random().nextInt(arrayList.size()));
                    } else {
                        HashMap<BaseCard.CardSuit, Card> highestCards = CardUtils
                                .getHighestCardsBySuit(arrayListOfCards);
                        for (Card card : new ArrayList<Card>(highestCards.values())) {
                            if (card != null && SpadeBotPlayKt.getCardValueOrdinal(card) >=
                                    BaseCard.CardValue.JACK.ordinal()
                                    && currentDealStats
                                    != null && currentDealStats.isHighestPlayableCardProbably(null,
                                    card.getBaseCard(), playerWithCurrentTurn)) {
                                chosenCard = card;
                                break;
                            }
                        }
                    }
                }

                // No rule chose a card, so the lowest-card fallbacks follow.
                if (chosenCard != null) {
                    return chosenCard;
                }
                // Holding any non-trump card, the lowest of those is led.
                if (arrayListOfCards.size() > canPlaySpadeSuit.size()) {
                    //Return card excluding spades
                    return CardUtils.getLowestCardExcludingSuit(arrayListOfCards,
                            Constants.defaultSuit);
                }
                // With only trump cards, the lowest one is led.
                if (canPlaySpadeSuit.size() > 0) {
                    return CardUtils.getLowestCard(canPlaySpadeSuit);
                }
                return arrayListOfCards.get(new Random().nextInt(arrayListOfCards.size()));
            }

            // Following: these are the held cards of the led suit.
            ArrayList<Card> canPlayCards = CardUtils.filterCardsBySuit(arrayListOfCards,
                    currTableSuit);
            BaseCard.CardSuit trumpSuit = Constants.defaultSuit;
            // This branch handles a non-trump lead that the seat can follow.
            if (currTableSuit != trumpSuit && canPlayCards.size() > 0) {

                Card maxCard = CardUtils.getHighestCardOfSuit(tableCards,
                        currTableSuit);
                // The mark to beat is the table's highest led card, or the first table card when
                // none is found.
                List<Card> moreHighCardsThanTable =
                        CardUtils.getLeadingCardsAbove(canPlayCards, maxCard == null
                                && tableCards.size() > 0 ? tableCards.get(0) : maxCard);

                // The list entries are the led cards that getLeadingCardsAbove returns as above
                // the mark; entry 0 and the last entry are picked below.
                if (moreHighCardsThanTable.size() > 0) {
                    Card maxLeadCard = moreHighCardsThanTable.get(moreHighCardsThanTable
                            .size() - 1);
                    // No trump on the table yet, so a led card can still win the trick.
                    if (CardUtils.getHighestCardOfSuit(tableCards, trumpSuit) == null) {
                        Card lowCard = moreHighCardsThanTable.get(0);
                        // The fourth seat plays last and takes the last entry.
                        if (tableCards.size() == 3) {
                            Utilities.logD("BotDecision", "table == " +
                                    "3");
                            return maxLeadCard;
                        }
                        // When entry 0 is probably the highest still in play, it is enough to win.
                        if (currentDealStats != null &&
                                currentDealStats.isHighestPlayableCardProbably(null,
                                        lowCard.getBaseCard(), playerWithCurrentTurn)) {
                            Utilities.logD("BotDecision", "highestLedCard probably");
                            return lowCard;
                        }
                        // With more than one candidate, shouldPlayHighCard may choose entry 1.
                        if (moreHighCardsThanTable.size() > 1 && BotDecisionMaker.shouldPlayHighCard
                                (playerWithCurrentTurn,
                                        moreHighCardsThanTable)) {
                            Card secondCard = moreHighCardsThanTable.get(1);
                            Utilities.logD("BotDecision", "Second highest led " +
                                    "card");
                            return secondCard;
                        }
                        Utilities.logD("BotDecision", "smallest led card : " +
                                "else");
                        return maxLeadCard;
                    }
                    //A trick has been "Trumped"
                    Card lowLedCard = CardUtils.getLowestCard(canPlayCards);
                    Utilities.logD("BotDecision", "smallest led card : Call broken");
                    return lowLedCard;
                }
                // No held led card beats the table, so the lowest led card is played.
                return CardUtils.getLowestCard(canPlayCards);
            }

            //Play a spade card here
            ArrayList<Card> canPlaySpades = CardUtils.filterCardsBySuit(arrayListOfCards
                    , trumpSuit);

            // Void in the led suit, or a trump lead: trump cards decide.
            if (canPlaySpades.size() > 0) {
                Card spadeMaxTableCard =
                        CardUtils.getHighestCardOfSuit(tableCards, trumpSuit);
                // No trump on the table yet: the lowest trump is played.
                if (spadeMaxTableCard == null) {
                    return CardUtils.getLowestCard(canPlaySpades);
                }
                // These are the held trumps that beat the table's highest trump.
                List<Card> moreHigherSpadesThanTable =
                        CardUtils.getLeadingCardsAbove(canPlaySpades,
                                spadeMaxTableCard);
                if (moreHigherSpadesThanTable.size() > 0) {
                    Card higherSpade = moreHigherSpadesThanTable.get
                            (moreHigherSpadesThanTable.size() - 1);
                    // It takes the last entry when playing fourth, when there is only one
                    // candidate or when shouldPlayHighCard declines; otherwise entry 1.
                    if (tableCards.size() == 3 || moreHigherSpadesThanTable.size() <= 1
                            || !BotDecisionMaker.shouldPlayHighCard(playerWithCurrentTurn,
                            moreHigherSpadesThanTable)) {
                        return higherSpade;
                    }
                    return moreHigherSpadesThanTable.get(1);
                }
                // On a trump lead that cannot be beaten, the lowest trump is played.
                if (currTableSuit == BaseCard.CardSuit.SPADES) {
                    return CardUtils.getLowestCard(canPlaySpades);
                }
                // It cannot win by trumping, so the lowest non-spade card is discarded if one is
                // held.
                Card leastExcludingSpade = CardUtils.getLowestCardExcludingSuit
                        (arrayListOfCards,
                                BaseCard.CardSuit.SPADES);
                if (leastExcludingSpade != null) {
                    return leastExcludingSpade;
                }
                return CardUtils.getLowestCard(canPlaySpades);
            }
            // Neither the led suit nor trumps: the lowest card of the hand.
            return CardUtils.getLowestCard(arrayListOfCards);
        }
        // Reached only when the hand is empty or the table list is null.
        return null;
    }

    /**
     * Dismisses the bid dialog and bids for the current-turn seat from its estimate, raised to at
     * least 1: an estimate of 0 becomes a bid of 1.
     */
    public final void autoBid(MakeABidDialog.OnBidSuccessListener callback) {
        if (handler != null) {

            handler.post(new BidDialogDismissRunnable(this));
        }

        Utilities.logD("GF_move_", "(move) dismissBidPopup3");
        int bid = BotDecisionMaker.estimateBidForPosition(gameData.getPlayerWithCurrentTurn(),
                gameData.getCardsList(gameData.getPlayerWithCurrentTurn()));
        // The bid goes to the current-turn seat, so the bidding seat must already be current.
        placeBid(bid > 0 ? bid : 1, callback, gameData.getPlayerWithCurrentTurn());
    }

    /**
     * One bot bidding step: sound, bid choice, bid badge and row refresh, then, after 1000 ms in
     * offline and tutorial matches or 1500 ms otherwise, the bid counter and seat move on and
     * makeBid runs again.
     */
    public final void autoBidCurrent() {
        if (this.gameFragment == null)
            return;
        try {
            if (context != null && UserPreferences.getInstance(context).isSoundOn())
                SoundHandler.playSound(SoundHandler.bidSound);
            // A missing player throws a NullPointerException, which is caught and printed; the
            // posted step below still moves the loop on.
            Player player = getPlayerAt(gameData.getPlayerWithCurrentBid());
            Player.PlayerPosition playerPosition = player.getPlayerPosition();
            decideBidForPlayer(playerPosition);
            if (gameFragment != null)
                ((GameFragmentCallback) gameFragment).showTrickWinner(player.getCurrentBid(),
                        playerPosition);
            updateDealForPlayer(playerPosition);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The step is skipped after release(), which stops the bidding loop.
        if (handler != null) {
            // These delays are added after the bid is shown, on top of the delay makeBid already
            // waited.
            long minDelay = gameData.getMatchType() != GameData.MatchType.MATCH_OFFLINE
                    && gameData.getMatchType() != GameData.MatchType.MATCH_TUTORIAL ? 1500 : 1000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameData.incrementBid();
                    setCurrentBidPlayer(nextPosition(gameData.getPlayerWithCurrentBid()));
                    makeBid();
                }
            }, minDelay);
        }
    }

    /**
     * A null seat is ignored, so a null from nextPosition cannot clear the bid seat.
     */
    public final void setCurrentBidPlayer(Player.PlayerPosition playerPosition) {

        // Guards the null from nextPosition or pickFirstPlayer.
        if (playerPosition == null)
            return;
        gameData.setPlayerWithCurrentBid(playerPosition);
    }

    /**
     * Stores a bot's bid from the same estimators as the dialog's suggestion; unlike autoBid it
     * does not raise the value to a minimum.
     */
    public final void decideBidForPlayer(Player.PlayerPosition playerWithCurrentBid) {

        int bidValue = isSpadeGame ? BotDecisionMaker.estimateBid(gameData.getCardsList
                (playerWithCurrentBid)) :
                BotDecisionMaker.estimateBidForPosition(playerWithCurrentBid,
                        gameData.getCardsList(playerWithCurrentBid));

        // The bid is stored under the current rule set.
        gameData.setPlayerCurrBid(playerWithCurrentBid, bidValue, isSpadeGame);

        Utilities.logD("GF_move_", "decideBidForPlayer : Player Cards To Bid For: " + playerWithCurrentBid);

        gameData.getCardsList(playerWithCurrentBid);

        Utilities.logD("GF_move_", "decideBidForPlayer : BidValue = " + bidValue);
    }

    /**
     * Sets the flag on the first player at the seat; an unknown seat changes nothing.
     */
    public final void setAutoPlay(Player.PlayerPosition playerPosition, boolean autoPlay) {
        List<Player> players = gameData.getPlayers();

        if (players != null) {
            for (Player player : players) {
                if (player.getPlayerPosition() == playerPosition) {
                    player.setAutoPlay(autoPlay);
                    return;
                }
            }
        }
    }

    /**
     * Multiplayer play reported from outside: it rebuilds the table from the given card list,
     * marks the played card active and animates it from its seat, then calls finishCallBack. An
     * unknown sequence is ignored.
     */
    public final void playCard(BaseCard playerCard, Player.PlayerSequence
            playerValue, ArrayList<PlayerSeqCard> playerCards,
                          final GameView.OnFinishCallBack finishCallBack) {

        final Player player = getPlayerBySeq(playerValue);

        // No animation and no callback for an unknown sequence.
        if (player != null) {
            final Player.PlayerPosition playerTurn = getPositionBySeq(playerValue);

            cardAnimating = true;
            // The card is converted once, so the same object is placed on the table, made active
            // and animated.
            final Card currentCard = CardUtils.toCard(playerCard);
            // setTableCards also removes the table cards from the hands before the animation
            // starts.
            setTableCards(playerCards, currentCard);
            gameData.setActiveCard(currentCard);

            Utilities.logD("GF_move_", "playCard - playerTurn : " + playerTurn);
            Utilities.logD("moveCardToTable", "3293");

            // The card is already on the table, so the animation end only clears the flag and
            // calls back.
            moveCardToTable(currentCard, playerTurn, new GameView.AnimationCallback () {
                @Override
                public void onAnimationEnd() {
                    cardAnimating = false;
                    if (finishCallBack != null) {
                        finishCallBack.onFinish();
                    }
                }
            });
        }
    }

    /**
     * Plays the card sound, shows the card and starts its animation from the seat; finishCallBack
     * runs when the animation ends. With a null card nothing moves and finishCallBack is never
     * called.
     */
    public final void moveCardToTable(final Card currentCard, final Player.PlayerPosition playerTurn,
                                 final GameView.AnimationCallback finishCallBack) {

        // isCallBroken is checked on gameData's active card, not on currentCard; the callers set
        // the two to the same card first.
        if (gameData.getTable().isCallBroken(gameData.getActiveCard())) {
            if (isSpadeGame) {
                if (context != null && UserPreferences.getInstance(context).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.singleCardSound);
                }
            } else {
                if (context != null && UserPreferences.getInstance(context).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.spadeSound);
                }
            }
        } else {
            if (context != null && UserPreferences.getInstance(context).isSoundOn()) {
                SoundHandler.playSound(SoundHandler.singleCardSound);
            }
        }
        // A null card plays the sound but does not animate.
        if (currentCard != null) {
            currentCard.setVisible(true);

            // The first trump-suit card a spades deal puts down sets the team's spade break, which
            // getPlayableCards and chooseBotCard read from then on, and the view is told through
            // onGameEnded.
            if (isSpadeGame && currentCard.getBaseCard().getSuitValue() == Constants.defaultSuit
                    && !gameData.isSpadeBreakForTeam()) {
                gameData.setSpadeBreakForTeam(true);
                ((NewGameViewCallback) viewFragment).onGameEnded();
            }
            ((NewGameViewCallback) viewFragment).animateCardPlay(currentCard, playerTurn, finishCallBack);
        }
    }

    /**
     * True only when the table holds exactly as many cards as the list and every seat's table card
     * has an equal BaseCard. For example, two empty lists give true, and a list of three against a
     * table of four gives false.
     */
    public final boolean alreadyAllCardsOnTable(ArrayList<PlayerSeqCard> playerCards) {
        boolean alreadyAllCardsOnTable = true;
        final Table table = gameData.getTable();
        // A size mismatch alone gives false.
        if (table.getCardsList().size() != playerCards.size()) {
            Utilities.logD("GF_move_", "(move) alreadyAllCardsOnTable false - size differs");
            alreadyAllCardsOnTable = false;
        } else {
            // Each sequence is mapped to a seat, and a missing card at that seat gives false.
            for (PlayerSeqCard playerCard : playerCards) {
                Card card = table.getPlayerCard(getPositionBySeq(playerCard.getPlayerSequence()));
                if (card == null || !card.getBaseCard().equals(playerCard.getBaseCard())) {
                    alreadyAllCardsOnTable = false;
                    break;
                }
            }
        }

        return alreadyAllCardsOnTable;
    }

    /**
     * Rebuilds the table from a list of sequence–card pairs, removing each card from its seat's
     * hand. The entry equal to currentCard uses that same instance so that the animated card is
     * the one on the table.
     */
    public final void setTableCards(ArrayList<PlayerSeqCard> playerCardMap, Card currentCard) {

        final List<PlayerCard> playerCardList = new ArrayList<>();
        for (PlayerSeqCard playerCard : playerCardMap) {
            Player.PlayerPosition playerValue = getPositionBySeq(playerCard.getPlayerSequence());
            Card card = CardUtils.toCard(playerCard.getBaseCard());

            if (playerValue != null) {
                // Equality is decided by Card.equals, so an equal card is replaced by the instance
                // being animated.
                if (currentCard != null && card.equals(currentCard)) {
                    playerCardList.add(new PlayerCard(currentCard, playerValue));
                } else {
                    playerCardList.add(new PlayerCard(card, playerValue));
                }
            }
        }

        GameData gameData = this.gameData;
        if (gameData != null) {
            // The old table cards are dropped before the list is added, so the table matches the
            // list exactly.
            gameData.clearTableCards();
            for (PlayerCard playerCard : playerCardList) {
                Card card = playerCard.getCard();
                Player.PlayerPosition playerValue = playerCard.getPlayerValue();
                Utilities.logD("GF_move_", "_ANIM_TABLE - addCardToTable");
                gameData.addCardToTable(card, playerValue);
                gameData.removeCardFromPlayer(card, playerValue);
            }
        }
    }

    /**
     * Converts the time left in a 30-second turn into elapsed seconds and starts the Timer
     * counting. For example, 12500 ms gives 12 s left and 18 elapsed, 30000 or more gives 0, and
     * 999 or less gives 30.
     */
    public final void setTimer(long timeRem) {

        // The division truncates, so 999 ms becomes 0 and counts as expired.
        int interval = (int) (timeRem/1000);
        if (interval >= 30)
            turnSecondsLeft = 0;
        else if (interval <= 0)
            turnSecondsLeft = 30;
        else
            turnSecondsLeft = 30 - interval;

        Utilities.logD("GF_timer_", "setTimer: not timerPaused timeRem = " +
                timeRem + " : turnTime = " + turnSecondsLeft);

        // The Timer counts only once this is cleared, so a multiplayer turn starts counting with
        // the first setTimer.
        timerPaused = false;
    }

    /**
     * Multiplayer trick result. It may clear a bid badge or the table view in three cases,
     * refreshes every seat's row, tells the view who won, and after 100 ms runs
     * CardAnimationRunnable with winnerCallback.
     */
    public final void onWinnerDecided(final Player.PlayerSequence playerSequence, final Callback winnerCallback) {
        Utilities.logD("GF_move_", " winnerPlayerSeq :" + playerSequence);
        final Player.PlayerPosition winnerPosition = getPositionBySeq(playerSequence);

        final GameData gameData = this.gameData;
        final Table table = gameData.getTable();

        // The badge checks need a full table of four cards.
        if (winnerPosition != null && table != null && table.getPlayerCardList() != null && table
                .getPlayerCardList().size() == 4) {
            final List<PlayerCard> playerCardList = table.getPlayerCardList();
            final BaseCard.CardSuit firstPlayerCard =
                    getSuitPlayedBy(Player.PlayerPosition
                            .PLAYER_BOTTOM, playerCardList);
            final BaseCard.CardSuit tableLeadSuit = table.getCurrentLedSuit();

            // Lead not spades, the bottom seat trumped with a spade, and another seat still won:
            // that seat's bid badge is cleared.
            if ((tableLeadSuit != BaseCard.CardSuit.SPADES) && (firstPlayerCard ==
                    BaseCard.CardSuit.SPADES) &&
                    winnerPosition != Player.PlayerPosition.PLAYER_BOTTOM) {
                if (gameFragment != null)
                    ((GameFragmentCallback) gameFragment).clearPlayerBid(winnerPosition);
            }
        }

        // When the bottom seat wins with tricks equal to its bid and cards still in hand, the
        // fragment's table view is cleared.
        if (winnerPosition == Player.PlayerPosition.PLAYER_BOTTOM) {
            Player player = gameData.getPlayer(Player.PlayerPosition.PLAYER_BOTTOM);
            if (player != null && (player.getCurrentBid() == player.getCurrentHandsMade()) &&
                    gameData.getCardsListPlayerBottom().size() >= 1) {
                if (gameFragment != null)
                    ((GameFragmentCallback) gameFragment).clearTable();
            }
        }

        final Table currentTable = gameData.getTable();

        // When another seat won with a spade over a bottom king or ace, that seat's badge is
        // cleared.
        if (winnerPosition != Player.PlayerPosition.PLAYER_BOTTOM && currentTable != null &&
                currentTable.getPlayerCardList() != null && currentTable.getPlayerCardList().size
                () == 4) {
            BaseCard.CardSuit playerSuit = getSuitPlayedBy(winnerPosition, currentTable
                    .getPlayerCardList());
            if (playerSuit == BaseCard.CardSuit.SPADES) {
                Card card = currentTable.getPlayerCard(Player.PlayerPosition
                        .PLAYER_BOTTOM);
                if (card != null && (card.getBaseCard().getCardValue() ==
                        BaseCard.CardValue.KING || card.getBaseCard().getCardValue() ==
                        BaseCard.CardValue.ACE)) {
                    if (gameFragment != null) {
                        ((GameFragmentCallback) gameFragment).clearPlayerBid(winnerPosition);
                    }
                }
            }
        }

        Utilities.logD("GF_move_", " winnerPosition :" + winnerPosition);

        // The rows pick up trick counts already set by updateHandsMade.
        updateAllPlayersDeals(false);

        ((NewGameViewCallback) viewFragment).onPlayerPassed(winnerPosition);

        // A new Handler is used here rather than the field, so release() does not remove this
        // post.
        new Handler().postDelayed(new CardAnimationRunnable(GamePresenter.this, winnerPosition,
                winnerCallback), 100);
    }

    /**
     * Returns the suit of the first card played by the seat, or null for a null argument or when
     * the seat played nothing.
     */
    public static BaseCard.CardSuit getSuitPlayedBy
            (Player.PlayerPosition playerPosition, List<PlayerCard> playerCards) {
        BaseCard.CardSuit result = null;
        if (playerPosition == null || playerCards == null)
            return result;
        for (PlayerCard playerCard :
                playerCards) {
            if (playerCard.getPlayerValue() == playerPosition) {
                result = playerCard.getCard().getBaseCard().getSuitValue();
                break;
            }
        }
        return result;
    }

    /**
     * Re-keys a sequence map by seat. Unknown sequences map to a null key, and several unknown
     * ones collapse into that one entry, the last value winning.
     */
    public final HashMap<Player.PlayerPosition, Integer> mapIntByPosition(HashMap<Player.PlayerSequence,
            Integer> playerPoint) {
        HashMap<Player.PlayerPosition, Integer> positionIntegerHashMap = new HashMap<>();
        // A null key is allowed because the result is a HashMap.
        for (Player.PlayerSequence sequence : playerPoint.keySet()) {
            positionIntegerHashMap.put(getPositionBySeq(sequence), playerPoint.get(sequence));
        }
        return positionIntegerHashMap;
    }

    /**
     * Same re-keying for results; unknown sequences share the null key.
     */
    public final HashMap<Player.PlayerPosition, Player.PlayerResult> mapByPosition(HashMap<Player
            .PlayerSequence, Player.PlayerResult> playerSequenceHashMap) {
        HashMap<Player.PlayerPosition, Player.PlayerResult> positionHashMap = new HashMap<>();
        for (Player.PlayerSequence sequence : playerSequenceHashMap.keySet()) {
            positionHashMap.put(getPositionBySeq(sequence), playerSequenceHashMap.get(sequence));
        }
        return positionHashMap;
    }

    /**
     * Applies trick counts by sequence and refreshes every row.
     */
    public final void updateHandsMade(HashMap<Player.PlayerSequence, Integer> playerSeqHands) {
        List<Player> playersList = gameData.getPlayers();
        for (Player player : playersList) {
            Integer points = playerSeqHands.get(player.getPlayerSeq());
            // A missing or negative count leaves the seat's current value in place.
            if (points != null && points >= 0) {
                player.setCurrentHandsMade(points);
            }

        }
        Utilities.logD("GF_move_", "playerSeqHands " + playerSeqHands);
        updateAllPlayersDeals(false);
    }

    /**
     * Writes a row for every seat numbered with getRoundNumber; true marks the deal completed.
     * addDeal updates a row with the same number or adds a new one.
     */
    public final void updateAllPlayersDeals(boolean dealCompleted) {
        Utilities.logD("GF_move_", "(move) updateAllPlayersDeals - dealCompleted = " + dealCompleted);
        for (Player player : gameData.getPlayers()) {
            // The blind flag is the bottom player's own choice; the bots never bid blind.
            Deal deal = new Deal(player.getCurrentBid(), isSpadeGame,
                    gameData.isBlindBid() && player.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM);
            deal.setHandsWon(player.getCurrentHandsMade());
            deal.setDealCompleted(dealCompleted);
            deal.setDealNumber(getRoundNumber());
            addDeal(player.getPlayerPosition(), deal);
        }
    }

    // Rounds 1 to 5 are reported as such, anything else as 0; a spades game goes on until a team's end, each
    // deal its own number
    public final int getRoundNumber() {
        // For example, roundsPlayed 2 gives 3; call break with roundsPlayed 5 gives 6 and so
        // returns 0; spades with roundsPlayed 9 gives 10.
        int roundNumber = gameData.getRoundsPlayed() + 1;
        if (roundNumber >= 1 && (roundNumber <= 5 || isSpadeGame)) {
            return roundNumber;
        }
        return 0;
    }

    /**
     * Picks a random seat from a shuffled copy, leaving gameData's order unchanged; returns null
     * when there are no players.
     */
    public final Player.PlayerPosition pickFirstPlayer() {
        List<Player> players = new ArrayList<>();

        if (gameData != null && gameData.getPlayers() != null)
            players.addAll(gameData.getPlayers());
        if (players.size() == 0)
            return null;
        // Only the first seat of the shuffled copy is used.
        Collections.shuffle(players);

        return players.get(0).getPlayerPosition();
    }

    /**
     * A seat with no hand gets a new empty list, so callers can loop without a null check.
     */
    public final List getCardsOrEmpty(Player.PlayerPosition currPlayerPosition) {
        List<Card> cardsList = gameData.getCardsList(currPlayerPosition);
        return cardsList == null ? new ArrayList() : cardsList;
    }

    /**
     * Starts trick play after bidding: the bottom seat is prompted, or a bot move is scheduled.
     */
    public final void startPlay() {

        if (isCurrentPlayerTurn()) {
            informPlayersTurn(" startPlay ");
        } else
            moveToNextPlayer();

        // moveToNextPlayer only posts delayed work, so play is already marked started when the
        // bot's move runs and canPlay2 accepts it.
        setPlayStarted(true);
    }

    // Every card of the deal, as the activity's support report counts them.
    public final List<Card> getCardData() {
        return gameData != null ? gameData.getAllCards() : null;
    }

    /**
     * Returns null when gameData is null.
     */
    public final List<Card> getBottomCards() {
        GameData gameData = this.gameData;
        return gameData != null ? gameData.getCardsListPlayerBottom() : null;
    }

    /**
     * Tears down: it cancels the Timer task and the Timer, drops every queued runnable and clears
     * the fragment, handler and context. Many methods and callbacks check these and stop
     * afterwards; viewFragment stays set.
     */
    public final void release() {
        gameFragment = null;
        if (turnTimerTask != null) {
            turnTimerTask.cancel();
            turnTimerTask = null;
        }
        if (turnTimer != null) {
            turnTimer.cancel();
            turnTimer = null;
        }

        // Removing with a null token drops every pending callback and message posted through this
        // handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Clearing context makes a Timer tick still running and any late animation callback return
        // early.
        context = null;
    }

    // Preset cards of the tutorial deal; the last card of each trick advances trumpCardIndex
    public final Card getTutorialCard(int trick, Player.PlayerPosition position) {
        // The ranks are computed up front and shared by the cards below.
        int rank9 = CardUtils.toRank(9);
        int rank10 = CardUtils.toRank(10);
        int rank0 = CardUtils.toRank(0);
        int rank8 = CardUtils.toRank(8);
        int rank11 = CardUtils.toRank(11);
        int rank12 = CardUtils.toRank(12);
        int rank6 = CardUtils.toRank(6);
        int rank5 = CardUtils.toRank(5);
        int rank3 = CardUtils.toRank(3);
        int rank1 = CardUtils.toRank(1);
        int rank2 = CardUtils.toRank(2);
        if (trick == 0 && position == Player.PlayerPosition.PLAYER_TOP) {
            return new Card(new BaseCard(BaseCard.CardValue.ACE, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank12, BaseCard.CardSuit.HEARTS));
        }
        if (trick == 0 && position == Player.PlayerPosition.PLAYER_LEFT) {
            return new Card(new BaseCard(BaseCard.CardValue.FOUR, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank2, BaseCard.CardSuit.HEARTS));
        }
        if (trick == 0 && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            return new Card(new BaseCard(BaseCard.CardValue.TWO, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank0, BaseCard.CardSuit.HEARTS));
        }
        if (trick == 0 && position == Player.PlayerPosition.PLAYER_RIGHT) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.SEVEN, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank5, BaseCard.CardSuit.HEARTS));
            // Trick 0 ends with the right seat, so the index moves to 1.
            trumpCardIndex = 1;
            return card;
        }
        if (trick == 1 && position == Player.PlayerPosition.PLAYER_TOP) {
            return new Card(new BaseCard(BaseCard.CardValue.EIGHT, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank6, BaseCard.CardSuit.HEARTS));
        }
        if (trick == 1 && position == Player.PlayerPosition.PLAYER_LEFT) {
            return new Card(new BaseCard(BaseCard.CardValue.SIX, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(CardUtils.toRank(4), BaseCard.CardSuit.HEARTS));
        }
        if (trick == 1 && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            return new Card(new BaseCard(BaseCard.CardValue.KING, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank11, BaseCard.CardSuit.HEARTS));
        }
        if (trick == 1 && position == Player.PlayerPosition.PLAYER_RIGHT) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.NINE, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(CardUtils.toRank(7), BaseCard.CardSuit.HEARTS));
            trumpCardIndex = 2;
            return card;
        }
        if (trick == 2 && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            return new Card(new BaseCard(BaseCard.CardValue.ACE, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank12, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 2 && position == Player.PlayerPosition.PLAYER_RIGHT) {
            return new Card(new BaseCard(BaseCard.CardValue.THREE, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank1, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 2 && position == Player.PlayerPosition.PLAYER_TOP) {
            return new Card(new BaseCard(BaseCard.CardValue.TWO, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank0, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 2 && position == Player.PlayerPosition.PLAYER_LEFT) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.FIVE, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank3, BaseCard.CardSuit.CLUBS));
            trumpCardIndex = 3;
            return card;
        }
        if (trick == 3 && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            return new Card(new BaseCard(BaseCard.CardValue.SIX, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(CardUtils.toRank(4), BaseCard.CardSuit.CLUBS));
        }
        if (trick == 3 && position == Player.PlayerPosition.PLAYER_RIGHT) {
            return new Card(new BaseCard(BaseCard.CardValue.EIGHT, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank6, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 3 && position == Player.PlayerPosition.PLAYER_TOP) {
            return new Card(new BaseCard(BaseCard.CardValue.QUEEN, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank10, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 3 && position == Player.PlayerPosition.PLAYER_LEFT) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.TEN, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank8, BaseCard.CardSuit.CLUBS));
            trumpCardIndex = 4;
            return card;
        }
        if (trick == 4 && position == Player.PlayerPosition.PLAYER_TOP) {
            return new Card(new BaseCard(BaseCard.CardValue.KING, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank11, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 4 && position == Player.PlayerPosition.PLAYER_LEFT) {
            return new Card(new BaseCard(BaseCard.CardValue.JACK, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank9, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 4 && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            return new Card(new BaseCard(BaseCard.CardValue.THREE, BaseCard.CardSuit.SPADES),
                    CardUtils.getDrawableId(rank1, BaseCard.CardSuit.SPADES));
        }
        if (trick == 4 && position == Player.PlayerPosition.PLAYER_RIGHT) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.FOUR, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank2, BaseCard.CardSuit.CLUBS));
            trumpCardIndex = 5;
            return card;
        }
        if (trick == 5 && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            return new Card(new BaseCard(BaseCard.CardValue.FIVE, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank3, BaseCard.CardSuit.HEARTS));
        }
        if (trick == 5 && position == Player.PlayerPosition.PLAYER_RIGHT) {
            return new Card(new BaseCard(BaseCard.CardValue.JACK, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank9, BaseCard.CardSuit.HEARTS));
        }
        if (trick == 5 && position == Player.PlayerPosition.PLAYER_TOP) {
            return new Card(new BaseCard(BaseCard.CardValue.KING, BaseCard.CardSuit.SPADES),
                    CardUtils.getDrawableId(rank11, BaseCard.CardSuit.SPADES));
        }
        if (trick == 5 && position == Player.PlayerPosition.PLAYER_LEFT) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.TEN, BaseCard.CardSuit.HEARTS),
                    CardUtils.getDrawableId(rank8, BaseCard.CardSuit.HEARTS));
            trumpCardIndex = 6;
            return card;
        }
        if (trick == 6 && position == Player.PlayerPosition.PLAYER_TOP) {
            return new Card(new BaseCard(BaseCard.CardValue.SEVEN, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank5, BaseCard.CardSuit.CLUBS));
        }
        if (trick == 6 && position == Player.PlayerPosition.PLAYER_LEFT) {
            return new Card(new BaseCard(BaseCard.CardValue.QUEEN, BaseCard.CardSuit.SPADES),
                    CardUtils.getDrawableId(rank10, BaseCard.CardSuit.SPADES));
        }
        if (trick == 6 && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.ACE, BaseCard.CardSuit.SPADES),
                    CardUtils.getDrawableId(rank12, BaseCard.CardSuit.SPADES));
            trumpCardIndex = 7;
            return card;
        }
        // Trick 7 has only this card; the later tricks have no script.
        if (trick == 7 && position == Player.PlayerPosition.PLAYER_RIGHT) {
            Card card = new Card(new BaseCard(BaseCard.CardValue.FOUR, BaseCard.CardSuit.CLUBS),
                    CardUtils.getDrawableId(rank2, BaseCard.CardSuit.CLUBS));
            trumpCardIndex = 8;
            return card;
        }
        // An unscripted trick and seat pair gives null, which setActiveCard2 treats as no card.
        trumpCardIndex++;
        return null;
    }

    /**
     * Prepares a deal: it logs the game_start analytics, deals locally (random cards, or the
     * tutorial's preset cards) unless the match is multiplayer, resets tricks and deal stats,
     * chooses who leads and bids first, starts the bid counter and clears the active card.
     */
    public final void initCards(String tag) {

        Utilities.logD("GF_move_", " fromWhere " + tag + "refresh initCards");

        // Spades analytics carry the cached team totals, or 0 before any exist.
        if (isSpadeGame) {
            SpadeTeamScore teamScore = this.teamScore;
            int team1Score = teamScore == null ? 0 : teamScore.teamTotal;
            int team2Score = teamScore == null ? 0 : teamScore.opponentTotal;
            int roundNumber = getRoundNumber();
            boolean multiplayer = isMultiplayer();
            if (AnalyticsHelper.instance != null) {
                Bundle bundle = new Bundle();
                bundle.putString("screen", "GameScreen");
                bundle.putInt("rno", roundNumber);
                bundle.putInt("t1score", team1Score);
                bundle.putInt("t2score", team2Score);
                bundle.putString("game_type", "spade_offline");
                AnalyticsHelper.logEventInternal("game_start", bundle);
                Utilities.logD("AnalyticsHelper", "logGameStart() + round : multiplayer = " + roundNumber
                        + " : " + multiplayer);
            }
        } else {
            int roundNumber = getRoundNumber();
            boolean multiplayer = isMultiplayer();
            if (AnalyticsHelper.instance != null) {
                Bundle bundle = new Bundle();
                bundle.putString("screen", "GameScreen");
                bundle.putInt("rno", roundNumber);
                if (multiplayer) {
                    bundle.putString("game_type", "multi_player");
                } else {
                    bundle.putString("game_type", "single_player");
                }
                AnalyticsHelper.logEventInternal("game_start", bundle);
                Utilities.logD("AnalyticsHelper", "logGameStart() + round : multiplayer = " + roundNumber
                        + " : " + multiplayer);
            }
        }

        // Multiplayer hands are set from outside, so no cards are generated here.
        if (gameData != null) {
            if (!isMultiplayer()) {
                if (!isTutorial())
                    gameData.generateRandomCards();
                else
                    gameData.generateTutorialCards();
            }
            // Tricks and stats reset even in multiplayer.
            gameData.refreshHandsMadeAll();
            gameData.clearDealStats();
        }
        // A local deal is led by the last trick's winner, or by a random seat when there is none.
        if (!isMultiplayer()) {
            Player.PlayerPosition lastHandWinnerPlayer = gameData.getLastHandWinnerPlayer();
            // The winner of the previous deal's last trick leads the next deal.
            if (lastHandWinnerPlayer != null) {
                updateCurrentPlayer(lastHandWinnerPlayer, " updateCurrPlayerOnRefresh " +
                        "lastHandWinnerPlayer");
            } else
                updateCurrentPlayer(pickFirstPlayer(), " updateCurrPlayerOnRefresh " +
                            "getPlayerWithFirstTurn");
        }
        Utilities.logD(" getPlayerWithCurrentTurn() ", " " + gameData.getPlayerWithCurrentTurn());
        // Bidding starts at the seat holding the turn.
        setCurrentBidPlayer(gameData.getPlayerWithCurrentTurn());

        // The tutorial's script always starts the bidding at the top seat.
        if (isTutorial())
            setCurrentBidPlayer(Player.PlayerPosition.PLAYER_TOP);

        // A multiplayer deal with no turn seat starts bidding at a random seat.
        if (gameData.getPlayerWithCurrentTurn() == null && isMultiplayer())
            setCurrentBidPlayer(pickFirstPlayer());

        // The bid counter restarts after the seats are set.
        gameData.startBid();
        gameData.setActiveCard(null);
    }

    /**
     * Returns the cached team totals, building them from the players when none exist or when
     * forceCreate is true.
     */
    public final SpadeTeamScore getTeamScore(final boolean forceCreate) {
        if (teamScore == null || forceCreate) {
            teamScore = new SpadeTeamScore(gameData.getPlayers());
        }
        return teamScore;
    }

    /**
     * Rebuilds the team totals and posts the deal or match scoreboard; the cancel listener runs
     * when the dialog closes.
     */
    public final void showScoreBoard(final DialogCancelListener cancelListener,
                                final boolean allHandsPlayed) {

        Utilities.logD("GF_move__CALLBACKS", "showScoreBoard");

        // The totals are rebuilt from the current scores every time the scoreboard is shown.
        teamScore = new SpadeTeamScore(gameData.getPlayers());

        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // A spades game gets the team dialog with isGameOver(false); call break gets
                    // the per-player dialog with isMaxDealsPlayed() and the score summary.
                    if (context == null || gameFragment == null) {
                        return;
                    }
                    if (isSpadeGame) {
                        ((GameFragmentCallback) gameFragment).showTeamScoreDialog(gameData.getPlayers(),
                                gameData.getRoundsPlayed(), isGameOver(false), cancelListener,
                                allHandsPlayed, teamScore);
                    } else {
                        ((GameFragmentCallback) gameFragment).showMessageDialog(gameData.getPlayers(),
                                gameData.getRoundsPlayed(), isMaxDealsPlayed(), cancelListener,
                                allHandsPlayed, scoreSummary);
                    }
                }
            });
        }
    }

}
