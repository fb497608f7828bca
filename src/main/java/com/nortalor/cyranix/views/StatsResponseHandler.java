/*
 * Kotlin one-argument callback for MainActivity whose int type picks the job. Type 0 takes the
 * server stats JSONObject and parses it with Gson into UserStats. It reconciles the coin value
 * with GoBackend, merges and stores the stats, then feeds them to the lobby, game fragment,
 * analytics, logger state, shop card, offer wall, a one-time local stats migration, GoRewards
 * level sync and the cash labels. If parsing fails or getM() is null, it stores the existing or a
 * new UserStats with a non-null getM() instead. The other types receive a rewarded-ad RewardItem,
 * set a flag and log a rewarded event, and only type 1 then claims the daily video reward.
 */
package com.nortalor.cyranix.views;

import android.content.SharedPreferences;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.inApp.InAppShopFragment;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.rdb.dbModel.LocalStats;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.logger.LoggerStorage;
import com.nortalor.cyranix.utils.tables.TablesManager;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.main.LobbyFragment;
import com.nortalor.cyranix.views.main.LobbyRunnable;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.garnetec.sdk.OfferWallSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Lambda handler for stats response / reward callbacks in {@link MainActivity}.
 * Implements kotlin.jvm.functions.Function1 via a compact switch-based lambda.
 */
public final class StatsResponseHandler implements Function1<Object, Unit> {
    public final int type;
    public final MainActivity activity;

    public StatsResponseHandler(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg0) {
        switch (this.type) {
            case 0: {
                // Stats response from the server
                final MainActivity mainActivity = this.activity;
                final JSONObject response = (JSONObject) arg0;

                // A null response skips both branches, so the stored stats are left as they were.
                if (response != null) {
                    // The raw JSON is kept on the activity before parsing, so it is set even when
                    // Gson fails.
                    mainActivity.gameScreenIconConfig = response;

                    UserStats userStats = null;
                    // A parse failure is logged and handled like a response with no getM(), which
                    // sends control to the fallback branch at the end.
                    try {
                        userStats = new Gson().fromJson(response.toString(), UserStats.class);
                    } catch (Exception e) {
                        userStats = null;
                        CommonUtil.logException(e);
                    }
                    if (userStats != null && userStats.getM() != null) {
                        userStats.getM().getC();
                        // Negative values are not forwarded to GoBackend.updateCoins; zero and
                        // above are.
                        if (userStats.getM().getC() >= 0) {
                            com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend.INSTANCE
                                .updateCoins(userStats.getM().getC());
                        }
                        // Snapshot of the previous stats, used below to detect a subscription change.
                        UserStats oldUserStats =
                            Storage.getInstance().getUserStats();

                        // Only take the coins from GoBackend when the wallet is enabled AND
                        // lastCoinValue holds a known value (>= 0).
                        boolean shouldOverrideCoins =
                            com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend.walletEnabled
                            && com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend.lastCoinValue >= 0;
                        (userStats.getM() != null ? Long.valueOf(userStats.getM().getC()) : "null").toString();
                        // When the override applies, the parsed value is replaced by whatever
                        // lastCoinValue holds after the updateCoins call above, before anything
                        // else reads it.
                        if (shouldOverrideCoins && userStats.getM() != null) {
                            userStats.getM().setC(
                                com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend.lastCoinValue);
                        }
                        // The stats are merged before they are stored, and the same object is
                        // stored again after the arena timer update.
                        mainActivity.mergeServerStats(userStats);
                        Storage.getInstance().setUserStats(userStats);
                        LobbyFragment currentScreen = mainActivity.getLobbyFragment();
                        if (currentScreen != null) {
                            // The lobby refresh, LobbyRunnable type 14, runs on a new background
                            // thread rather than the UI thread.
                            new Thread(new LobbyRunnable
                                    ((LobbyFragment) currentScreen,
                                            14)).start();
                        }
                        final GameFragment gf = mainActivity.getGameFragment();
                        if (gf != null) {
                            // The game fragment receives the same UserStats instance, not a copy.
                            gf.userStats = userStats;
                        }
                        // isBillingReady works as a one-shot static flag: it is cleared on first
                        // use, so the welcome analytics are sent at most once each time it is set.
                        if (MainActivity.isBillingReady) {
                            MainActivity.isBillingReady = false;
                            if (null != userStats.getM() && mainActivity.getCurrentUser() != null) {
                                mainActivity.isFirstSession = true;
                                FirebaseUser user = mainActivity.getCurrentUser();
                                if (LogInUtil.getInstance().isFacebookLogin(user)) {
                                    // For Facebook logins the value is split: the stored Facebook
                                    // welcome coins are logged as Login and the rest as Welcome.
                                    // For example, 5000 with 1000 logs 4000 Welcome and 1000
                                    // Login. Login state 6 logs the whole value as Welcome.
                                    long coins = (long) userStats.getM().getC();
                                    long coinsLogin = (long) Storage.getInstance().getFacebookWelcomeCoins();
                                    long coinsWelcome = coins - coinsLogin;
                                    AnalyticsHelper.logEarnVirtualCurrency(coinsWelcome, "Welcome", "free");
                                    AnalyticsHelper.logEarnVirtualCurrency(coinsLogin, "Login", "free");
                                } else if (LogInUtil.getInstance()
                                        .getLoginState(user) == 6) {
                                    long coins = (long) userStats.getM().getC();
                                    AnalyticsHelper.logEarnVirtualCurrency(coins, "Welcome", "free");
                                }
                            }
                        }

                        UserStats userStats1 = null;

                        // The arena timer is touched only while arena battle is on. It compares
                        // getM().getG() of the previous snapshot with the new stats, and missing
                        // previous stats reset it to 0.
                        if (Storage.getInstance().getArenaBattleIsOn() != 0) {
                            userStats1 = oldUserStats;
                            if (userStats1 != null && userStats1.getM() != null && userStats.getM() != null) {
                                ArenaData[] arenaData = ArenaData.getInstance();
                                // Nothing changes when ArenaData is null or getD() is past its
                                // last index.
                                if (arenaData != null && userStats.getM().getD() <= arenaData.length - 1) {
                                    if (userStats1.getM().getG() <= userStats.getM().getG()) {
                                        // If getG() did not drop, the start time becomes now plus
                                        // the entry's getTime() in minutes, so getTime() 30 adds
                                        // 1,800,000 ms. A lower getG() resets it only when the new
                                        // value is 0, and any other drop leaves it unchanged.
                                        long minReqValue = arenaData[userStats.getM().getD()].getTime() * 60 * 1000L;
                                        Storage.getInstance().setTaskStartedTime(System.currentTimeMillis() + minReqValue);

                                    } else if (userStats.getM().getG() == 0) {
                                        Storage.getInstance().setTaskStartedTime(0);
                                    }
                                }
                            } else {
                                Storage.getInstance().setTaskStartedTime(0);
                            }
                        }
                        // After this store, the logger checks below read the stats back from
                        // Storage.
                        Storage.getInstance().setUserStats(userStats);
                        if (null != userStats.getM()) {
                            // A difference from LoggerStorage's saved level (counted only above
                            // 1), getP() (counted only above 0) or coins marks dynamic info as
                            // changed. The new values are then saved, so the next response
                            // compares against them.
                            if (Storage.getInstance().getUserStats().getM().getL() > 1 && Storage.getInstance().getUserStats().getM().getL() !=
                                    LoggerStorage.getInstance().getLevel()) {
                                LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                            }
                            if (Storage.getInstance().getUserStats().getM().getP() > 0 && Storage.getInstance().getUserStats().getM().getP() !=
                                    LoggerStorage.getInstance().getMultiPlayerGamesPlayed()) {
                                LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                            }
                            if (Storage.getInstance().getUserStats().getM().getC() != LoggerStorage.getInstance().getCoins()) {
                                LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                            }
                            LoggerStorage.getInstance().setLevel(Storage.getInstance().getUserStats().getM().getL());
                            LoggerStorage.getInstance().setMultiPlayerGamesPlayed(Storage.getInstance().getUserStats().getM().getP());
                            LoggerStorage.getInstance().setCoins(Storage.getInstance().getUserStats().getM().getC());
                            // Refresh the shop's subscription card when the subscription state changed.
                            if (oldUserStats != null && oldUserStats.getM() != null
                                    && oldUserStats.getM().getPsb() != null
                                    && userStats.getM().getPsb() != null
                                    && userStats.getM().getPsb().getS() != oldUserStats.getM().getPsb().getS()) {
                                InAppShopFragment currentFragment = mainActivity.getInAppShopFragment();
                                if (currentFragment != null) {
                                    currentFragment.setupSubscriptionCard();
                                }
                            }
                        }
                        // The offer wall receives the total coin count formatted by
                        // Utilities.getCoinCountText with 10_000, with all spaces removed.
                        if (mainActivity.offerWallManager != null)
                            mainActivity.offerWallManager.value(Utilities.getCoinCountText(Storage.getTotalCoins(), 10_000).replace(" ", ""));

                        if (null != mainActivity && !mainActivity.isFinishing()) {
                            UserPreferences pref = UserPreferences.getInstance(mainActivity);
                            SharedPreferences sharedPreferences = pref.preferences;
                            boolean isStatsSaved = sharedPreferences.getBoolean("old_stats_saved", false);
                            // One-time migration: games_played and games_won from preferences are
                            // copied into getC() only when both stored counters are no higher.
                            // old_stats_saved is set only after that copy, so a skipped case is
                            // tried again on the next response.
                            if (!isStatsSaved) {
                                int gamesPlayed = sharedPreferences.getInt("games_played", 0);
                                int gamesWon = sharedPreferences.getInt("games_won", 0);
                                if (gamesPlayed > 0) {
                                    UserStats stats = Storage.getInstance().getUserStats();
                                    if (null != stats) {
                                        LocalStats localStats = stats.getC();
                                        if (localStats.getP() <= gamesPlayed && localStats.getW() <= gamesWon) {
                                            localStats.setP(gamesPlayed);
                                            localStats.setW(gamesWon);
                                            stats.setC(localStats);
                                            Storage.getInstance().setUserStats(stats);
                                            HashMap<String, Object> object = new HashMap<>();
                                            object.put("w", gamesWon);
                                            object.put("p", gamesPlayed);
                                            object.toString();
                                            // With a GoRewards server URL, the migrated getC()
                                            // counters are sent through syncStats, with 0 and 0L
                                            // in the first two places.
                                            if (GoRewards.INSTANCE.hasServerUrl()) {
                                                UserStats savedStats = Storage.getInstance().getUserStats();
                                                LocalStats rewardLocalStats = (null != savedStats)
                                                        ? savedStats.getC()
                                                        : null;
                                                if (null != rewardLocalStats) {
                                                    GoRewards.INSTANCE.syncStats(
                                                            0, 0L,
                                                            (int) rewardLocalStats.getP(),
                                                            (int) rewardLocalStats.getW(),
                                                            (int) rewardLocalStats.getS(),
                                                            (int) rewardLocalStats.getBs());
                                                }
                                            }
                                            sharedPreferences.edit().putBoolean("old_stats_saved", true).apply();
                                        }
                                    }
                                }
                            }
                        }

                        mainActivity.getValidUserId();
                        // Level sync needs a non-empty user id, the app config level list and
                        // stored stats with a getM().
                        if (null != mainActivity.getValidUserId() && !mainActivity.getValidUserId().isEmpty()) {

                            UserStats localStats = Storage.getInstance().getUserStats();

                            List<KeyIntValue> mList =
                                    Storage.getInstance().getAppConfig().getLevels();
                            Objects.toString(mList);
                            if (null != mList && null != localStats && null != localStats.getM()) {
                                int level = localStats.getM().getL();
                                long minReqValue = -1;
                                // minReqValue is the value paired with the current getL() in the
                                // level list, or -1 if that level is not listed.
                                for (KeyIntValue value : mList) {
                                    if (level == value.getKey()) {
                                        minReqValue = value.getValue();
                                        break;
                                    }
                                }

                                localStats.getM().getX();

                                GoRewards goRewards = GoRewards.INSTANCE;
                                boolean rewardsEnabled = GoRewards.hasServerUrl();
                                // If getX() is below that value and GoRewards has a server URL,
                                // syncStats gets minReqValue + 10 as its second argument. For
                                // example, level 3 paired with 500 and getX() 420 sends 510. A
                                // missing level or missing server URL leads to the else branch.
                                if (minReqValue >= 0 && localStats.getM().getX() < minReqValue && rewardsEnabled) {
                                    goRewards.syncStats(
                                            0,
                                            (minReqValue + 10L),
                                            -1, -1, -1, -1);
                                } else {
                                    // Highest level whose experience threshold is reached
                                    int updatedLevel = 0;
                                    // The loop keeps the key of the last matching entry in list
                                    // order, which is the highest level only when the list is
                                    // ascending. For example, pairs 1:0, 2:100, 3:500 with getX()
                                    // 150 give 2.
                                    int serverLevel = localStats.getM().getX();
                                    for (KeyIntValue value : mList) {
                                        if (serverLevel >= value.getValue()) {
                                            updatedLevel = value.getKey();
                                            continue;
                                        }
                                    }
                                    // Only a level above the stored getL() is sent, as the first
                                    // syncStats argument, with -1 in the four counter places.
                                    if (updatedLevel > (localStats.getM().getL()) && rewardsEnabled) {
                                        goRewards.syncStats(
                                                updatedLevel, 0,
                                                -1, -1, -1, -1);
                                    }
                                }
                            }
                        }
                        // The stat views are refreshed only after all the storage updates above.
                        mainActivity.updateUserStatsViews();



                        if (userStats.getM() != null) {

                            // A value of zero or below sets the offer wall SDK's go-broke flag; a
                            // positive value does not clear it here.
                            if (userStats.getM().getC() <= 0) {
                                OfferWallSdk.setGoBroke(mainActivity.getApplicationContext(), true);
                            }

                        }

                        // Cash labels are updated only in a tables dialog or settings dialog that
                        // is currently showing. Errors are logged so they do not escape the
                        // callback.
                        try {

                            if (mainActivity.tablesManager != null) {
                                if (TablesManager.currentDialog != null && TablesManager.currentDialog.isShowing()) {
                                    mainActivity.tablesManager.totalCashText.setText(String.valueOf(Storage.getTotalCash()));
                                }
                            }
                            if (mainActivity.settingsDialog != null && mainActivity.settingsDialog.isVisible()) {
                                if (mainActivity.settingsDialog.tablesManager != null) {
                                    mainActivity.settingsDialog.tablesManager.totalCashText.setText(String.valueOf(Storage.getTotalCash()));
                                }
                            }
                        } catch (Exception e) {
                            CommonUtil.logException(e);
                        }
                    } else {
                        // Fallback when parsing failed or getM() is null. The stored stats, or a
                        // new UserStats, get an empty MultiPlayerStats if needed, then are merged
                        // and stored before the shop card and cash labels refresh.
                        UserStats us = Storage.getInstance().getUserStats();
                        if (us == null)
                            us = new UserStats();
                        if (us.getM() == null)
                            us.setM(new MultiPlayerStats());
                        mainActivity.mergeServerStats(us);
                        Storage.getInstance().setUserStats(us);
                        try {

                            InAppShopFragment currentFragment = mainActivity.getInAppShopFragment();
                            if (currentFragment != null) {
                                currentFragment.setupSubscriptionCard();
                            }

                            if (mainActivity.tablesManager != null) {
                                if (TablesManager.currentDialog != null && TablesManager.currentDialog.isShowing()) {
                                    mainActivity.tablesManager.totalCashText.setText(String.valueOf(Storage.getTotalCash()));
                                }
                            }
                            if (mainActivity.settingsDialog != null && mainActivity.settingsDialog.isVisible()) {
                                if (mainActivity.settingsDialog.tablesManager != null) {
                                    mainActivity.settingsDialog.tablesManager.totalCashText.setText(String.valueOf(Storage.getTotalCash()));
                                }
                            }
                        } catch (Exception e) {
                            CommonUtil.logException(e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Daily video reward earned
                final MainActivity mainActivity = this.activity;
                final RewardItem rewardItem = (RewardItem) arg0;

                // The flag is set before logging. Logging runs only when displayName is non-null,
                // and its exceptions are swallowed, so claimDailyVideoReward(true) always runs.
                mainActivity.isDialogShowing = true;
                try {

                    String userid = Storage.getInstance().getUserID();
                    if (mainActivity.displayName != null) {
                        mainActivity.mainViewModel.logRewardedEvent(userid, "Daily Video",
                                "complete", mainActivity.displayName, "rewarded", null);
                    }
                } catch (Exception e) {}
                mainActivity.claimDailyVideoReward(true);
                return Unit.INSTANCE;
            }
            case 2: {
                // Double bonus popup reward earned
                final MainActivity mainActivity = this.activity;
                final RewardItem rewardItem = (RewardItem) arg0;

                rewardItem.getAmount();
                // Type 2 makes no claim. It sets isNotificationOpen and logs DOUBLE_BONUS_POPUP
                // only when email is non-null.
                mainActivity.isNotificationOpen = true;
                try {
                    String userid = Storage.getInstance().getUserID();
                    if (mainActivity.email != null) {
                        mainActivity.mainViewModel.logRewardedEvent(userid, "DOUBLE_BONUS_POPUP",
                                "complete", mainActivity.email, "rewarded", null);
                    }
                } catch (Exception e) {

                }
                return Unit.INSTANCE;
            }
            default: {
                // Double daily bonus reward earned
                final MainActivity mainActivity = this.activity;
                final RewardItem rewardItem = (RewardItem) arg0;

                // Unlike type 2, the event is logged even when email is null, and any logging
                // exception is swallowed.
                mainActivity.isNotificationOpen = true;
                try {
                    String userid = Storage.getInstance().getUserID();
                    mainActivity.mainViewModel.logRewardedEvent(userid, "DOUBLE_DAIL_BONUS",
                            "complete", mainActivity.email, "rewarded", null);

                } catch (Exception e) {}
                return Unit.INSTANCE;
            }
        }
    }
}
