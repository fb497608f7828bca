/*
 * Gathers many event listeners for GameFragment into one class and forwards each event to the
 * target object. It covers chat clicks, power-up requests, bids, user fetches, pushed friend ids,
 * billing product details, the game view finishing, leaderboard unlock, native ads and dialog
 * dismissal. onViewDestroyed, onBidSuccess and onResponse pick their behaviour from the mode given
 * at construction, and the other methods ignore it. Every method casts the target to GameFragment,
 * except onDismiss, which casts it to DialogCancelListener. Each instance therefore needs a target
 * that fits the callbacks it is registered for.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitNativeAd;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.contracts.DialogCancelListener;
import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.presenter.DistributionFinishListener;
import com.nortalor.cyranix.presenter.GamePresenter;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.dbModel.Users;
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer;
import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.nortalor.cyranix.rdb.util.AsyncUtil;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.PowerUpByVideo;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.ChatMessagesAdapter;
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.dialogs.PopupTriggeredNativeAd;
import com.nortalor.cyranix.views.dialogs.ResumeTheGame;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.ArrayList;
import java.util.HashMap;

public final class GameFragmentCallbacks implements RdbMultiplayer.FetchUsersCallBack, MainActivityCallBacks, Callback, PowerUpByVideo, MakeABidDialog.OnBidSuccessListener, ProductDetailsResponseListener, GameView.OnFinishCallBack, RtmShared.CloudFunctionCallBack, MakeABidDialog.OnDismissListener, LeaderboardUnlockDialog.UnlockCallBack, PopupTriggeredNativeAd.PopupAdEvent, ChatMessagesAdapter.ChatMessageClickListener, ResumeTheGame.ResumeGameCallback {
    /**
     * The branch in onViewDestroyed is 13 or any other value, in onBidSuccess it is 4 or any other
     * value, and in onResponse it is 2, 6 or any other value.
     */
    public final int mode;
    /**
     * Receives every forwarded event; the type it must have depends on which method is called.
     */
    public final Object target;

    public GameFragmentCallbacks(Object object, int i) {
        this.mode = i;
        this.target = object;
    }

    @Override
    public void onMessageClick(String str) {
        GameFragment gameFragment = (GameFragment) this.target;
        // Null or empty messages are not sent, and nothing is sent once the fragment is detached.
        if (gameFragment.getActivity() != null && str != null && !str.isEmpty()) {
            gameFragment.sendMove(str);
        }
    }

    @Override
    public void onPowerUpRequested(DistributionFinishListener distributionFinishListener) {
        GameFragment gameFragment = (GameFragment) this.target;
        // When the fragment is detached, the listener is not called at all.
        if (gameFragment.getActivity() != null) {
            // Outside gameMode 1 there is no power-up, and dealing continues at once.
            if (gameFragment.gameMode != 1) {
                distributionFinishListener.onCardsDistributed();
                return;
            }
            UserStats userStats = gameFragment.userStats;
            // A rewarded video is offered only when the stats lack psb with s equal to 1 and
            // isPowerUpByAds is false. For example, null userStats with isPowerUpByAds false
            // qualifies.
            if ((userStats == null || userStats.getM() == null || gameFragment.userStats.getM().getPsb() == null || gameFragment.userStats.getM().getPsb().getS() != 1) && !gameFragment.isPowerUpByAds) {
                if (Utilities.isConnectedToInternet(gameFragment.getActivity())) {
                    // The listener travels inside GameFragmentUserCallbacks. Without a connection,
                    // or when the condition above fails, onCardsDistributed runs at once instead.
                    gameFragment.hideStatsPanel();
                    ((MainActivity) gameFragment.getActivity()).showRewardedVideo(new GameFragmentUserCallbacks(gameFragment, distributionFinishListener));
                    return;
                }
                distributionFinishListener.onCardsDistributed();
                return;
            }
            distributionFinishListener.onCardsDistributed();
        }
    }

    @Override
    public void onUnlocked() {
        GameFragment gameFragment = (GameFragment) this.target;
        // The two MainActivity fields are set only while attached, but showLeaderboard runs either
        // way.
        if (gameFragment.getActivity() != null) {
            ((MainActivity) gameFragment.getActivity()).isGameStarted = true;
            ((MainActivity) gameFragment.getActivity()).retryAttempts = 0;
        }
        gameFragment.showLeaderboard();
    }

    @Override
    public void onViewDestroyed() {
        Object object = this.target;
        switch (this.mode) {
            case 13:
                GameFragment gameFragment = (GameFragment) object;
                // Mode 13 loads the left native ad only when the orientation is fixed. Any other
                // mode loads the right one only when the game can start.
                if (gameFragment.getActivity() == null || !gameFragment.isScreenOrientationFixed()) {
                    return;
                }
                InitNativeAd.INSTANCE.loadGameNativeAdLeft(gameFragment.firstAdCallback);
                return;
            default:
                GameFragment gameFragment2 = (GameFragment) object;
                if (gameFragment2.getActivity() == null || !gameFragment2.isGameStartable()) {
                    return;
                }
                InitNativeAd.INSTANCE.loadGameNativeAdRight(gameFragment2.rightNativeAdsCallback);
                return;
        }
    }

    @Override
    public void onComplete() {
        GameFragment gameFragment = (GameFragment) this.target;
        // Runs before the match type check, for every match type.
        gameFragment.checkFreeSubscription();
        GameData.MatchType matchType = gameFragment.matchType;
        // The offline and Wi-Fi match types reset the see-cards button to false, and every other
        // type refreshes the subscription view instead.
        if (matchType == GameData.MatchType.MATCH_OFFLINE || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            gameFragment.setupSeeCardsButton(false);
        } else {
            gameFragment.updateSubscriptionView();
        }
    }

    @Override
    public void onBidSuccess(int i, Player.PlayerPosition playerPosition) {
        switch (this.mode) {
            case 4:
                GameFragment gameFragment = (GameFragment) this.target;
                // The listener field is cleared before the checks, so it is null afterwards even
                // when no bid is sent.
                gameFragment.bidSuccessListener = null;
                Utilities.logD("GF_move_BidL", "(move) Bid value : " + i);
                if (gameFragment.getContext() != null) {
                    RdbMultiplayer multiplayer = gameFragment.multiplayer;
                    if (multiplayer != null) {
                        multiplayer.sendBid(i);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unlike mode 4, this branch also requires the fragment to be visible before it
                // sends the bid.
                GameFragment gameFragment2 = (GameFragment) this.target;
                Utilities.logD("GF_move_BidL", "(move) Bid value : " + i);
                gameFragment2.bidSuccessListener = null;
                if (gameFragment2.getContext() != null && gameFragment2.isVisible()) {
                    RdbMultiplayer rdbMultiplayer = gameFragment2.multiplayer;
                    if (rdbMultiplayer != null) {
                        rdbMultiplayer.sendBid(i);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onUsersFetched(Users users) {
        GameFragment gameFragment = (GameFragment) this.target;
        // A null users or a fragment without a context drops the update.
        if (gameFragment.getContext() == null || users == null) {
            return;
        }
        gameFragment.refreshMultiplayerStats(users);
    }

    @Override
    public void onPushDataReceived(HashMap hashMap) {
        GameFragment gameFragment = (GameFragment) this.target;
        if (hashMap == null || gameFragment.getActivity() == null) {
            return;
        }
        try {
            // The "fbf" entry must be a String array. A missing entry throws a
            // NullPointerException in the loop, which is logged and ends the loop.
            for (String str : (String[]) hashMap.get("fbf")) {
                String fbMappedId = LogInUtil.getInstance().getFbMappedId(str);
                // Ids without a cached mapping are fetched through MainActivity with a
                // GameFragmentUserCallbacks that holds the raw id. Mapped ids are appended to
                // pendingCards, which is created on first use.
                if (fbMappedId == null || fbMappedId.isEmpty()) {
                    MainActivity.fetchFbMappedId(str, new GameFragmentUserCallbacks(gameFragment, str));
                } else {
                    if (gameFragment.pendingCards == null) {
                        gameFragment.pendingCards = new ArrayList<>();
                    }
                    gameFragment.pendingCards.add(fbMappedId);
                }
            }
        } catch (NullPointerException e) {
            CommonUtil.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss() {
        DialogCancelListener dialogCancelListener = (DialogCancelListener) this.target;
        if (dialogCancelListener != null) {
            dialogCancelListener.onDialogCancelled();
        }
    }

    @Override
    public void onFinish() {
        GameFragment gameFragment = (GameFragment) this.target;
        // Runs only while the fragment has a context, is visible and has a presenter. The current
        // player moves before the turn is announced.
        if (gameFragment.getContext() == null || !gameFragment.isVisible() || gameFragment.presenter == null) {
            return;
        }
        gameFragment.presenter.onMoveCurrentPlayer();
        gameFragment.presenter.informPlayersTurn(" onMoveChanged_2 ");
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        GameFragment gameFragment = (GameFragment) this.target;
        // Both results are stored on the fragment before the mode 3 runnable is launched with the
        // same list the field now holds.
        gameFragment.responseCode = billingResult.getResponseCode();
        gameFragment.productDetailsList = queryProductDetailsResult.getProductDetailsList();
        AsyncUtil.launch(new GameFragmentRunnable(gameFragment, gameFragment.productDetailsList, 3));
    }

    @Override
    public void onResponse(Object response) {
        int i = this.mode;
        Object owner = this.target;
        switch (i) {
            case 2:
                GameFragment gameFragment = (GameFragment) owner;
                // A non-null response clears the saved game and restarts the match as an offline
                // one. A null response instead sets isBlindBid and starts the current game.
                if (response != null) {
                    Storage.getInstance().setGameData(null);
                    gameFragment.updateGameStats();
                    GameData.MatchType matchType = GameData.MatchType.MATCH_OFFLINE;
                    // Players are recreated for the offline type before matchType is updated, and
                    // the activity is then told the new type and the team mode.
                    gameFragment.players = GamePresenter.createPlayers(matchType);
                    gameFragment.matchType = matchType;
                    if (gameFragment.getActivity() != null) {
                        ((MainActivity) gameFragment.getActivity()).setMatchType(matchType, gameFragment.isSpadeTeamMode);
                        View view = gameFragment.overlayLayout;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        // After the layouts are hidden, bottomLayout is scaled from 0.1 to 1 over
                        // 300 ms, and the presenter is rebuilt with the new players.
                        gameFragment.cardsLayout.setVisibility(View.GONE);
                        gameFragment.centerLayout.setVisibility(View.GONE);
                        gameFragment.bottomLayout.setVisibility(View.GONE);
                        gameFragment.canSeeCards = false;
                        gameFragment.isPendingInvite = false;
                        AnimationUtil.scaleViewAnimated(gameFragment.bottomLayout, 0.1f, 1.0f, 0.1f, 1.0f, 0.0f, 300L, null);
                        gameFragment.setupSeeCardsButton(false);
                        gameFragment.initGamePresenter(gameFragment.players, gameFragment.matchType, null);
                        return;
                    }
                    return;
                }
                gameFragment.isBlindBid = true;
                gameFragment.showStatusViews();
                gameFragment.startGame();
                return;
            case 6:
                GameFragment gameFragment2 = (GameFragment) owner;
                String responseText = (String) response;
                // Only the exact text "video" sets the power-up flag here. Any other text,
                // including null, goes to handlePowerUpResponse while the fragment is attached.
                if (responseText != null && responseText.equals("video")) {
                    gameFragment2.isPowerUpByAds = true;
                    gameFragment2.setupSeeCardsButton(true);
                    return;
                }
                if (gameFragment2.getActivity() != null) {
                    ((MainActivity) gameFragment2.getActivity()).handlePowerUpResponse(responseText);
                    return;
                }
                return;
            default:
                GameFragment gameFragment3 = (GameFragment) owner;
                // In the default mode, any non-null response unlocks the power-up and, while the
                // fragment is attached, shows the toast; null changes nothing.
                if (response != null) {
                    gameFragment3.isPowerUpByAds = true;
                    if (gameFragment3.getActivity() != null) {
                        FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
                        customToast.message = gameFragment3.getString(R.string.powerup_toast);
                        customToast.show();
                    }
                    gameFragment3.setupSeeCardsButton(true);
                    return;
                }
                return;
        }
    }
}
