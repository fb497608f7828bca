/*
 * Keeps the app's small persistent state in one private SharedPreferences file behind a lazily
 * built singleton, whose init loads the mute flag and numeric format into fields. Callers reach
 * everything through getInstance; most getters read one key with a fallback default, and most
 * setters write that key through PrefsWriter or an editor apply. A single-thread executor moves
 * slower work off the caller: saving the app config, reading the stored user-info map (its result
 * is posted back to the main looper), and parsing the tournament status JSON used by getKGeNUrl. A
 * held object is only as fresh as its setters make it, so a write that bypasses a field leaves the
 * field stale. getUserID and clearLoginRelatedData together sign the user out when a stored id
 * fails validation.
 */
package com.nortalor.cyranix.data.prefrences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.BuildConfig;
import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.models.BannerResponse;
import com.nortalor.cyranix.models.ConfigResponse;
import com.nortalor.cyranix.models.IndiTournamentLiveStatus;
import com.nortalor.cyranix.models.MainServerConfig;
import com.nortalor.cyranix.models.ShopData;
import com.nortalor.cyranix.rdb.dbModel.DailyBonusConfig;
import com.nortalor.cyranix.rdb.dbModel.DailySpinWheelConfig;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend;
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.Extensions;
import com.nortalor.cyranix.utils.IssueData;
import com.nortalor.cyranix.utils.Utilities;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.function.Consumer;

import prefs.PrefsWriter;

/**
 * Process-wide store over the "cyranix_pref" SharedPreferences file. Most methods map one getter
 * and one setter to one key. The user, user stats, main-server config, daily bonus config, coin
 * distributions, numeric format and mute flag are also held in fields. A read may therefore return
 * the held object rather than the stored value.
 */
public class Storage {
    /**
     * Holds the Gson JSON of the ConfigResponse; saveConfigToPrefs writes it on the executor and
     * getAppConfig reads it back.
     */
    private static final String KEY_CONFIG = "key_app_config";
    /**
     * Apart from STORAGE_PREF_KEY, these public constants equal key literals used by the getters
     * and setters below, such as AdvertisingId, app_instance_id and entry_fee. A literal that is
     * renamed must stay in step with its constant.
     */
    public static final String AdvertisingId = "AdvertisingId";
    public static final String APP_INSTANCE_ID = "app_instance_id";
    /**
     * Name of the preferences file opened in the constructor; every key this class reads or writes
     * lives in that one file.
     */
    public static final String STORAGE_PREF_KEY = "cyranix_pref";
    public static final String KCASH_ENTRY_FEE = "entry_fee";
    public static final String KGEN_END_WITH = "kgen_end_with";
    public static final String ACTIVE_TOURNAMENT_ID = "active_tournament_id";
    public static final String IS_KCASH_HERE_POPUPSHOWN = "is_kcash_here";
    public static final String IS_KGEN_NEW_USER = "kgen_new_user";
    public static final String SELECTED_SKU_ID = "selected_sku_id";
    /**
     * Daily counter of joined tournaments. getActiveTournamentCount and
     * checkAndIncrementActiveTournamentCount reset it whenever the stored day of month differs
     * from today's.
     */
    public static final String KEY_ACTIVE_TOURNAMENT_COUNT = "active_tournament_count";

    /**
     * Log tag used by savePlayerStatsNodeData.
     */
    private static final String TAG = "Storage";

    /**
     * Set on the first getInstance call and cleared by dispose. The next getInstance after dispose
     * builds a new object whose memo fields start empty.
     */
    private static Storage instance;
    /**
     * Assigned once in the constructor from the application's private preferences file.
     */
    private final SharedPreferences preferences;
    /**
     * Shared parser for the config, shop data and cached status paths; many other methods build a
     * new Gson on each call instead.
     */
    private final Gson gson;
    /**
     * One background thread, so queued tasks run one at a time in submission order. Two saveConfig
     * calls therefore reach the preferences in the order they were made.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; delivers the callbacks of the async getters on the UI thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Written false by both active-status getters.
     */
    private volatile boolean indiggActiveStatusCache = false;
    /**
     * Last status object parsed by cacheIndiggStatus on the executor and read by
     * getIndiggStatusCachedNonBlocking on the caller's thread. It is volatile so the reader sees
     * the newest reference.
     */
    @Nullable
    private volatile IndiTournamentLiveStatus indiggStatusCache;
    /** Last JSON handed to the parser for {@link #indiggStatusCache}. */
    @Nullable
    private volatile String indiggStatusJsonCache;
    @Nullable
    private volatile String indiggActiveStatusJsonCache;

    /**
     * Memo for getUserInfo. setUserInfo replaces it, but resetUserInfo clears only the stored
     * JSON, so after a reset this field keeps returning the old object until setUserInfo runs.
     */
    private MainServerConfig mainServerConfig;
    /**
     * Memo for getUser. setUser changes only this field; the user_data_v2 key is written only by
     * setUserOnStop and cleared by clearLoginRelatedData.
     */
    private User user;
    /**
     * Parsed coin distributions, filled on first use by the matching getters. The setters store
     * only the text, so once an array is filled, this instance does not see a newly stored
     * distribution.
     */
    int[] randomCoinsDist;
    int[] blitzModeCoinsDist;
    int[] specialRandomCoinsDist;

    /**
     * Last stats object, either set directly or parsed from the userStats key.
     */
    private UserStats userStats;
    /**
     * JSON matching userStats. getUserStats reparses only when the stored string differs from
     * this, and both stats setters keep it equal to what they write.
     */
    private String userStatsJson;
    /**
     * Loaded by init and kept in step by setFetchMuteList.
     */
    private boolean muteList;
    /**
     * Loaded by init; setNumericFormat writes the key only when the value changes.
     */
    private int numericFormat;

    /**
     * Memo for getDailyBonusConfig, kept in step by saveDailyBonusConfig.
     */
    private DailyBonusConfig dailyBonusConfig;


    /**
     * Needs CyraNixApp.instance to be set, so the first getInstance must come after the
     * application object exists.
     */
    private Storage() {
        // CyraNixApp.instance must already be set here. MODE_PRIVATE keeps the file readable only
        // by this app.
        preferences = CyraNixApp.instance.getSharedPreferences(STORAGE_PREF_KEY, Context.MODE_PRIVATE);
        gson = new Gson();

    }
    /**
     * Hands the map straight to the callback on the calling thread.
     */
    public static void deliverUserInfoMap(Consumer callback, JsonObject map) {
        notifyUserInfoMap(callback, map);
    }

    /**
     * Tells the callback the feature is inactive by passing Boolean.FALSE synchronously.
     */
    public static void deliverIndiggActiveInactive(Consumer callback) {
        notifyIndiggInactive(callback);
    }

    /**
     * The same forwarder under the name the deferred task (DeferredAction 25) calls.
     */
    public static void deliverActiveInactive(Consumer callback) {
        notifyIndiggInactive(callback);
    }

    /**
     * Static entry that the executor runs for getUserInfoMapAsync, so the read and parse happen on
     * that background thread.
     */
    public static void loadUserInfoMap(Storage storage, Consumer callback) {
        storage.readUserInfoMapFromPrefs(callback);
    }

    /**
     * Static wrapper for cacheIndiggStatus; the JSON is parsed on whichever thread calls it.
     */
    public static void parseIndiggStatusCache(Storage storage, String json) {
        storage.cacheIndiggStatus(json);
    }

    /**
     * Static wrapper that saveConfig runs on the executor, so the Gson serialization happens off
     * the caller's thread.
     */
    public static void writeConfigToPrefs(Storage storage, ConfigResponse config) {
        storage.saveConfigToPrefs(config);
    }

    /**
     * Drops all signed-in state, both the held fields and their stored keys. getUserID calls it
     * when the stored id fails validation. The user stays signed out only because each memo is
     * cleared together with its key.
     */
    public static void clearLoginRelatedData() {
        // Both the field and user_data_v2 must be cleared. With only the field gone, the next
        // getUser would parse the stored user again.
        getInstance().setUser(null);
        PrefsWriter.putString(getInstance().preferences, "user_data_v2", null);
        // setUserStats(null) clears the held stats and userStatsJson and writes a null JSON string
        // for the key.
        getInstance().setUserStats(null);
        // Clears the held server config. The stored value becomes Gson's JSON for null, which
        // parses back to no config.
        getInstance().setUserInfo(null);
        // Sets the held daily bonus config to null and writes a null value for its key.
        getInstance().saveDailyBonusConfig(null);
        getInstance().setDailyBonusClaimedDate("");
        getInstance().setDailyBonusClaimedDate("");
        getInstance().setOfflineScoreFailed(0.0f);
        getInstance().setCurrentBoardType(null);
    }

    /**
     * Returns at once with the last parsed status and never parses on the caller's thread. When
     * the stored JSON has changed, it schedules a parse but still returns the old object, so the
     * new status appears only on a call after the executor finishes. For example, right after
     * setIndiGGStatus the first getKGeNUrl may still return its fallback.
     */
    @Nullable
    private IndiTournamentLiveStatus getIndiggStatusCachedNonBlocking() {
        String prefsJson = preferences.getString("indigg_count_status", "indigg_count_status");
        if (prefsJson == null) {
            indiggStatusJsonCache = null;
            indiggStatusCache = null;
            return null;
        }
        // The JSON is unchanged: either the held object already matches it, or its parse is still
        // queued.
        if (prefsJson.equals(indiggStatusJsonCache)) {
            return indiggStatusCache;
        }
        // Recording the JSON before the parse runs stops repeated calls from queuing the same
        // parse again.
        indiggStatusJsonCache = prefsJson;
        executor.execute(() -> cacheIndiggStatus(prefsJson));
        return indiggStatusCache;
    }

    /**
     * Lazily creates the singleton and runs init right after construction, so the mute flag and
     * numeric format are loaded before any caller gets the object.
     */
    public static Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
            instance.init();
        }
        return instance;
    }

    /**
     * Returns getM().getCs() of the current stats, or 0 when the stats or getM() is null.
     */
    public static long getTotalCash() {
        UserStats userStats = Storage.getInstance().getUserStats();
        if (userStats != null && userStats.getM() != null) {
            return userStats.getM().getCs();
        }
        return 0;
    }

    /**
     * A live value from GoBackend.lastCoinValue wins whenever it is 0 or more; only a negative
     * value falls back to the stored stats. For example, lastCoinValue -1 with stats holding 500
     * gives 500, while lastCoinValue 0 gives 0 whatever the stats say.
     */
    public static long getTotalCoins() {
        long cv = GoBackend.lastCoinValue;
        if (cv >= 0L) {
            return cv;
        }
        UserStats userStats = Storage.getInstance().getUserStats();
        if (userStats != null && userStats.getM() != null) {
            return userStats.getM().getC();
        }
        return 0;
    }

    /**
     * This and the next two user getters return an empty string, not null, when no user is held or
     * stored.
     */
    public static String getUserAvatar() {
        User user = Storage.getInstance().getUser();
        if (user != null) {
            return user.getA();
        }
        return "";
    }

    public static String getUserCountry() {
        User user = Storage.getInstance().getUser();
        if (user != null) {
            return user.getC();
        }
        return "";
    }

    public static String getUserName() {
        User user = Storage.getInstance().getUser();
        if (user != null) {
            return user.getN();
        }
        return "";
    }

    /**
     * Runs the callback on the calling thread with Boolean.FALSE.
     */
    private static void notifyIndiggInactive(Consumer callback) {
        callback.accept(Boolean.FALSE);
    }

    /**
     * Runs on the executor. A parse failure sets the cache to null rather than keeping the
     * previous object, so bad stored JSON makes getKGeNUrl use its fallback.
     */
    private void cacheIndiggStatus(String json) {
        try {
            indiggStatusCache = gson.fromJson(json, IndiTournamentLiveStatus.class);
        } catch (Exception e) {
            e.getMessage();
            indiggStatusCache = null;
        }
    }

    private static void notifyUserInfoMap(Consumer callback, JsonObject map) {
        callback.accept(map);
    }

    /**
     * Runs on the executor. A missing key and unparsable JSON both end as null. The callback still
     * runs on the main thread through the handler when parsing fails.
     */
    private void readUserInfoMapFromPrefs(Consumer callback) {
        String json = preferences.getString("preferences_UserInfoMap", null);
        JsonObject map = null;
        if (json != null) {
            try {
                map = new Gson().fromJson(json, JsonObject.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An effectively final copy, needed because the lambda cannot capture map, which is
        // reassigned above.
        JsonObject resolved = map;
        mainThreadHandler.post(() -> callback.accept(resolved));
    }

    /**
     * Serializes the config and writes it under KEY_CONFIG; it is reached from saveConfig through
     * writeConfigToPrefs.
     */
    private void saveConfigToPrefs(ConfigResponse value) {
        String loaded = gson.toJson(value);
        PrefsWriter.putString(preferences, KEY_CONFIG, loaded);
    }

  /**
   * Reads the flag stored by setLogBadgeOnce; false until it is set.
   */
  public boolean canLogBadgeOnce() {
        return preferences.getBoolean("canLoggOnceForAGame", false);
    }

    /**
     * Adds one to the daily tournament count unless the count has reached the limit from
     * getIndiTournamentCountRC. A new day of month resets the count first. For example, with limit
     * 5 a count of 4 becomes 5 and a count of 5 stays 5. Only the day of month is compared, so a
     * stored 12 still matches on the 12th of a later month and no reset happens then.
     */
    public void checkAndIncrementActiveTournamentCount() {
        // This call can itself reset the count and store today's day. The check below repeats that
        // reset for the local value this method uses.
        int activeTournamentCount = getActiveTournamentCount();
        Calendar calendar = Calendar.getInstance();
        int day = preferences.getInt("day", -1);
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        if (day != today) {
            resetActiveTournamentCount();
            PrefsWriter.putInt(preferences, "day", today);
            activeTournamentCount = 0;
        }

        // Strict less-than keeps the count at or below the limit; a limit of 0 or less blocks
        // every increment.
        if (activeTournamentCount < getIndiTournamentCountRC()) {
            preferences.edit().putInt(KEY_ACTIVE_TOURNAMENT_COUNT, activeTournamentCount + 1).apply();
        }
    }

    /**
     * Removes the older key that getLegacyUser reads.
     */
    public void clearLegacyUser() {
        if (preferences != null) {
            preferences.edit().remove("user_data").apply();
        }
    }

    /**
     * Drops only the static reference. The next getInstance builds a new object, so every memo
     * field starts empty and is reloaded from the file.
     */
    public void dispose() {
        instance = null;
    }

    /**
     * Comma-separated ids. The fallback list is returned while the key has never been written.
     */
    public String getActiveOfferWallAchievementsIds() {
        if (preferences != null) {
            return preferences.getString("owa", "a1,a2,a3,a4,a5,a6,a7,a8,a9,a10,a11,a12,a13,a14,a16,a17,a18,a20");
        }
        return "a1,a2,a3,a4,a5,a6,a7,a8,a9,a10,a11,a12,a13,a14,a16,a17,a18,a20";
    }

    /**
     * Not a plain read. When the stored day of month differs from today's, it resets the count,
     * stores today and returns 0. For example, with stored day 3 and count 4, a call on day 4
     * returns 0, and later calls that day return the reset value.
     */
    public int getActiveTournamentCount() {
        int tournamentCount = preferences.getInt(KEY_ACTIVE_TOURNAMENT_COUNT, 0);
        Calendar calendar = Calendar.getInstance();
        int day = preferences.getInt("day", -1);
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        if (day != today) {
            resetActiveTournamentCount();
            PrefsWriter.putInt(preferences, "day", today);
            return 0;
        }
        return tournamentCount;
    }

    public String getActiveTournamentId() {
        if (preferences != null) {
            return preferences.getString("active_tournament_id", "");
        }
        return "";
    }

    /**
     * Default 30 when the key is unset.
     */
    public int getAdCallbackTimeOutInSec() {
        if (preferences != null) {
            return preferences.getInt("ad_clbck_tmout", 30);
        }
        return -1;
    }

    /**
     * Fallback 15 until setAdLoadTimeout has run.
     */
    public long getAdLoadTimeout() {
        return preferences.getLong("ad_load_timeout", 15L);
    }

    public int getAdaptiveBannerAd() {
        return 1;
    }

    public String getAdvertisingId() {
        if (preferences != null) {
            return preferences.getString("AdvertisingId", "");
        }
        return "";
    }

    /**
     * The cast assumes the map from getAll is a HashMap at run time; any other map type makes it
     * throw ClassCastException.
     */
    public HashMap<String, Object> getAllPrefrences() {
        return (HashMap<String, Object>) preferences.getAll();
    }

    public String getAnalyticsPseudoId() {
        if (preferences != null) {
            return preferences.getString("analyticsPseudoId", "");
        }
        return "";
    }

    public boolean getAnimDone() {
        return preferences.getBoolean("cardDistAnim", false);
    }

    /**
     * Reads the stored config and falls back to Extensions.getDefaultConfig on every failure:
     * missing, blank or {} text, a parse error, or a config whose levels list is null or empty.
     */
    public ConfigResponse getAppConfig() {
        String loaded = preferences.getString(KEY_CONFIG, null);
        // Because of trim(), whitespace-only text and padded {} text count as empty too.
        if (loaded != null && !loaded.trim().isEmpty() && !"{}".equals(loaded.trim())) {
            try {
                final ConfigResponse response = gson.fromJson(loaded, ConfigResponse.class);
                // A config without levels is treated as invalid
                response.getLevels().get(0);
                return response;

            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
        return Extensions.getDefaultConfig();
    }

    public String getAppInstanceId() {
        if (preferences != null) {
            return preferences.getString("app_instance_id", "");
        }
        return "";
    }

    /**
     * Default 1 until setArenaBattleIsOn stores another number.
     */
    public int getArenaBattleIsOn() {
        return preferences.getInt("arenaBattleIsOn_n", 1);
    }

    public boolean getArenaCompletedFailedRequest() {
        return preferences.getBoolean("arenaCompletedFailedRequest", false);
    }

    /**
     * Returns null when nothing has been saved.
     */
    public String getArenaData() {
        return preferences.getString("arenaData", null);
    }

    public String getBannerHome() {
        return preferences.getString("bp_home", null);
    }

    /**
     * Default 30 when unset.
     */
    public int getBannerRefreshTime() {
        if (preferences != null) {
            return preferences.getInt("BannerRefreshTime", 30);
        }
        return 30;
    }

    public int getBetSelecetionAbTestVal() {
        return preferences.getInt("betSelecetionAbTestVal", 1);
    }

    public String getBlackListed() {
        if (preferences != null) {
            return preferences.getString("chat_blackListed", null);
        }
        return null;
    }

    /**
     * Stored empty text maps to 7, just as a missing key does. For example, stored "" gives "7",
     * and stored "3,5" is returned as is.
     */
    public String getBlitzModeBetRooms() {
        String args = preferences != null? preferences.getString("qb_rooms", "7"): "";
        return TextUtils.isEmpty(args)? "7" : args;
    }

    /**
     * Parses the comma-separated list once and reuses the array. For example, "50,30,20" becomes
     * {50, 30, 20}. Text with spaces such as "50, 30" makes Integer.parseInt throw
     * NumberFormatException to the caller. The field then keeps the array built so far, here {50,
     * 0}, and later calls return it.
     */
    public int[] getBlitzModeCoinsDistribution() {
        if (blitzModeCoinsDist == null || blitzModeCoinsDist.length <= 0) {
            String coinDist = preferences.getString("blitzModeCoinsDistribution", "50,30,20");
            String[] dist = coinDist.split(",");
            blitzModeCoinsDist = new int[dist.length];
            for (int i = 0; i < dist.length; i++) {
                blitzModeCoinsDist[i] = Integer.parseInt(dist[i]);
            }
        }
        return blitzModeCoinsDist;
    }

    /**
     * Both blitz limited times are stored text returned as is; null when unset.
     */
    public String getBlitzModeLimitedEndTime() {
        return preferences.getString("blitz_mode_limted_end_time", null);
    }

    public String getBlitzModeLimitedStartTime() {
        return preferences.getString("blitz_mode_limted_start_time", null);
    }

    /**
     * Default 3 when unset.
     */
    public int getCallTimerForOffline() {
        if (preferences != null) {
            return preferences.getInt("callTimerForOffline", 3);
        }
        return 3;
    }

    /**
     * The two stuck-database timers default to 22 here and 7 in the skip-turn getter below.
     */
    public int getCallTimerForStuckDb() {
        return preferences.getInt("callTimerForStuckDb", 22);
    }

    public int getCallTimerForStuckDbSkipTurn() {
        return preferences.getInt("callTimerForStuckDbSkipTurn", 7);
    }

    /**
     * Stored text, or an empty string when unset.
     */
    public String getCanLogNpa() {
        if (preferences != null) {
            return preferences.getString("CanLogNpa", "");
        }
        return "0";
    }

    public String getChatEnabledForMatchId() {
        if (preferences != null) {
            return preferences.getString("enable_chat_for_match", null);
        }
        return null;
    }

    public int getCountForShowingOfflineToOnlineNotification() {
        return preferences.getInt("oo_msg_count", 0);
    }

    public String getCrossPromotionJson() {
        if (preferences != null) {
            return preferences.getString("crosspromo_cards", "");
        }
        return "";
    }

    /**
     * The default builds the board id from the remote board type: remote "3" gives "b3" and remote
     * "5" gives "b5". A stored bType, such as one written by setCurrentBoardType, takes
     * precedence.
     */
    public String getCurrentBoardType() {
        if (preferences != null) {
            return preferences.getString("bType", "b" + this.getRemoteBoardType());
        }
        return "b3";
    }

    public String getCurrentNotifCount() {
        return preferences.getString("preference_CurrentNotifCount", null);
    }

    /**
     * Parses the JSON float array written by setCurrentOfflineGameScores. A parse failure returns
     * null, as does a missing key.
     */
    public float[] getCurrentOfflineGameScores() {
        String currentScores = null;
        if (preferences != null) {
            currentScores = preferences.getString("pref_crt_gsc", null);
        }
        if (currentScores != null) {
            try {
                return new Gson().fromJson(currentScores, float[].class);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public int getCurrentOfflineRank() {
        return preferences.getInt("currentOfflineRank", 0);
    }

    public int getCurrentRank() {
        return preferences.getInt("currentRank", 0);
    }

    /**
     * Default "1-1970" when no DAU log time has been saved.
     */
    public String getDAULoggedTime() {
        return preferences.getString("dau_lg_time", "1-1970");
    }

    public String getDailyBonusAlarmData() {
        if (preferences != null) {
            return preferences.getString("daily_bonus_alarm", "");
        }
        return "";
    }

    public String getDailyBonusClaimedDate() {
        return preferences.getString("db_claim_date", "");
    }

    /**
     * Parses once and keeps the result. An empty or missing value leaves the field null, so the
     * key is read again on the next call. Parse errors are not caught here and reach the caller.
     */
    public DailyBonusConfig getDailyBonusConfig() {
        if (dailyBonusConfig != null) return dailyBonusConfig;
        String data = null;
        if (preferences != null) {
            data = preferences.getString("daily_bonus_config", "");
        }
        // Empty text is the default, so a missing key never reaches Gson.
        if (data != null && !data.isEmpty()) {
            dailyBonusConfig = new Gson().fromJson(data, DailyBonusConfig.class);
        }
        return dailyBonusConfig;
    }

    public String getDailyKCashReward() {
        return "0";
    }

    /**
     * The default is a JSON array of fifteen "+N" strings. Stored text that fails to parse yields
     * null rather than that default.
     */
    @Nullable
    public String[] getDailyRewardCoins() {
        String strings = preferences.getString("daily_reward_coins", "[\"+500\",\"+700\",\"+1000\",\"+1250\",\"+1500\",\"+1750\",\"+25000\",\"+5000\",\"+5500\",\"+6000\",\"+6500\",\"+7000\",\"+7500\",\"+8000\",\"+50000\"]");

        String[] data = null;
        try {
            data = new Gson().fromJson(strings, String[].class);
        } catch (Exception e) {
        }
        return data;
    }

    public int getDailyRewardWallAB() {
        return preferences.getInt("drw_ab", 0);
    }

    /**
     * Parses on every call with no memo; null when the key is unset. Parse errors reach the
     * caller.
     */
    public DailySpinWheelConfig getDailySpinWheelConfig() {
        if (preferences != null) {
            String json = preferences.getString("dailySpinWheelConfig", null);
            if (json == null) {
                return null;
            } else {
                return new Gson().fromJson(json, DailySpinWheelConfig.class);
            }
        }
        return null;
    }

    /**
     * Default JSON text for the daily video config when unset.
     */
    public String getDailyVideoConfig() {
        return preferences.getString("dv_config", "{\"dailyvideo\":0,\"coins\":2500}");
    }

    @Nullable
    public String getFCMAction() {
        return preferences.getString("fcm_action", null);
    }

    /**
     * Default 40000 when unset.
     */
    public int getFacebookWelcomeCoins() {
        if (preferences != null) {
            return preferences.getInt("fb_Welcome_coins", 40000);
        }
        return 40000;
    }

    public int getFbFriendCount() {
        if (preferences != null) {
            return preferences.getInt("fbfrndcount", 0);
        }
        return 0;
    }

    public boolean getFirstWinAchievementDone() {
        return preferences.getBoolean("firstWinAch", false);
    }

    public String getFloatingIconData() {
        if (preferences != null) {
            return preferences.getString("floating_icon_data", null);
        }
        return null;
    }

    /**
     * The xp getters default to 1 here (fourth), 7 (second), 4 (third) and 10 (winner) until their
     * setters run.
     */
    public int getFourthXp() {
        return preferences.getInt("fourthXp", 1);
    }

    /**
     * The popup and rounds variants default to 1 and 5 when unset.
     */
    public long getFtuPopupVariant() {
        return preferences.getLong("ftuPopupVariant", 1L);
    }

    public long getFtuRoundsVariant() {
        return preferences.getLong("ftuRoundsVariant", 5L);
    }

    public String getGameChatId() {
        return preferences.getString("gameChatId", null);
    }

    public int getGameCountForOfflineScore() {
        if (preferences != null) {
            return preferences.getInt("pref_gc_f_ogs", 0);
        }
        return 0;
    }

    public String getGameData() {
        return preferences.getString("gameDataState", null);
    }

    /**
     * Default JSON text with both flags set to 1.
     */
    public String getGameScreenIconConfig() {
        return preferences.getString("btm_icon", "{\"offline\":1,\"online\":1}");
    }

    public String getGamerId() {
        if (preferences != null) {
            return preferences.getString("gamerId", null);
        }
        return null;
    }

    public boolean getGiftsCalloutStatus() {
        return preferences.getBoolean("callout_status", false);
    }

    /**
     * Never null: an empty string when unset.
     */
    @NonNull
    public String getHandMade() {
        if (preferences != null) {
            return preferences.getString("pref_hm_n3", "");
        }
        return "";
    }

    /**
     * Default 1 when unset.
     */
    public long getHomeScreenIntAdFreq() {
        if (preferences != null) {
            return preferences.getLong("homeScreenIntAdFreq", 1L);
        }
        return 1L;
    }

    public int getIncreaseReplayBet() {
        return preferences.getInt("replay_bet", 0);
    }

    /**
     * Always reports the IndiGG feature as inactive.
     */
    public boolean getIndiGGActiveInactive() {
        indiggActiveStatusCache = false;
        return false;
    }

    /** Posts {@code false} to {@code callback} on the main thread. */
    public void getIndiGGActiveInactiveAsync(@NonNull Consumer callback) {
        indiggActiveStatusCache = false;
        mainThreadHandler.post(() -> notifyIndiggInactive(callback));
    }

    /**
     * Parses the stored status JSON anew on every call. min_redeem replaces the default 387 only
     * when parsing succeeds and yields an object; any exception keeps 387.
     */
    public double getIndiGGMinRedeem() {
        double min = 387d;
        String prefsJson = preferences.getString("indigg_count_status", "indigg_count_status");
        if (prefsJson != null) {
            try {
                IndiTournamentLiveStatus model = new Gson().fromJson(prefsJson, IndiTournamentLiveStatus.class);
                if (model != null) {
                    min = (double) model.getMin_redeem();
                }
            } catch (JsonSyntaxException e) {
                e.getMessage();
            } catch (Exception ignored) {
            }
        }
        return min;
    }

    /**
     * Supplies the limit for checkAndIncrementActiveTournamentCount: the parsed join_popup value,
     * or 5 when parsing fails or gives null. A parsed join_popup of 0 blocks every increment.
     */
    public int getIndiTournamentCountRC() {
        int indiTournamentCount = 5;
        String prefsJson = preferences.getString("indigg_count_status", "indigg_count_status");
        if (prefsJson != null) {
            try {
                IndiTournamentLiveStatus model = new Gson().fromJson(prefsJson, IndiTournamentLiveStatus.class);
                if (model != null) {
                    indiTournamentCount = model.getJoin_popup();
                }
            } catch (JsonSyntaxException e) {
                e.getMessage();
            } catch (Exception ignored) {
            }
        }
        return indiTournamentCount;
    }

    /**
     * Same pattern as getIndiGGMinRedeem, taking bonus_amount with fallback 50.
     */
    public double getIndiggBonusAmount() {
        double bonus = 50d;
        String prefsJson = preferences.getString("indigg_count_status", "indigg_count_status");
        if (prefsJson != null) {
            try {
                IndiTournamentLiveStatus model = new Gson().fromJson(prefsJson, IndiTournamentLiveStatus.class);
                if (model != null) {
                    bonus = (double) model.getBonus_amount();
                }
            } catch (JsonSyntaxException e) {
                e.getMessage();
            } catch (Exception ignored) {
            }
        }
        return bonus;
    }

    /**
     * Stored amount text, "0" when unset; setIndiggWalletAmt never writes null.
     */
    public String getIndiggWalletAmt() {
        return preferences.getString("indigg_wallet_amount", "0");
    }

    public long getInternetCheckDelay() {
        if (preferences != null) {
            return preferences.getLong("internetCheckDelay", 15L);
        }
        return 15L;
    }

    /**
     * Falls back to BuildConfig.INTERNET_CHECK_HOST until a socket is stored.
     */
    public String getInternetCheckSocket() {
        if (preferences != null) {
            return preferences.getString("SOCKET_FOR_INTERNET_CHECK", BuildConfig.INTERNET_CHECK_HOST);
        }
        return BuildConfig.INTERNET_CHECK_HOST;
    }

    /**
     * Default 15000 when unset.
     */
    public int getInviteCoins() {
        if (preferences != null) {
            return preferences.getInt("invitedUserCoins", 15000);
        }
        return 15000;
    }

    public String getInvitedUserID() {
        return preferences.getString("invitedUserID", null);
    }

    public boolean getIsCurrentBoardTypeChangedOnce() {
        if (preferences != null) {
            return preferences.getBoolean("bTypeChanges", false);
        }
        return false;
    }

    public boolean getIsExpressLogin() {
        if (preferences != null) {
            return preferences.getBoolean("is_expr_login", false);
        }
        return false;
    }

    public boolean getIsKCashPopupShown() {
        if (preferences != null) {
            return preferences.getBoolean("is_kcash_here", false);
        }
        return false;
    }

    public boolean getIsKGenNewUSer() {
        if (preferences != null) {
            return preferences.getBoolean("kgen_new_user", false);
        }
        return false;
    }

    /**
     * Uses the non-blocking cache, so right after the status changes it may return the previous
     * URL or the fallback until the background parse completes. A null, empty or whitespace-only
     * kgen_url also gives the fallback.
     */
    public String getKGeNUrl() {
        IndiTournamentLiveStatus status = getIndiggStatusCachedNonBlocking();
        if (status != null && status.getKgen_url() != null && !status.getKgen_url().trim().isEmpty()) {
            return status.getKgen_url();
        }
        return "https://kgen.io/gamer/k-store/";
    }

    public boolean getKGenAutoJoinStatus() {
        return false;
    }

    /**
     * Empty string when unset.
     */
    public String getKGenEntryFee() {
        if (preferences != null) {
            return preferences.getString("entry_fee", "");
        }
        return "10";
    }

    /**
     * Starts from a fixed title. A parsed status replaces it with whatever getHome_button_text
     * returns, while any exception keeps the fixed title.
     */
    public String getKGenHomeButton() {
        String indiJsonData = preferences.getString("indigg_count_status", "indigg_count_status");
        String kgen_title = "Win Amazing Vouchers!";
        if (indiJsonData != null) {
            try {
                IndiTournamentLiveStatus model = new Gson().fromJson(indiJsonData, IndiTournamentLiveStatus.class);
                if (model != null) {
                    kgen_title = model.getHome_button_text();
                }
            } catch (JsonSyntaxException e) {
                e.getMessage();
            } catch (Exception e) {
            }
        }
        return kgen_title;
    }

    public String getKGenKGenTournamentEnd() {
        if (preferences != null) {
            return preferences.getString("kgen_end_with", "");
        }
        return "";
    }

    public String getKingOfWeekAlarmData() {
        return preferences.getString("kingOfWeekAlarmData", "");
    }

    public String getLanguageCode() {
        if (preferences != null) {
            return preferences.getString("language_code", "");
        }
        return "";
    }

    /**
     * One boolean per promo id, keyed by appending the id; id 7 uses cross_promo_closed7.
     */
    public boolean getLastCrossPromoClosed(int id) {
        return preferences.getBoolean("cross_promo_closed" + id, false);
    }

    public long getLastCrossPromoTime() {
        return preferences.getLong("cross_promo_time", 0);
    }

    public String getLastGameId() {
        if (preferences != null) {
            return preferences.getString("lGameId", "");
        }
        return "";
    }

    /**
     * -1 means no event has been logged yet.
     */
    public int getLastGameLeftEventLoggedForOffline() {
        if (preferences != null) {
            return preferences.getInt("lastLoggedGLEventCount", -1);
        }
        return -1;
    }

    public int getLastLevelForLimitedSale() {
        return preferences.getInt("preference_last_level_for_limited_sale", 0);
    }

    public long getLastOnlineBroadCast() {
        return preferences.getLong("lastOnlineBroadCast", 0);
    }

    public long getLastOpenedMGamePopupTime() {
        return preferences.getLong("l_open_popup_time", 0L);
    }

    public String getLastPlayedMatchId() {
        return preferences.getString("last_played_match_id", "");
    }

    /**
     * Default 0 when unset.
     */
    public long getLastServerId() {
        return preferences.getLong("lServerId", 0l);
    }

    public int getLastVersionForLogin() {
        if (preferences != null) {
            return preferences.getInt("lst_vrsn_lgn", 0);
        }
        return 0;
    }

    /**
     * Reads the older user_data key and parses it on every call with no memo; clearLegacyUser
     * removes that key. Parse errors reach the caller.
     */
    public User getLegacyUser() {
        if (preferences == null) {
            return null;
        }
        String json = preferences.getString("user_data", null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, User.class);
    }

    public boolean getLikeStatus() {
        return preferences.getBoolean("likeStatus", false);
    }

    public String getLoacalBlitzModeLimtedEndTime() {
        return preferences.getString("blitz_local_mode_limted_end_time", null);
    }

    public String getLoacalBlitzModeLimtedStartTime() {
        return preferences.getString("blitz_local_mode_limted_start_time", null);
    }

    public boolean getLoggeOnceInaLifeTime() {
        return preferences.getBoolean("loggeOnceInaLifeTime", false);
    }

    public boolean getLostCoinsBack() {
        return preferences.getBoolean("lostCoinsBack", false);
    }

    /**
     * Defaults to true, unlike most flags here.
     */
    public boolean getMapUser() {
        return preferences.getBoolean("userMapped", true);
    }

    /**
     * Default 10 when unset.
     */
    public int getMaxRewardedVideosCount() {
        if (preferences != null) {
            return preferences.getInt("max_ad_seen", 10);
        }
        return 10;
    }

    public String getMinSupportedAppVersion() {
        return preferences.getString("min_supported_app_version", null);
    }

    public int getMulitplayerMatchCompleted() {
        return preferences.getInt("multiplayerMatchCompleted", 0);
    }

    public String getMuteTobeChanged() {
        if (preferences != null) {
            return preferences.getString("mute_to_be_changed", null);
        }
        return null;
    }

    public String getNewGiftCallOutData() {
        if (preferences != null) {
            return preferences.getString("new_gift_callout_data", "");
        }
        return "";
    }

    /**
     * Default 25 when unset.
     */
    public long getNoOfRequestSentToBuddy() {
        return preferences.getLong("setNoOfRequestSentToBuddy", 25L);
    }

    public long getNoOfTimeSaleSpinPopupVis() {
        return preferences.getLong("noOfTime_ls_pv", 0L);
    }

    /**
     * Returns the field loaded by init, not the stored key.
     */
    public int getNumericFormat() {
        return numericFormat;
    }

    public int getOfflineFailedGames() {
        return preferences.getInt("offlineFailedGames", 0);
    }

    public float getOfflineFailedScore() {
        return preferences.getFloat("sfok", 0.0f);
    }

    public long getOfflineGameOverIntAdFreq() {
        if (preferences != null) {
            return preferences.getLong("offlineGameOverIntAdFreq", 1L);
        }
        return 1L;
    }

    public String getOfflineLoggingString() {
        if (preferences != null) {
            return preferences.getString("pref_crt_gsc_lg", null);
        }
        return null;
    }

    public int getOfflineNextRoundDelay() {
        if (preferences != null) {
            return preferences.getInt("pref_offline_nr_delay", 5);
        }
        return 5;
    }

    public float getOfflineScoreFailed() {
        return preferences.getFloat("offlineScoreFailed", 0.0f);
    }

    public String getOfflineToOnlineData() {
        // Default JSON text when unset.
        return preferences.getString("off2on", "{\"msg\":1,\"req_offg\":7,\"req_ong\":3,\"min_mv\":5,\"max_mv\":10,\"click_n\":2,\"prob\":50}");
    }

    public String getOneTimeLimitedSaleSkuids() {
        return preferences.getString("preferences_ots_skus", null);
    }

    public long getOnlineGameOverIntAdFreq() {
        if (preferences != null) {
            return preferences.getLong("onlineGameOverIntAdFreq", 1L);
        }
        return 1L;
    }

    public int getOpenAppAdFrequency() {
        return preferences.getInt("rc_open_app_ad_freq", 2);
    }

    /**
     * -1 when no penalty has been stored.
     */
    public int getPenaltyForLeavingMatch() {
        if (preferences != null) {
            return preferences.getInt("penalty_for_leaving_match", -1);
        }
        return -1;
    }

    /**
     * Empty text means unset and gives null. A parse failure is logged through CommonUtil and also
     * gives null.
     */
    public PlayerStatus getPlayerStatsNodeData() {
        String data = null;
        if (preferences != null) {
            data = preferences.getString("ps_data", "");
        }
        if (data != null && !data.isEmpty()) {
            try {
                return new Gson().fromJson(data, PlayerStatus.class);
            } catch (Exception e) {
                e.getMessage();
                CommonUtil.logException(e);
            }
        }
        return null;
    }

    public String getPopularGiftsList() {
        return preferences.getString("pop_g", "c6,c7,c8,c9");
    }

    public String getPremiumGiftsList() {
        return preferences.getString("premium_g", "c14,c15,c16,c17,c18,c19");
    }

    public int getPreviousOfflineRank() {
        return preferences.getInt("prevOfflineRank", 0);
    }

    public int getPreviousRank() {
        return preferences.getInt("prevRank", 0);
    }

    /**
     * Reads a key chosen by the caller from the same file, so a key that matches one used above
     * returns that value.
     */
    public String getProductPriceWithKey(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Same lazy, parse-once pattern as the blitz distribution, with default "50,30,20".
     */
    public int[] getRandomModeCoinsDistribution() {
        if (randomCoinsDist == null || randomCoinsDist.length <= 0) {
            String coinDist = preferences.getString("randomModeCoinsDistribution", "50,30,20");
            String[] dist = coinDist.split(",");
            randomCoinsDist = new int[dist.length];
            for (int i = 0; i < dist.length; i++) {
                randomCoinsDist[i] = Integer.parseInt(dist[i]);
            }
        }
        return randomCoinsDist;
    }

    /**
     * Default room list text when unset.
     */
    public String getRandomMultiplayerBetRooms() {
        if (preferences != null) {
            return preferences.getString("mb_room", "10,11,13,14,6");
        }
        return "10,11,13,14,6";
    }

    public String getRandomMultiplayerBetRoomsLevel() {
        if (preferences != null) {
            return preferences.getString("mb_room_l", null);
        }
        return null;
    }

    public int getRankOfCards() {
        if (preferences != null) {
            return preferences.getInt("rankOfCardsFeature", 0);
        }
        return 0;
    }

    /**
     * Default JSON text when unset.
     */
    public String getReTriggerFunctionConfig() {
        return preferences.getString("rt_config", "{\"noOfRetries\":0,\"timeToCall\":15,\"nextClockInc\":0}");
    }

    public String getRecentBuddies() {
        return preferences.getString("preferences_recentBuddies", null);
    }

    /**
     * Remote board type as text, default "3"; getCurrentBoardType puts "b" in front of it.
     */
    public String getRemoteBoardType() {
        if (preferences != null) {
            return preferences.getString("remoteBType", "3");
        }
        return "3";
    }

    /**
     * Number of hours for which isAdRemoved reports true after setAdRemoved; default 4. It is read
     * on every check, so a change takes effect at once.
     */
    public int getRemoveAdsHours() {
        if (preferences != null) {
            return preferences.getInt("rmAdHr", 4);
        }
        return 4;
    }

    public int getReviewLikeCounter() {
        return preferences.getInt("reviewLikeCounter", 0);
    }

    public boolean getReviewStatus() {
        return preferences.getBoolean("reviewStatus", false);
    }

    public long getRewardAgainTime() {
        return preferences.getLong("rewardAgainTime", 0L);
    }

    /**
     * Default 800 when unset.
     */
    public int getRewardCoins() {
        if (preferences != null) {
            return preferences.getInt("rewardCoins", 800);
        }
        return 800;
    }

    public int getRewardInterstitialSkipTime() {
        if (preferences != null) {
            return preferences.getInt("pref_ri_skip_time", 5);
        }
        return 5;
    }

    public String getRewardTimelineData() {
        return preferences.getString("rewardTimelineData", "{\"time\":120,\"coins\":[1000, 2000, 3500, 5500],\"var\":0}");
    }

    public int getRewardTimelineProgress() {
        return preferences.getInt("rewardTimelineProgress", 0);
    }

    public int getRewardedAdsSeenCount() {
        if (preferences != null) {
            return preferences.getInt("r_ads_seen_count", 0);
        }
        return 0;
    }

    public boolean getSagacityDashLoggingStatus() {
        return preferences.getBoolean("sagacity_status", false);
    }

    /**
     * Returns null when no set has been stored.
     */
    public Set<String> getSavedBuddies() {
        return preferences.getStringSet("buddies_list", null);
    }

    public String getSavedDateForLogs() {
        return preferences.getString("savedDateForLogs", null);
    }

    public long getSavedDayForLogs() {
        return preferences.getLong("savedDayForlogs", 0L);
    }

    /**
     * Parses the JSON that saveFbFriends wrote; null when unset. Parse errors reach the caller.
     */
    public JSONObject getSavedFBFriends() {
        String json = preferences.getString("preferences_fbf", null);
        if (json != null) {
            return new Gson().fromJson(json, JSONObject.class);
        } else {
            return null;
        }
    }

    public String getSavedFBMapping() {
        return preferences.getString("preferences_FBMapping", null);
    }

    public String getSavedRoom() {
        if (preferences != null) {
            return preferences.getString("preference_savedRoom", null);
        }
        return null;
    }

    /**
     * -1 when no fee has been stored.
     */
    public long getSavedRoomFee() {
        if (preferences != null) {
            return preferences.getLong("preferences_saved_room_fee", -1);
        }
        return -1;
    }

    /**
     * Returns a boxed Long with default 4; the visibility getter below defaults to 1.
     */
    public Long getScoreBoardLevelUnlock() {
        return preferences.getLong("setScoreBoardLevelUnlock", 4L);
    }

    public Long getScoreBoardVisibility() {
        return preferences.getLong("setScoreBoardVisibility", 1L);
    }

    public int getSecondXp() {
        return preferences.getInt("secondXp", 7);
    }

    public String getSelectedSKUID() {
        if (preferences != null) {
            return preferences.getString("selected_sku_id", "");
        }
        return "";
    }

    /**
     * Same checks as getAppConfig, so null, blank and {} text are skipped. It returns null instead
     * of a default on any failure.
     */
    public ShopData getShopDataWithKey(String key) {
        String loaded = preferences.getString(key, null);
        if (loaded != null && !loaded.trim().isEmpty() && !"{}".equals(loaded.trim())) {
            try {
                return gson.fromJson(loaded, ShopData.class);

            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
        return null;
    }

    public String getShowTodayLimitedSalePopup() {
        return preferences.getString("limited_sale_spins_popup_date", "");
    }

    public String getSilentNotification() {
        return preferences.getString("preferences_silentNotification", null);
    }

    /**
     * Same lazy, parse-once pattern, with default "70,10,5".
     */
    public int[] getSpecialRandomModeCoinsDistribution() {
        if (specialRandomCoinsDist == null || specialRandomCoinsDist.length <= 0) {
            String coinDist = preferences.getString("specialRandomModeCoinsDistribution", "70,10,5");
            String[] dist = coinDist.split(",");
            specialRandomCoinsDist = new int[dist.length];
            for (int i = 0; i < dist.length; i++) {
                specialRandomCoinsDist[i] = Integer.parseInt(dist[i]);
            }
        }
        return specialRandomCoinsDist;
    }


    /**
     * Default JSON array of room strings when unset.
     */
    public String getSpecialRoomConfig() {
        return preferences.getString("specialRoomConfig", "[\"1_3\",\"3_3\",\"4_3\",\"5_3\",\"4_5\",\"5_5\"]");
    }

    public int getSpecialRoomReqLevel() {
        return preferences.getInt("specialRoomReqLevel", 1);
    }

    public int getStaticDynamicLogging() {
        if (preferences != null) {
            return preferences.getInt("staticDynamicLogging", 1);
        }
        return 1;
    }

    /**
     * Default JSON text when unset.
     */
    public String getStopAskAgePopupConst() {
        return preferences.getString("stopAskAgePopupConst", "{\"l\":2,\"t\":4}");
    }

    public String getSubscriptionOrderId() {
        return preferences.getString("subscriptionOrderId", "");
    }

    public String getSurpriseBox() {
        return preferences.getString("preferences_surpriseBox", null);
    }

    /**
     * The default is a JSON array of fourteen tables. b1, b2 and b3 cost 0 in coins, and the other
     * eleven cost from 15 up to 1800 in cash.
     */
    public String getTableData() {
        return preferences.getString("tableData", "[\n" +
                "  {\n" +
                "    \"id\": \"b1\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 0,\n" +
                "    \"currency\": \"coins\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b2\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 0,\n" +
                "    \"currency\": \"coins\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b3\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 0,\n" +
                "    \"currency\": \"coins\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b9\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 15,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b12\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 25,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b11\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 35,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b8\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 60,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b4\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 100,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b7\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 150,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b14\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 250,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b10\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 400,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b13\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 800,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b6\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 1400,\n" +
                "    \"currency\": \"cash\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"b5\",\n" +
                "    \"displayName\": \"Red\",\n" +
                "    \"cost\": 1800,\n" +
                "    \"currency\": \"cash\"\n" +
                "  }\n" +
                "]");
    }

    /**
     * 0 when unset.
     */
    public long getTaskStartedTime() {
        return preferences.getLong("taskStartedTime", 0L);
    }

    public float getTempHandMade() {
        if (preferences != null) {
            return preferences.getFloat("pref_thm_n", 0f);
        }
        return 0f;
    }

    public int getThirdXp() {
        return preferences.getInt("thirdXp", 4);
    }

    /**
     * Default 15 when unset.
     */
    public long getTimeForShowPopupAgain() {
        return preferences.getLong("s_popup_again", 15L);
    }

    public long getTimeToShowLimitedSalePopup() {
        return preferences.getLong("limitedSalePopupTime", 0);
    }

    public String getTreasureBonusUpdate() {
        if (preferences != null) {
            return preferences.getString("treasureBonusUpdate", "");
        }
        return "";
    }

    public Long getTreasureChestTime() {
        return preferences.getLong("setTreasureChestTime", 0L);
    }

    /**
     * false until setTutorialDone(true).
     */
    public boolean getTutorialDone() {
        if (preferences != null) {
            return preferences.getBoolean("tut_done", false);
        }
        return false;
    }

    public String getUnclaimedRewards() {
        return preferences.getString("unclaimedRewards", "");
    }

    public String getUpdatedVersion() {
        return preferences.getString("upVersion", "");
    }

    /**
     * Returns the held user, otherwise parses user_data_v2 once and keeps the result. An unset key
     * leaves the field null, so the key is read again on the next call. Parse errors reach the
     * caller.
     */
    public User getUser() {
        if (user != null) return user;
        Gson gson = new Gson();
        String json = null;
        if (preferences != null) {
            json = preferences.getString("user_data_v2", null);
        }
        if (json != null) {
            user = gson.fromJson(json, User.class);
        }
        return user;
    }

    public int getUserAge() {
        if (preferences != null) {
            return preferences.getInt("userAge", -1);
        }
        return -1;
    }

    /**
     * Returns the stored id only if it is all digits and is neither "1" nor "2". For example,
     * "48213" is returned. "1", "abc" or "" trigger a forced sign-out: it logs an analytics event,
     * clears the stored id, signs out of FirebaseAuth, clears the login data and returns null. A
     * missing key simply returns null.
     */
    public String getUserID() {
        String userId = null;
        if (preferences != null) {
            userId = preferences.getString("userID", null);
            if (userId != null) {
                // The two negations together mean: digits only, and not one of the two excluded
                // ids.
                if (!(!userId.matches("[0-9]+") || userId.equals("1") || userId.equals("2"))) {
                    return userId;
                }

                Bundle bundle = new Bundle();

                if (FirebaseAnalytics.getInstance(CyraNixApp.instance) != null) {
                    FirebaseAnalytics.getInstance(CyraNixApp.instance).logEvent("Invalid_userId", bundle);
                }
                // Clearing the stored id lets later calls return null without running this
                // sign-out path again.
                setUserID(null);
                AnalyticsHelper.logForceSignOut();
                FirebaseAuth.getInstance().signOut();
                clearLoginRelatedData();
                return null;
            }
        }
        return userId;
    }

    /**
     * Memoized like getUser. It parses user_info_from_main_server once, then returns the field
     * until setUserInfo replaces it.
     */
    public MainServerConfig getUserInfo() {
        if (mainServerConfig != null) {
            return mainServerConfig;
        }
        Gson gson = new Gson();
        String json = null;
        if (preferences != null) {
            json = preferences.getString("user_info_from_main_server", null);
        }
        if (json != null) {
            mainServerConfig = gson.fromJson(json, MainServerConfig.class);
        }
        return mainServerConfig;
    }

    /**
     * Synchronous read. Unlike the async reader, it does not catch parse errors, so they reach the
     * caller.
     */
    public JsonObject getUserInfoMap() {
        JsonObject userInfoMap = null;
        String prefrencesStoreUserInfo = preferences.getString("preferences_UserInfoMap", null);
        if (prefrencesStoreUserInfo != null) {
            userInfoMap = new Gson().fromJson(prefrencesStoreUserInfo, JsonObject.class);
        }
        return userInfoMap;
    }

    /**
     * Reads the stored user info map on a background thread; {@code callback} runs on the main thread.
     */
    public void getUserInfoMapAsync(Consumer callback) {
        executor.execute(() -> loadUserInfoMap(Storage.this, callback));
    }

    /**
     * Compares the stored JSON with userStatsJson and reparses only when they differ. For example,
     * after setUserStats(s) the strings match and s itself comes back; after another writer
     * changes the key, a new object is parsed. When the key is missing, the held object is
     * returned unchanged.
     */
    public UserStats getUserStats() {
        String prefrencesStoredUserStats = null;
        if (preferences != null) {
            prefrencesStoredUserStats = preferences.getString("userStats", null);
        }
        if (prefrencesStoredUserStats != null && !prefrencesStoredUserStats.equals(userStatsJson)) {
            userStats = new Gson().fromJson(prefrencesStoredUserStats, UserStats.class);
            userStatsJson = prefrencesStoredUserStats;
        }
        return userStats;
    }

    public int getVideoWatchedForFreeSpinCount() {
        if (preferences != null) {
            return preferences.getInt("videowatchedforfreespincount", 0);
        }
        return 0;
    }

    public long getWhatsNewVersion() {
        return preferences.getLong("w_new_v", 0);
    }

    public int getWinnerXp() {
        return preferences.getInt("winnerXp", 10);
    }

    /**
     * A null key text makes Gson return null. Malformed JSON is printed and also gives null.
     */
    @Nullable
    public List<IssueData> getZendeskIssues() {
        String res = null;
        List<IssueData> data = null;
        if (preferences != null) {
            res = preferences.getString("zndsk_iss", null);
        }
        try {
            data = new Gson().fromJson(res, new TypeToken<List<IssueData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getvCardNickName() {
        return preferences.getString("vCardNickName", null);
    }

    public boolean hasUserUsedNewGifts() {
        if (preferences != null) {
            return preferences.getBoolean("user_used_new_gifts", false);
        }
        return false;
    }

    /**
     * Called by getInstance right after construction. It loads the two values that are then served
     * from fields.
     */
    public void init() {
        muteList = preferences.getBoolean("fetch_mute_list", false);
        numericFormat = preferences.getInt("numeric_format_type", 0);
    }

    /**
     * Returns true while fewer than getRemoveAdsHours() whole hours have passed since the time
     * stored by setAdRemoved. With 4 hours, 3h59m after purchase gives 3 and true, and exactly 4h
     * gives false. The hour count truncates toward zero, so a stored time less than an hour in the
     * future also counts as 0 and returns true. A stored 0 means no purchase.
     */
    public boolean isAdRemoved() {
        if (preferences != null) {
            long adRemoved = preferences.getLong("adRemoved", 0l);
            long currTime = System.currentTimeMillis();
            if (adRemoved > 0) {
                long diff = currTime - adRemoved;
                long diffInHr = TimeUnit.MILLISECONDS.toHours(diff);
                if (diffInHr >= 0 && diffInHr < getRemoveAdsHours()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAddValueInPresenceNode() {
        return preferences.getBoolean("presence_node", true);
    }

    public boolean isAdvertIdSent() {
        if (preferences != null) {
            return preferences.getBoolean("pref_advertIdSent", false);
        }
        return false;
    }

    public boolean isAndroidIdSent() {
        if (preferences != null) {
            return preferences.getBoolean("pref_androidIdSent", false);
        }
        return false;
    }

    public boolean isArenaIntroShown() {
        return preferences.getBoolean("arenaIntroShown", false);
    }

    public boolean isArenaTutPointerShown() {
        return preferences.getBoolean("arenaTutPointerShown", false);
    }

    /**
     * Stored as an int; only 1 means enabled.
     */
    public boolean isDAULoggingEnabled() {
        return preferences.getInt("dau_logging", 0) == 1;
    }


    /**
     * true until setFirstSession(false).
     */
    public boolean isFirstSession() {
        return preferences.getBoolean("app_first_session", true);
    }

    public boolean isGcmIdRegistered() {
        if (preferences != null) {
            return preferences.getBoolean("GcmIdRegistered", false);
        }
        return false;
    }

    public boolean isGiftIconVisible() {
        return preferences.getBoolean("g_visible", true);
    }

    public boolean isHardAppStop() {
        return preferences.getBoolean("is_hard_app_stop", false);
    }

    public boolean isInterstitialLogsEnabled() {
        return preferences.getBoolean("interstitial_enabled", false);
    }

    public boolean isIssueReporting() {
        if (preferences != null) {
            return preferences.getBoolean("issueReporting", true);
        }
        return true;
    }

    public boolean isLimitedSpinsPurchased() {
        return preferences.getBoolean("isLimitedSpinsPurchased", false);
    }

    /**
     * Int flag with default 1, so enabled until set otherwise.
     */
    public boolean isLogNewOfflineLdb() {
        if (preferences != null) {
            return preferences.getInt("pref_lg_nw_sc_lc", 1) == 1;
        }
        return true;
    }

    /**
     * Per-id flag keyed as ftuTrackingCurrentId followed by the id; setLogged sets it true.
     */
    public boolean isLogged(String id) {
        return preferences.getBoolean("ftuTrackingCurrentId" + id, false);
    }

    public boolean isNotificationReceived() {
        return preferences.getBoolean("n_recieved", false);
    }

    public boolean isOfflineLoggingEnabled() {
        return preferences.getInt("off_logging", 0) == 1;
    }

    public boolean isOfflineSubmissionFailed() {
        return preferences.getBoolean("offlineSubmissionFailed", false);
    }

    public boolean isRewardedLogsEnabled() {
        return preferences.getBoolean("rewarded_enabled", false);
    }

    public boolean isShowBlitzModeOn() {
        return preferences.getBoolean("b_mode_on", false);
    }

    /**
     * Int flag enabled by default; only a stored 1 returns true.
     */
    public boolean isShowFreeCoinsOnShop() {
        if (preferences != null) {
            return preferences.getInt("pref_fc_onshp", 1) == 1;
        }
        return false;
    }

    public boolean isShowLimitedBlitzModeOn() {
        return preferences.getBoolean("b_limited_mode_on", false);
    }

    /**
     * Reads through getInstance rather than this object, so after dispose it checks the current
     * singleton's stats.
     */
    public boolean isTableOwned(String tableId) {
        UserStats userStats = Storage.getInstance().getUserStats();
        if (userStats != null && userStats.getM() != null) {
            return userStats.getM().getTb().containsKey(tableId);
        }
        return false;
    }

    public boolean isWhatsNewChanged() {
        return preferences.getBoolean("w_new_chnaged", false);
    }

    public boolean isblitzModeButtonClicked() {
        return preferences.getBoolean("b_button_clicked", false);
    }

    public int noOfGamePlayedAfterTableChangeUI() {
        if (preferences != null) {
            return preferences.getInt("no_game", 0);
        }
        return 0;
    }

    /**
     * Sets the count to 0 without touching the stored day.
     */
    public void resetActiveTournamentCount() {
        PrefsWriter.putInt(preferences, KEY_ACTIVE_TOURNAMENT_COUNT, 0);
    }

    /**
     * Clears only the stored JSON; the held mainServerConfig stays until setUserInfo runs.
     */
    public void resetUserInfo() {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "user_info_from_main_server", null);
        }
    }

    /**
     * Queues the serialization on the executor. The object is read when the task runs, so changes
     * made to value before then are saved too.
     */
    public void saveConfig(final ConfigResponse value) {
        executor.execute(() -> writeConfigToPrefs(Storage.this, value));
    }

    /**
     * Parses before writing, so invalid JSON throws and neither the field nor the key changes.
     * Null or empty text clears the field and is still written.
     */
    public void saveDailyBonusConfig(String data) {
        if (data != null && !data.isEmpty()) {
            dailyBonusConfig = new Gson().fromJson(data, DailyBonusConfig.class);
        } else {
            dailyBonusConfig = null;
        }
        PrefsWriter.putString(preferences, "daily_bonus_config", data);
    }

    public void saveFBMapping(String fbMapping) {
        PrefsWriter.putString(preferences, "preferences_FBMapping", fbMapping);
    }

    /**
     * Serializes with Gson. A null object stores null, which the editor treats like removing the
     * key.
     */
    public void saveFbFriends(JSONObject savedFriends) {
        preferences.edit().putString("preferences_fbf", savedFriends == null ? null : new Gson().toJson(savedFriends)).apply();
    }

    /**
     * Logs the object on every save; a non-null value is stored as Gson JSON.
     */
    public void savePlayerStatsNodeData(PlayerStatus playerStatus) {
        Utilities.logD(TAG, "ps_data = " + playerStatus);
        if (preferences != null) {
            if (playerStatus != null) {
                preferences.edit().putString("ps_data", new Gson().toJson(playerStatus)).apply();
            } else {
                PrefsWriter.putString(preferences, "ps_data", null);
            }
        }
    }

    /**
     * Stores the org.json text form, which getUserInfoMap and the async reader parse back into a
     * Gson JsonObject.
     */
    public void saveUserInfo(JSONObject storedUserInfo) {
        String userInfo = storedUserInfo == null ? null : storedUserInfo.toString();
        PrefsWriter.putString(preferences, "preferences_UserInfoMap", userInfo);

    }

    public void setActiveOfferWallAchievementsIds(String id) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "owa", id);
        }
    }

    public void setActiveTournamentId(String activeTournamentId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "active_tournament_id", activeTournamentId);
        }
    }

    public void setAdCallbackTimeOutInSec(int callbackTimeOutInSec) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "ad_clbck_tmout", callbackTimeOutInSec);
        }
    }

    public void setAdLoadTimeout(long timeout) {
        PrefsWriter.putLong(preferences, "ad_load_timeout", timeout);
    }

    /**
     * Start of the window that isAdRemoved measures; a value of 0 or less means no purchase.
     */
    public void setAdRemoved(long currTime) {
        if (preferences != null) {
            PrefsWriter.putLong(preferences, "adRemoved", currTime);
        }
    }

    public void setAdaptiveBannerAd(int adaptiveBannerAd) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "adaptiveBannerAd", adaptiveBannerAd);
        }
    }

    public void setAddValueInPresenceNode(boolean addValueInPresenceNode) {
        PrefsWriter.putBoolean(preferences, "presence_node", addValueInPresenceNode);
    }

    public void setAdvertIdSent(boolean advertIdSent) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "pref_advertIdSent", advertIdSent);
        }
    }

    public void setAdvertisingId(String gaId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "AdvertisingId", gaId);
        }
    }

    public void setAnalyticsPseudoId(String value) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "analyticsPseudoId", value);
        }
    }

    public void setAndroidIdSent(boolean androidIdSent) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "pref_androidIdSent", androidIdSent);
        }
    }

    public void setAnimDone(boolean pref) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "cardDistAnim", pref);
        }
    }

    public void setAppInstanceId(String appInstanceId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "app_instance_id", appInstanceId);
        }
    }

    public void setArenaBattleIsOn(int n) {
        PrefsWriter.putInt(preferences, "arenaBattleIsOn_n", n);
    }

    public void setArenaCompletedFailedRequest(boolean completed) {
        PrefsWriter.putBoolean(preferences, "arenaCompletedFailedRequest", completed);
    }

    public void setArenaData(String data) {
        PrefsWriter.putString(preferences, "arenaData", data);
    }

    public void setArenaIntroShown(boolean b) {
        PrefsWriter.putBoolean(preferences, "arenaIntroShown", b);
    }

    public void setArenaTutPointerShown(boolean b) {
        PrefsWriter.putBoolean(preferences, "arenaTutPointerShown", b);
    }

    /**
     * Stores the text only if it parses to a BannerResponse. Null input is ignored, so this setter
     * cannot clear bp_home. On a parse failure it records a note in Crashlytics and the old value
     * stays.
     */
    public void setBannerHome(String banner) {
        try {
            if (banner != null) {
                BannerResponse bannerResponse = new Gson().fromJson(banner, BannerResponse.class);
                if (bannerResponse != null) {
                    preferences.edit().putString("bp_home", banner).apply();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Verify bp_home value on RC. It's seems to be wrong");
            CommonUtil.logException(e);
        }
    }

    public void setBannerRefreshTime(int time) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "BannerRefreshTime", time);
        }
    }

    public void setBetSelecetionAbTestVal(int abVal) {
        PrefsWriter.putInt(preferences, "betSelecetionAbTestVal", abVal);
    }

    public void setBlackListed(String blthread) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "chat_blackListed", blthread);
        }
    }

    /**
     * Empty input is ignored, keeping the previous rooms.
     */
    public void setBlitzModeBetRooms(String betRooms) {
        if (preferences != null && !TextUtils.isEmpty(betRooms)) {
            PrefsWriter.putString(preferences, "qb_rooms", betRooms);
        }
    }

    /**
     * Stores only the text; an array that getBlitzModeCoinsDistribution has already parsed is not
     * replaced.
     */
    public void setBlitzModeCoinsDistribution(String coinDist) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "blitzModeCoinsDistribution", coinDist);
        }
    }

    public void setBlitzModeLimitedStartTime(String startTime) {
        PrefsWriter.putString(preferences, "blitz_mode_limted_start_time", startTime);
    }

    public void setBlitzModeLimtedEndTime(String endTime) {
        PrefsWriter.putString(preferences, "blitz_mode_limted_end_time", endTime);
    }

    public void setCallTimerForOffline(int callTimerForOffline) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "callTimerForOffline", callTimerForOffline);
        }
    }

    public void setCallTimerForStuckDb(int ct) {
        PrefsWriter.putInt(preferences, "callTimerForStuckDb", ct);
    }

    public void setCallTimerForStuckDbSkipTurn(int ct) {
        PrefsWriter.putInt(preferences, "callTimerForStuckDbSkipTurn", ct);
    }

    public void setCanLogNpa(String canLogNpa) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "CanLogNpa", canLogNpa);
        }
    }

    public void setChampionsClicked(boolean clicked) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "isChampionsClicked", clicked);
        }
    }

    public void setChatEnabledForMatchId(String matchId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "enable_chat_for_match", matchId);
        }
    }

    public void setCountForShowingOfflineToOnlineNotification(int count) {
        PrefsWriter.putInt(preferences, "oo_msg_count", count);
    }

    public void setCrossPromotionJson(String json) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "crosspromo_cards", json);
        }
    }

    public void setCurrentBoardType(String value) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "bType", value);
        }
    }

    public void setCurrentBoardTypeChangedOnce(boolean changedOnce) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "bTypeChanges", changedOnce);
        }
    }

    public void setCurrentNotifCount(String currentNotifCount) {
        PrefsWriter.putString(preferences, "preference_CurrentNotifCount", currentNotifCount);
    }

    /**
     * Serializes before the null check. A null array is stored as Gson's null JSON, which
     * getCurrentOfflineGameScores parses back to null.
     */
    public void setCurrentOfflineGameScores(float[] scores) {
        String data = new Gson().toJson(scores);
        if (preferences != null) {
            PrefsWriter.putString(preferences, "pref_crt_gsc", data);
        }
    }

    public void setCurrentOfflineRank(int currentOfflineRank) {
        PrefsWriter.putInt(preferences, "currentOfflineRank", currentOfflineRank);
    }

    public void setCurrentRank(int currentRank) {
        PrefsWriter.putInt(preferences, "currentRank", currentRank);
    }

    public void setDAULoggedTime(String time) {
        PrefsWriter.putString(preferences, "dau_lg_time", time);
    }

    /**
     * Only 1 enables DAU logging; see isDAULoggingEnabled.
     */
    public void setDAULoggingEnabled(int enabled) {
        PrefsWriter.putInt(preferences, "dau_logging", enabled);
    }

    public void setDailyBonusAlarmData(String dailyBonusData) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "daily_bonus_alarm", dailyBonusData);
        }
    }

    public void setDailyBonusClaimedDate(String data) {
        PrefsWriter.putString(preferences, "db_claim_date", data);
    }

    /**
     * Blank input is skipped without any logging.
     */
    public void setDailyRewardCoins(String rewardCoins) {
        if (rewardCoins != null && rewardCoins.trim().length() > 0) {
            // Validate the data before storing it; values that don't parse are not saved.
            try {
                String[] data = new Gson().fromJson(rewardCoins, String[].class);
                // The JSON text null parses to null, so that text is not stored either.
                if (data != null) {
                    preferences.edit().putString("daily_reward_coins", rewardCoins).apply();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("Verify daily_rwd_coins value on RC. It's seems to be wrong");
                CommonUtil.logException(e);
            }
        }
    }

    public void setDailyRewardWallAB(int val) {
        PrefsWriter.putInt(preferences, "drw_ab", val);
    }

    /**
     * Stores the config JSON as given; getDailySpinWheelConfig parses it on each read.
     */
    public void setDailySpinWheelConfig(String speed) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "dailySpinWheelConfig", speed);
        }
    }

    public void setDailyVideoConfig(String value) {
        PrefsWriter.putString(preferences, "dv_config", value);
    }

    public void setFCMAction(String fcmAction) {
        PrefsWriter.putString(preferences, "fcm_action", fcmAction);
    }

    public void setFacebookWelcomeCoins(int value) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "fb_Welcome_coins", value);
        }
    }

    public void setFbFriendCount(int fbFrndCount) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "fbfrndcount", fbFrndCount);
        }
    }

    /**
     * Updates the field before the write, so shouldFetchMuteList reflects the change at once.
     */
    public void setFetchMuteList(boolean muted) {
        this.muteList = muted;
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "fetch_mute_list", muted);
        }
    }

    public void setFirstSession(boolean firstSession) {
        PrefsWriter.putBoolean(preferences, "app_first_session", firstSession);
    }

    /**
     * Cleared once the first-launch dialog has been closed.
     */
    public void setIsFirstTimeLaunch(boolean firstTimeLaunch) {
        PrefsWriter.putBoolean(preferences, "is_first_time_launch", firstTimeLaunch);
    }

    /**
     * When the player last cancelled the feedback dialog, in ms; 0 if never.
     */
    public long getCancelFeedBackDialog() {
        return preferences.getLong("cancel_feedback_dialog", 0L);
    }

    public void setCancelFeedBackDialog(long time) {
        PrefsWriter.putLong(preferences, "cancel_feedback_dialog", time);
    }

    public void setFirstWinAchievementDone(boolean b) {
        PrefsWriter.putBoolean(preferences, "firstWinAch", b);
    }

    public void setFloatingIconData(String script) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "floating_icon_data", script);
        }
    }

    public void setFourthXp(int value) {
        PrefsWriter.putInt(preferences, "fourthXp", value);
    }

    public void setFtuPopupVariant(long ftuPopupVariant) {
        PrefsWriter.putLong(preferences, "ftuPopupVariant", ftuPopupVariant);
    }

    public void setFtuRoundsVariant(long roundsVariant) {
        PrefsWriter.putLong(preferences, "ftuRoundsVariant", roundsVariant);
    }

    public void setGameChatId(String chatId) {
        PrefsWriter.putString(preferences, "gameChatId", chatId);
    }

    public void setGameCountForOfflineScore(int count) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "pref_gc_f_ogs", count);
        }
    }

    public void setGameData(String gameData) {
        PrefsWriter.putString(preferences, "gameDataState", gameData);
    }

    public void setGameScreenIconConfig(String config) {
        PrefsWriter.putString(preferences, "btm_icon", config);
    }

    public void setGamerId(String gamerId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "gamerId", gamerId);
        }
    }

    public void setGcmIdRegistered(boolean registered) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "GcmIdRegistered", registered);
        }
    }

    public void setGiftIconVisible(boolean visible) {
        PrefsWriter.putBoolean(preferences, "g_visible", visible);
    }

    public void setGiftsCalloutStatus(boolean status) {
        PrefsWriter.putBoolean(preferences, "callout_status", status);
    }

    public void setHandMade(@NonNull String n) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "pref_hm_n3", n);
        }
    }

    public void setHardAppStop(boolean set) {
        PrefsWriter.putBoolean(preferences, "is_hard_app_stop", set);
    }

    /**
     * The Long is unboxed, so a null argument throws NullPointerException. The same holds for the
     * two game-over frequency setters.
     */
    public void setHomeScreenIntAdFreq(Long homeScreenIntAdFreq) {
        if (preferences != null) {
            preferences.edit().putLong("homeScreenIntAdFreq", homeScreenIntAdFreq).apply();
        }
    }

    public void setIncreaseReplayBet(int val) {
        PrefsWriter.putInt(preferences, "replay_bet", val);
    }

    /**
     * Validated the same way as setBannerHome. A new value reaches getKGeNUrl only after the
     * non-blocking cache notices the change and finishes its background parse.
     */
    public void setIndiGGStatus(String value) {
        try {
            if (value != null) {
                IndiTournamentLiveStatus indiTournamentLiveStatus = new Gson().fromJson(value, IndiTournamentLiveStatus.class);
                if (indiTournamentLiveStatus != null) {
                    preferences.edit().putString("indigg_count_status", value).apply();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Verify indigg_count_status value on RC. It's seems to be wrong");
            CommonUtil.logException(e);
        }
    }

    /**
     * Null is ignored, keeping the previous amount.
     */
    public void setIndiggWalletAmt(String amt) {
        if (amt != null) {
            PrefsWriter.putString(preferences, "indigg_wallet_amount", amt);
        }
    }

    public void setInternetCheckDelay(long delay) {
        if (preferences != null) {
            PrefsWriter.putLong(preferences, "internetCheckDelay", delay);
        }
    }

    public void setInternetCheckSocket(String socket) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "SOCKET_FOR_INTERNET_CHECK", socket);
        }
    }

    public void setInterstitialLogsEnabled(boolean set) {
        PrefsWriter.putBoolean(preferences, "interstitial_enabled", set);
    }

    public void setInviteCoins(int coins) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "invitedUserCoins", coins);
        }
    }

    public void setInvitedUserID(String userId) {
        PrefsWriter.putString(preferences, "invitedUserID", userId);
    }

    public void setIsExpressLogin(boolean isExpressLogin) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "is_expr_login", isExpressLogin);
        }
    }

    public void setIsKCashPopupShown(boolean showed) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "is_kcash_here", showed);
        }
    }

    public void setIsKGenNewUSer(boolean isNew) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "kgen_new_user", isNew);
        }
    }

    public void setIssueReporting(boolean issueReporting) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "issueReporting", issueReporting);
        }
    }


    public void setKGenEntryFee(String entry) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "entry_fee", entry);
        }
    }

    public void setKGenTournamentEnd(String kgenEnd) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "kgen_end_with", kgenEnd);
        }
    }

    public void setKingOfWeekAlarmData(String kingOfWeekAlarmData) {
        PrefsWriter.putString(preferences, "kingOfWeekAlarmData", kingOfWeekAlarmData);
    }

    public void setLanguageCode(String languageCode) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "language_code", languageCode);
        }
    }

    /**
     * Per-id flag; setLastCrossPromoClosedFalse writes false for the same key.
     */
    public void setLastCrossPromoClosed(int id) {
        preferences.edit().putBoolean("cross_promo_closed" + id, true).apply();
    }

    public void setLastCrossPromoClosedFalse(int id) {
        preferences.edit().putBoolean("cross_promo_closed" + id, false).apply();
    }

    public void setLastCrossPromoTime(long time) {
        PrefsWriter.putLong(preferences, "cross_promo_time", time);
    }

    public void setLastGameId(String gameId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "lGameId", gameId);
        }
    }

    public void setLastGameLeftEventLoggedForOffline(int eventLogged) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "lastLoggedGLEventCount", eventLogged);
        }
    }

    public void setLastLevelForLimitedSale(int level) {
        PrefsWriter.putInt(preferences, "preference_last_level_for_limited_sale", level);
    }

    public void setLastOnlineBroadCast(long time) {
        PrefsWriter.putLong(preferences, "lastOnlineBroadCast", time);
    }

    public void setLastOpenedMGamePopupTime(long time) {
        PrefsWriter.putLong(preferences, "l_open_popup_time", time);
    }

    public void setLastPlayedMatchId(String last_play_match) {
        PrefsWriter.putString(preferences, "last_played_match_id", last_play_match);
    }

    public void setLastServerId(long sid) {
        PrefsWriter.putLong(preferences, "lServerId", sid);
    }

    public void setLastVersionForLogin(int versionForLogin) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "lst_vrsn_lgn", versionForLogin);
        }
    }

    public void setLikeStatus(boolean status) {
        PrefsWriter.putBoolean(preferences, "likeStatus", status);
    }

    public void setLimitedSaleSpinsPurchased(boolean lssp) {
        PrefsWriter.putBoolean(preferences, "isLimitedSpinsPurchased", lssp);
    }

    public void setLoacalBlitzModeLimtedEndTime(String endTime) {
        PrefsWriter.putString(preferences, "blitz_local_mode_limted_end_time", endTime);
    }

    public void setLoacalBlitzModeLimtedStartTime(String startTime) {
        PrefsWriter.putString(preferences, "blitz_local_mode_limted_start_time", startTime);
    }

    public void setLogBadgeOnce(boolean logOnce) {
        PrefsWriter.putBoolean(preferences, "canLoggOnceForAGame", logOnce);
    }

    /**
     * isLogNewOfflineLdb treats only a stored 1 as enabled.
     */
    public void setLogNewOfflineLdb(int logging) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "pref_lg_nw_sc_lc", logging);
        }
    }

    public void setLoggeOnceInaLifeTime(boolean boo) {
        PrefsWriter.putBoolean(preferences, "loggeOnceInaLifeTime", boo);
    }

    /**
     * Marks one id as logged; no method here clears it.
     */
    public void setLogged(String id) {
        preferences.edit().putBoolean("ftuTrackingCurrentId" + id, true).apply();
    }

    public void setLostCoinsBack(boolean b) {
        PrefsWriter.putBoolean(preferences, "lostCoinsBack", b);
    }

    public void setMapUser(boolean b) {
        PrefsWriter.putBoolean(preferences, "userMapped", b);
    }

    public void setMaxRewardedVideosCount(int count) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "max_ad_seen", count);
        }
    }

    public void setMinSupportedAppVersion(String minSupportAppVersion) {
        PrefsWriter.putString(preferences, "min_supported_app_version", minSupportAppVersion);
    }

    public void setMulitplayerMatchCompleted(int matchCompleted) {
        PrefsWriter.putInt(preferences, "multiplayerMatchCompleted", matchCompleted);
    }

    public void setMuteTobeChanged(String mutetbc) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "mute_to_be_changed", mutetbc);
        }
    }

    public void setNewGiftCallOutData(String data) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "new_gift_callout_data", data);
        }
    }

    public void setNoOfGamePlayedAfterTableChangeUI(int noOfGame) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "no_game", noOfGame);
        }
    }

    public void setNoOfRequestSentToBuddy(long requestSet) {
        PrefsWriter.putLong(preferences, "setNoOfRequestSentToBuddy", requestSet);
    }

    public void setNoOfTimeSaleSpinPopupVis(long set) {
        PrefsWriter.putLong(preferences, "noOfTime_ls_pv", set);
    }

    public void setNotificationReceived(boolean notificationReceived) {
        PrefsWriter.putBoolean(preferences, "n_recieved", notificationReceived);
    }

    /**
     * Writes only when the value changes. For example, with 0 held, an argument of 0 does nothing,
     * while 2 stores 2 and updates the field.
     */
    public void setNumericFormat(int numericFormat) {
        if (preferences != null && this.numericFormat != numericFormat) {
            PrefsWriter.putInt(preferences, "numeric_format_type", numericFormat);
            this.numericFormat = numericFormat;
        }
    }

    public void setOfflineFailedGames(int offlineFailedGames) {
        PrefsWriter.putInt(preferences, "offlineFailedGames", offlineFailedGames);
    }

    /**
     * Returns the value read back. apply updates the in-memory copy at once, so the result equals
     * score.
     */
    public float setOfflineFailedScore(float score) {
        preferences.edit().putFloat("sfok", score).apply();
        return getOfflineFailedScore();
    }

    public void setOfflineGameOverIntAdFreq(Long offlineGameOverIntAdFreq) {
        if (preferences != null) {
            preferences.edit().putLong("offlineGameOverIntAdFreq", offlineGameOverIntAdFreq).apply();
        }
    }

    /**
     * Only 1 enables offline logging; see isOfflineLoggingEnabled.
     */
    public void setOfflineLoggingEnabled(int value) {
        PrefsWriter.putInt(preferences, "off_logging", value);
    }

    public void setOfflineLoggingString(String logs) {
    }

    public void setOfflineNextRoundDelay(int delay) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "pref_offline_nr_delay", delay);
        }
    }

    /**
     * Same read-back as setOfflineFailedScore; clearLoginRelatedData resets this value to 0.
     */
    public float setOfflineScoreFailed(float score) {
        preferences.edit().putFloat("offlineScoreFailed", score).apply();
        return getOfflineScoreFailed();
    }

    public void setOfflineSubmissionFailed(boolean submissionFailed) {
        PrefsWriter.putBoolean(preferences, "offlineSubmissionFailed", submissionFailed);
    }

    public void setOfflineToOnlineData(String config) {
        PrefsWriter.putString(preferences, "off2on", config);
    }

    public void setOneTimeLimitedSaleSkuids(String limitedskus) {
        PrefsWriter.putString(preferences, "preferences_ots_skus", limitedskus);
    }

    public void setOnlineGameOverIntAdFreq(Long onlineGameOverIntAdFreq) {
        if (preferences != null) {
            preferences.edit().putLong("onlineGameOverIntAdFreq", onlineGameOverIntAdFreq).apply();
        }
    }

    public void setOpenAppAdFrequency(int frequency) {
        PrefsWriter.putInt(preferences, "rc_open_app_ad_freq", frequency);
    }

    public void setPenaltyForLeavingMatch(int penalty) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "penalty_for_leaving_match", penalty);
        }
    }

    public void setPopularGiftsList(String categoryGifts) {
        PrefsWriter.putString(preferences, "pop_g", categoryGifts);
    }

    public void setPremiumGiftsList(String categoryGifts) {
        PrefsWriter.putString(preferences, "premium_g", categoryGifts);
    }

    public void setPreviousOfflineRank(int previousOfflineRank) {
        PrefsWriter.putInt(preferences, "prevOfflineRank", previousOfflineRank);
    }

    public void setPreviousRank(int previousRank) {
        PrefsWriter.putInt(preferences, "prevRank", previousRank);
    }

    /**
     * Writes under a key chosen by the caller; see getProductPriceWithKey.
     */
    public void setProductPriceWithKey(String key, String price) {
        PrefsWriter.putString(preferences, key, price);
    }

    /**
     * Stores only the text; an array that getRandomModeCoinsDistribution has already parsed is not
     * replaced.
     */
    public void setRandomModeCoinsDistribution(String coinDist) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "randomModeCoinsDistribution", coinDist);
        }
    }

    public void setRandomMultiplayerBetRooms(String betRooms) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "mb_room", betRooms);
        }
    }

    public void setRandomMultiplayerBetRoomsLevel(String mbRoomLevels) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "mb_room_l", mbRoomLevels);
        }
    }

    public void setRandomMultiplayerSpecialBetRooms(String betRooms) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "randomMultiplayerSpecialBetRooms", betRooms);
        }
    }


    public void setRankOfCards(int setRankOfCards) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "rankOfCardsFeature", setRankOfCards);
        }
    }

    public void setReTriggerFunctionConfig(String config) {
        PrefsWriter.putString(preferences, "rt_config", config);
    }

    public void setRecentBuddies(String recentBuddies) {
        PrefsWriter.putString(preferences, "preferences_recentBuddies", recentBuddies);
    }

    /**
     * Changes the default board id that getCurrentBoardType builds while bType is unset.
     */
    public void setRemoteBoardType(String value) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "remoteBType", value);
        }
    }

    public void setRemoveAdsHours(int hours) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "rmAdHr", hours);
        }
    }

    public void setReviewLikeCounter(int reviewLikeCounter) {
        PrefsWriter.putInt(preferences, "reviewLikeCounter", reviewLikeCounter);
    }

    public void setReviewStatus(boolean status) {
        PrefsWriter.putBoolean(preferences, "reviewStatus", status);
    }

    public void setRewardAgainTime(long time) {
        PrefsWriter.putLong(preferences, "rewardAgainTime", time);
    }

    public void setRewardCoins(int coins) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "rewardCoins", coins);
        }
    }

    public void setRewardTimelineData(String data) {
        PrefsWriter.putString(preferences, "rewardTimelineData", data);
    }

    public void setRewardTimelineProgress(int value) {
        PrefsWriter.putInt(preferences, "rewardTimelineProgress", value);
    }

    public void setRewardedLogsEnabled(boolean set) {
        PrefsWriter.putBoolean(preferences, "rewarded_enabled", set);
    }

    public void setSagacityDashLoggingStatus(boolean status) {
        PrefsWriter.putBoolean(preferences, "sagacity_status", status);
    }

    /**
     * Writes the set straight through the editor.
     */
    public void setSavedBuddies(Set<String> set) {
        preferences.edit().putStringSet("buddies_list", set).apply();
    }

    public void setSavedDateForLogs(String date) {
        PrefsWriter.putString(preferences, "savedDateForLogs", date);
    }

    public void setSavedDayForLogs(long day) {
        if (preferences != null) {
            PrefsWriter.putLong(preferences, "savedDayForlogs", day);
        }
    }

    public void setSavedRoom(String roomId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "preference_savedRoom", roomId);
        }
    }

    public void setSavedRoomFee(long fee) {
        if (preferences != null) {
            PrefsWriter.putLong(preferences, "preferences_saved_room_fee", fee);
        }
    }

    public void setScoreBoardLevelUnlock(long level) {
        PrefsWriter.putLong(preferences, "setScoreBoardLevelUnlock", level);
    }

    public void setScoreBoardVisibility(long visibility) {
        PrefsWriter.putLong(preferences, "setScoreBoardVisibility", visibility);
    }

    public void setSecondXp(int value) {
        PrefsWriter.putInt(preferences, "secondXp", value);
    }

    public void setSelectedSKUID(String SKUId) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "selected_sku_id", SKUId);
        }
    }

    /**
     * Uses the shared Gson. A null data is stored as Gson's null JSON, which getShopDataWithKey
     * then turns into null.
     */
    public void setShopDataWithKey(String key, ShopData data) {
        final String loaded = gson.toJson(data);
        PrefsWriter.putString(preferences, key, loaded);
    }

    public void setShowBlitzModeOn(boolean show) {
        PrefsWriter.putBoolean(preferences, "b_mode_on", show);
    }

    /**
     * Only 1 shows free coins; see isShowFreeCoinsOnShop.
     */
    public void setShowFreeCoinsOnShop(int value) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "pref_fc_onshp", value);
        }
    }

    public void setShowLimitedBlitzModeOn(boolean show) {
        PrefsWriter.putBoolean(preferences, "b_limited_mode_on", show);
    }

    public void setShowTodayLimitedSalePopup(String date) {
        PrefsWriter.putString(preferences, "limited_sale_spins_popup_date", date);
    }

    public void setSilentNotification(String data) {
        PrefsWriter.putString(preferences, "preferences_silentNotification", data);
    }

    public void setSpecialRoomConfig(String specialRoom) {
        PrefsWriter.putString(preferences, "specialRoomConfig", specialRoom);
    }

    public void setSpecialRoomReqLevel(int req) {
        PrefsWriter.putInt(preferences, "specialRoomReqLevel", req);
    }

    public void setStaticDynamicLogging(int staticDynamicLogging) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "staticDynamicLogging", staticDynamicLogging);
        }
    }

    public void setStopAskAgePopupConst(String stopAskAgePopupConst) {
        PrefsWriter.putString(preferences, "stopAskAgePopupConst", stopAskAgePopupConst);
    }

    public void setSubscriptionOrderId(String purchaseId) {
        PrefsWriter.putString(preferences, "subscriptionOrderId", purchaseId);
    }

    public void setSurpriseBox(String notifdata) {
        PrefsWriter.putString(preferences, "preferences_surpriseBox", notifdata);
    }

    public void setTableData(String tableData) {
        PrefsWriter.putString(preferences, "tableData", tableData);
    }

    public void setTaskStartedTime(long time) {
        PrefsWriter.putLong(preferences, "taskStartedTime", time);
    }

    public void setTempHandMade(float hm) {
        if (preferences != null) {
            preferences.edit().putFloat("pref_thm_n", hm).apply();
        }
    }

    public void setThirdXp(int value) {
        PrefsWriter.putInt(preferences, "thirdXp", value);
    }

    public void setTimeForShowPopupAgain(long time) {
        PrefsWriter.putLong(preferences, "s_popup_again", time);
    }

    public void setTimeToShowLimitedSalePopup(long time) {
        PrefsWriter.putLong(preferences, "limitedSalePopupTime", time);
    }

    public void setTreasureBonusUpdate(String treasureBonusUpate) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "treasureBonusUpdate", treasureBonusUpate);
        }
    }

    public void setTreasureChestTime(long time) {
        PrefsWriter.putLong(preferences, "setTreasureChestTime", time);
    }

    public void setTutorialDone(boolean set) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "tut_done", set);
        }
    }

    public void setUnclaimedRewards(String reward) {
        PrefsWriter.putString(preferences, "unclaimedRewards", reward);
    }

    public void setUpdatedVersion(String updatedVersion) {
        PrefsWriter.putString(preferences, "upVersion", updatedVersion);
    }

    /**
     * Changes memory only; the stored user is not written until setUserOnStop.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public void setUserAge(int userAge) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "userAge", userAge);
        }
    }

    /**
     * getUserID validates whatever is stored here before returning it.
     */
    public void setUserID(String userID) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "userID", userID);
        }
    }

    /**
     * Replaces the memo and stores its JSON in one step.
     */
    public void setUserInfo(MainServerConfig userInfo) {
        mainServerConfig = userInfo;
        String loaded = new Gson().toJson(userInfo);
        if (preferences != null) {
            PrefsWriter.putString(preferences, "user_info_from_main_server", loaded);
        }
    }

    /**
     * Persists the held user. With no user held it writes nothing, so it never clears the stored
     * copy.
     */
    public void setUserOnStop() {
        if (user != null) {
            String loaded = new Gson().toJson(this.user);
            if (preferences != null) {
                PrefsWriter.putString(preferences, "user_data_v2", loaded);
            }
        }
    }

    /**
     * Keeps userStatsJson equal to what is stored, so getUserStats returns this object without
     * reparsing.
     */
    public void setUserStats(UserStats userStats) {
        String json = null;
        if (userStats != null) {
            json = new Gson().toJson(userStats);
        }
        this.userStats = userStats;
        this.userStatsJson = json;
        if (preferences != null) {
            PrefsWriter.putString(preferences, "userStats", json);

        }
    }

    /**
     * Writes the current, possibly changed, held stats and updates userStatsJson to match.
     * getUserStats then keeps returning the same object instead of parsing a copy.
     */
    public void setUserStatsOnStop() {
        // Nothing to save while userStats has not been set yet
        if (userStats != null) {
            String loaded = null;
            if (userStats != null) {
                loaded = new Gson().toJson(userStats);
            }
            this.userStatsJson = loaded;
            if (preferences != null) {
                PrefsWriter.putString(preferences, "userStats", this.userStatsJson);
            }
        }
    }

    public void setUserUsedNewGifts(boolean b) {
        if (preferences != null) {
            PrefsWriter.putBoolean(preferences, "user_used_new_gifts", b);
        }
    }

    public void setVideoWatchedForFreeSpinCount(int videowatchedforfreespincount) {
        if (preferences != null) {
            PrefsWriter.putInt(preferences, "videowatchedforfreespincount", videowatchedforfreespincount);
        }
    }

    public void setWhatsNewChanged(boolean changed) {
        PrefsWriter.putBoolean(preferences, "w_new_chnaged", changed);
    }

    public void setWhatsNewVersion(long version) {
        PrefsWriter.putLong(preferences, "w_new_v", version);
    }

    public void setWinnerXp(int value) {
        PrefsWriter.putInt(preferences, "winnerXp", value);
    }

    public void setZendeskIssues(String issues) {
        if (preferences != null) {
            PrefsWriter.putString(preferences, "zndsk_iss", issues);
        }
    }

    public void setblitzModeButtonClicked(boolean b_button_clicked) {
        PrefsWriter.putBoolean(preferences, "b_button_clicked", b_button_clicked);
    }

    public void setvCardNickName(String vCardNickname) {
        PrefsWriter.putString(preferences, "vCardNickName", vCardNickname);
    }

    /**
     * Returns the flag set by init or setFetchMuteList; the key is not read again.
     */
    public boolean shouldFetchMuteList() {
        return muteList;
    }

}
