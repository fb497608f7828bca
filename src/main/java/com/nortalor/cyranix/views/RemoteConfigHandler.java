/*
 * Turns three kinds of asynchronous result into app state. A connectivity result updates
 * MainActivity's stored connection flag, posts an InternetStatusRunnable to the UI thread, and
 * reposts the activity's internetCheckRunnable on its handler. A completed Remote Config fetch is
 * copied key by key into the Storage singleton and the BuildTypePrefrences preferences, and
 * voice-chat settings are handed to VoicePrefs.executor. Billing product details write formatted
 * prices into the ShopItem and into Storage, keyed by the item's earn value.
 */
package com.nortalor.cyranix.views;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.ShopItem;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FlavourConfig;
import com.nortalor.cyranix.utils.InternetCheck;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.voiceChat.utill.VoicePrefs;
import com.nortalor.cyranix.voiceChat.utill.VoiceServerConfigTask;
import com.nortalor.cyranix.voiceChat.utill.VoiceStatusTask;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import prefs.PrefsWriter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * One handler serves three unrelated callbacks, and each casts target to its own type:
 * InternetCheckContext for connectivity, FirebaseRemoteConfig for config fetch completion, ShopItem
 * for billing product details. Only the callback matching the stored target works; any other
 * throws ClassCastException at its first line.
 */
public final class RemoteConfigHandler implements InternetCheck.InternetStatusCallback, ProductDetailsResponseListener, OnCompleteListener {
    /**
     * The object the matching callback casts to. It is set once by a constructor and never
     * reassigned.
     */
    public final Object target;

    /**
     * Keeps only the config instance, so onComplete can read the fetched values from it.
     */
    public RemoteConfigHandler(SplashActivity activity, FirebaseRemoteConfig reader) {
        this.target = reader;
    }

    /**
     * The caller must pass the type that the registered callback casts to: an InternetCheckContext
     * for connectivity or a ShopItem for billing.
     */
    public RemoteConfigHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Does nothing once the activity is active, finishing or destroyed, so neither the UI work nor
     * the reposting below happens then.
     */
    @Override
    public void onInternetStatusChanged(Boolean isConnected) {
        InternetCheckContext internetCheckContext = (InternetCheckContext) this.target;
        if (internetCheckContext.activity.isActive || internetCheckContext.activity.isFinishing() || internetCheckContext.activity.isDestroyed()) {
            return;
        }
        GameFragment gameFrag = internetCheckContext.activity.getGameFragment();
        if (gameFrag != null) {
            // isActivityVisible holds the last seen connection state here. A change is handled
            // only when the new result differs from it.
            if (isConnected != internetCheckContext.activity.isActivityVisible) {
                boolean visibility = gameFrag.isVisible();
                boolean bottomIsVisible = gameFrag.bottomPlayerView != null && gameFrag.bottomPlayerView.isShown();
                // The state is stored before onConnectionChanged and before posting, because the
                // posted mode 0 runnable reads this field to choose between Connected and
                // Disconnected.
                internetCheckContext.activity.isActivityVisible = isConnected;
                internetCheckContext.activity.onConnectionChanged(internetCheckContext.activity.isActivityVisible);
                internetCheckContext.activity.runOnUiThread(new InternetStatusRunnable(internetCheckContext, gameFrag, 0));
            } else if (internetCheckContext.activity.isActivityVisible) {
                boolean bottomIsVisible = gameFrag.bottomPlayerView != null && gameFrag.bottomPlayerView.isShown();
                if (bottomIsVisible) {
                    internetCheckContext.activity.runOnUiThread(new InternetStatusRunnable(internetCheckContext, gameFrag, 1));
                }
            }
        }
        // This point is reached even when there is no game fragment, so the check is reposted from
        // any screen. Reposting stops only when the activity is active or has no handler.
        if (internetCheckContext.activity.isActive || internetCheckContext.activity.internetCheckHandler == null) {
            return;
        }
        MainActivity mainActivity = internetCheckContext.activity;
        // When connected, the wait is the configured internetCheckDelayMs. When disconnected, the
        // wait is a fixed 5000 ms, so an outage is checked again every 5 seconds.
        mainActivity.internetCheckHandler.postDelayed(mainActivity.internetCheckRunnable, isConnected ? internetCheckContext.activity.internetCheckDelayMs : 5000);
    }

    /**
     * Applies remote keys only when the task is non-null and successful; otherwise every stored
     * value stays as it was. Most long values are cast to int, which keeps only the low 32 bits,
     * so a remote value above Integer.MAX_VALUE would wrap.
     */
    @Override
    public void onComplete(Task task) {
        FirebaseRemoteConfig object = (FirebaseRemoteConfig)this.target;
        FirebaseAnalytics analytics = SplashActivity.analytics;
        if (task != null && task.isSuccessful()) {
            object.getLong("confVersion");
            long rewardRemoteCoins2 = object.getLong("rewardAdCoins");
            // Only positive values are stored, so zero or a negative value keeps the reward coin
            // count saved earlier. The same rule holds below for the check delay, the reward ad
            // count, and the welcome and invite coins.
            if (rewardRemoteCoins2 > 0L) {
                Storage.getInstance().setRewardCoins((int) rewardRemoteCoins2);
            }
            long internetCheckAutoDelay = object.getLong("internet_auto_check_delay");
            if (internetCheckAutoDelay > 0L) {
                Storage.getInstance().setInternetCheckDelay(internetCheckAutoDelay);
            }
            // The socket string is stored only when non-empty, so a blank remote value keeps the
            // saved socket.
            String internet_check_socket = object.getString("internet_check_socket");
            if (!internet_check_socket.isEmpty() && internet_check_socket.length() > 0) {
                Storage.getInstance().setInternetCheckSocket(internet_check_socket);
            }
            long rewardAdCount = object.getLong("rewardAdCounts");
            if (rewardAdCount > 0L) {
                Storage.getInstance().setMaxRewardedVideosCount((int) rewardAdCount);
            }
            String crossPromotionJson = object.getString("crosspromo");
            if (crossPromotionJson.length() > 0) {
                Storage.getInstance().setCrossPromotionJson(crossPromotionJson);
            }
            // The three room strings are stored with no check, so an empty remote value replaces
            // the previous one.
            String blitzModeBetRooms = object.getString("qb_rooms");
            Storage.getInstance().setBlitzModeBetRooms(blitzModeBetRooms);
            String randomMultiplayerBetRooms = object.getString("mb_room");
            Storage.getInstance().setRandomMultiplayerBetRooms(randomMultiplayerBetRooms);
            String randomMultiplayerBetRoomsLevel = object.getString("mb_room_l");
            Storage.getInstance().setRandomMultiplayerBetRoomsLevel(randomMultiplayerBetRoomsLevel);
            long facebookWelcomeCoins = object.getLong("fb_coins");
            if (facebookWelcomeCoins > 0L) {
                Storage.getInstance().setFacebookWelcomeCoins((int) facebookWelcomeCoins);
            }
            long inviteCoins = object.getLong("invite_coins");
            if (inviteCoins > 0L) {
                Storage.getInstance().setInviteCoins((int) inviteCoins);
            }
            boolean userPresenceVisibility = object.getBoolean("user_p");
            boolean isVisible = object.getBoolean("b_mode_on");
            boolean mLBBMIsLimitedOn = object.getBoolean("b_limited_on");
            boolean giftIconVisible = object.getBoolean("gift_v");
            // These values are read here but stored further down, after the XP and what's-new
            // steps. Apart from ftu_rv, none of them is checked, so a zero replaces the stored
            // value.
            long time_for_show_to_popup_again = object.getLong("show_popup");
            long scoreBoardVisibility = object.getLong("h_ldb");
            long requestSizeForBuddy = object.getLong("b_list_size");
            long scoreBoardLevelUnlock = object.getLong("lu_ldb");
            long treasureChestTime = object.getLong("tc_t");
            long mFirstLevelWithNormalAd = object.getLong("ftu_pv");
            long mFirstLevelWithRewardAd = object.getLong("ftu_rv");
            long logging_interval_dynamic = object.getLong("sd_log");
            long mIsAdaptiveBannerAdVisible = object.getLong("ad_b");
            long removeAdAfterDays = object.getLong("rm_ad_h");
            Storage.getInstance().setStaticDynamicLogging((int) logging_interval_dynamic);
            Storage.getInstance().setAdaptiveBannerAd((int) mIsAdaptiveBannerAdVisible);
            Storage.getInstance().setRemoveAdsHours((int) removeAdAfterDays);
            String mBoardType = object.getString("tableui");
            // An empty tableui stores board type "1" rather than keeping the old value.
            if (!mBoardType.equals("")) {
                Storage.getInstance().setRemoteBoardType(mBoardType);
            } else {
                Storage.getInstance().setRemoteBoardType("1");
            }
            String mLBBMLimtedEndTime = object.getString("b_mode_e_time");
            String mLBBMLimtedStartTime = object.getString("b_mode_s_time");
            long whatsNewVersion = object.getLong("what_new_v");
            String mRewardTimelineData = object.getString("rw_tl_n");
            Storage.getInstance().setRewardTimelineData(mRewardTimelineData);
            try {
                String xp_value = object.getString("xps");
                if (!TextUtils.isEmpty(xp_value)) {
                    // A comma-separated XP list with one value per finishing place, for up to four
                    // places. Extra entries are ignored and blank ones skipped. Example: "50,
                    // 30,,10" sets winner 50 and second 30, leaves third untouched, and sets
                    // fourth 10.
                    String[] spilt = xp_value.split(",");
                    if (spilt.length > 0 && !TextUtils.isEmpty(spilt[0].trim())) {
                        Storage.getInstance().setWinnerXp(Integer.parseInt(spilt[0].trim()));
                    }
                    if (spilt.length > 1 && !TextUtils.isEmpty(spilt[1].trim())) {
                        Storage.getInstance().setSecondXp(Integer.parseInt(spilt[1].trim()));
                    }
                    if (spilt.length > 2 && !TextUtils.isEmpty(spilt[2].trim())) {
                        Storage.getInstance().setThirdXp(Integer.parseInt(spilt[2].trim()));
                    }
                    if (spilt.length > 3 && !TextUtils.isEmpty(spilt[3].trim())) {
                        Storage.getInstance().setFourthXp(Integer.parseInt(spilt[3].trim()));
                    }
                }
            } catch (NumberFormatException nfe) {
                FirebaseCrashlytics.getInstance().log("Exception while setting XPs: " + nfe.getMessage());
            } catch (Exception e2) {
                CommonUtil.z(e2);
                FirebaseCrashlytics.getInstance().log("Exception while setting XPs: " + e2.getMessage());
            }
            // The changed flag is raised only when the version differs and is never cleared here,
            // so a matching version leaves an earlier raised flag in place.
            if (Storage.getInstance().getWhatsNewVersion() != whatsNewVersion) {
                Storage.getInstance().setWhatsNewVersion(whatsNewVersion);
                Storage.getInstance().setWhatsNewChanged(true);
            }
            Storage.getInstance().setFtuPopupVariant(mFirstLevelWithNormalAd);
            // A zero ftu_rv falls back to 5 rounds. Any other value, negatives included, is stored
            // as is.
            if (mFirstLevelWithRewardAd == 0) {
                Storage.getInstance().setFtuRoundsVariant(5);
            } else {
                Storage.getInstance().setFtuRoundsVariant(mFirstLevelWithRewardAd);
            }
            Storage.getInstance().setScoreBoardVisibility(scoreBoardVisibility);
            Storage.getInstance().setScoreBoardLevelUnlock(scoreBoardLevelUnlock);
            Storage.getInstance().setTreasureChestTime(treasureChestTime);
            Storage.getInstance().setBlitzModeLimitedStartTime(mLBBMLimtedStartTime);
            Storage.getInstance().setBlitzModeLimtedEndTime(mLBBMLimtedEndTime);
            Storage.getInstance().setTimeForShowPopupAgain(time_for_show_to_popup_again);
            Storage.getInstance().setAddValueInPresenceNode(userPresenceVisibility);
            Storage.getInstance().setShowBlitzModeOn(isVisible);
            Storage.getInstance().setShowLimitedBlitzModeOn(mLBBMIsLimitedOn);
            Storage.getInstance().setGiftIconVisible(giftIconVisible);
            Storage.getInstance().setNoOfRequestSentToBuddy(requestSizeForBuddy);
            // Ad unit ids arrive as one JSON object that Gson maps onto FlavourConfig. fromJson
            // throws on malformed JSON and no catch surrounds it here, so such input leaves
            // onComplete before the later keys are stored.
            String flavourConfigJson = object.getString("google_ads_9716");
            if (flavourConfigJson.length() > 0) {
                Gson gson = new Gson();
                FlavourConfig flavourConfig = gson.fromJson(flavourConfigJson, FlavourConfig.class);
                Utilities.logD("splashActivity", "flavourconfig = " + new Gson().toJson(flavourConfig));
                BuildTypePrefrences rewardedPrefs = BuildTypePrefrences.getInstance();
                String rewarded = flavourConfig.getRewarded();
                // Each id is written only when present and non-empty, so a field left out of the
                // JSON keeps the id saved before.
                if (rewarded != null && !rewarded.isEmpty()) {
                    PrefsWriter.putString(rewardedPrefs.preferences, "preferences_reward_AdId", rewarded);
                }
                BuildTypePrefrences exitPrefs = BuildTypePrefrences.getInstance();
                String exitRectangular = flavourConfig.getExit_rectangular();
                if (exitRectangular != null && !exitRectangular.isEmpty()) {
                    PrefsWriter.putString(exitPrefs.preferences, "preferences_BannerAdId_exit_Screen", exitRectangular);
                }
                BuildTypePrefrences topIconPrefs = BuildTypePrefrences.getInstance();
                String iconAd1 = flavourConfig.getIcon_ad1();
                if (iconAd1 != null && !iconAd1.isEmpty()) {
                    PrefsWriter.putString(topIconPrefs.preferences, "preferences_NativeTriggeredAdTop", iconAd1);
                }
                BuildTypePrefrences bottomIconPrefs = BuildTypePrefrences.getInstance();
                String iconAd2 = flavourConfig.getIcon_ad2();
                if (iconAd2 != null && !iconAd2.isEmpty()) {
                    PrefsWriter.putString(bottomIconPrefs.preferences, "preferences_NativeTriggeredAdBottom", iconAd2);
                }
                BuildTypePrefrences nativePrefs = BuildTypePrefrences.getInstance();
                String nativeRectangular = flavourConfig.getNative_rectangular();
                if (nativeRectangular != null && !nativeRectangular.isEmpty()) {
                    PrefsWriter.putString(nativePrefs.preferences, "preferences_NativeAdDrawer", nativeRectangular);
                }
                BuildTypePrefrences offline2Prefs = BuildTypePrefrences.getInstance();
                String interstitialOffline2 = flavourConfig.getInterstitial_offline2();
                if (interstitialOffline2 != null && !interstitialOffline2.isEmpty()) {
                    PrefsWriter.putString(offline2Prefs.preferences, "interstitial_offline2", interstitialOffline2);
                }
                BuildTypePrefrences offline4Prefs = BuildTypePrefrences.getInstance();
                String interstitialOffline4 = flavourConfig.getInterstitial_offline4();
                if (interstitialOffline4 != null && !interstitialOffline4.isEmpty()) {
                    PrefsWriter.putString(offline4Prefs.preferences, "interstitial_offline4", interstitialOffline4);
                }
                BuildTypePrefrences adaptivePrefs = BuildTypePrefrences.getInstance();
                String adpGameBn = flavourConfig.getAdp_game_bn();
                if (adpGameBn != null && !adpGameBn.isEmpty()) {
                    PrefsWriter.putString(adaptivePrefs.preferences, "preferences_AdaptiveBannerAdId", adpGameBn);
                }
                BuildTypePrefrences powerUpPrefs = BuildTypePrefrences.getInstance();
                String rewardedInterstitialPw = flavourConfig.getRewarded_interstitial_pw();
                if (rewardedInterstitialPw != null && !rewardedInterstitialPw.isEmpty()) {
                    PrefsWriter.putString(powerUpPrefs.preferences, "powerUpRewardInterstitialAdId", rewardedInterstitialPw);
                }
                BuildTypePrefrences appOpenPrefs = BuildTypePrefrences.getInstance();
                String appOpenAdId = flavourConfig.getAppOpenAdId();
                if (appOpenAdId != null && !appOpenAdId.isEmpty()) {
                    PrefsWriter.putString(appOpenPrefs.preferences, "preferences_AppOpenAd", appOpenAdId);
                }
                BuildTypePrefrences bonusWallPrefs = BuildTypePrefrences.getInstance();
                String rewardedBonusWall = flavourConfig.getRewardedBonusWall();
                if (rewardedBonusWall != null && !rewardedBonusWall.isEmpty()) {
                    PrefsWriter.putString(bonusWallPrefs.preferences, "preferences_DailyBonusRewardAdId", rewardedBonusWall);
                }
                // Written with apply, so the in-memory preference changes at once and the disk
                // write happens asynchronously.
                try {
                    BuildTypePrefrences showAppOpenPrefs = BuildTypePrefrences.getInstance();
                    int showAppOpenAd = flavourConfig.getShowAppOpenAd();
                    showAppOpenPrefs.preferences.edit().putInt("showingAppOpenAds", showAppOpenAd).apply();
                } catch (Exception e2) {
                    // ignored: the stored setting stays unchanged
                }
                BuildTypePrefrences bannerPrefs = BuildTypePrefrences.getInstance();
                // Unlike the ids above, the refresh interval is written without a check, so
                // whatever the getter returns replaces the stored value.
                int bannerRefreshSeconds = flavourConfig.getBannerRefreshSeconds();
                PrefsWriter.putInt(bannerPrefs.preferences, "preferences_bannerRefreshSeconds", bannerRefreshSeconds);
            }
            try {
                // Both values share one try. A non-numeric u_coins such as "abc" throws before
                // vip_unlock_l is read, so neither is saved.
                if (!TextUtils.isEmpty(object.getString("u_coins"))) {
                    BuildTypePrefrences coinsPrefs = BuildTypePrefrences.getInstance();
                    int usersCoinVisibility = Integer.parseInt(object.getString("u_coins"));
                    SharedPreferences coinsSharedPrefs = coinsPrefs.preferences;
                    if (coinsSharedPrefs != null) {
                        coinsSharedPrefs.edit().putInt("preferences_usersCoinsVis", usersCoinVisibility).apply();
                    }
                }
                if (!TextUtils.isEmpty(object.getString("vip_unlock_l"))) {
                    BuildTypePrefrences vipPrefs = BuildTypePrefrences.getInstance();
                    int vipUnlockLevel = Integer.parseInt(object.getString("vip_unlock_l"));
                    SharedPreferences vipSharedPrefs = vipPrefs.preferences;
                    if (vipSharedPrefs != null) {
                        vipSharedPrefs.edit().putInt("preferences_vipUnlockLevel", vipUnlockLevel).apply();
                    }
                }
            } catch (Exception e) {
                CommonUtil.z(e);
            }
            String voiceServerConfig = object.getString("voice_chat_server");
            try {
                if (voiceServerConfig.length() > 0) {
                    // The server config and the credential go to VoicePrefs.executor as
                    // VoiceServerConfigTask with codes 0 and 1, so their work runs on that
                    // executor. An empty string dispatches nothing.
                    VoicePrefs.executor.execute(new VoiceServerConfigTask(voiceServerConfig, 0));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                CommonUtil.z(e);
            }
            String xiCredential = object.getString("xi_cred");
            try {
                if (xiCredential.length() > 0) {
                    VoicePrefs.executor.execute(new VoiceServerConfigTask(xiCredential, 1));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                CommonUtil.z(e);
            }
            // Unlike the two config strings, the status task is dispatched on every successful
            // fetch, even when the flag is false.
            boolean isActive = object.getBoolean("isXrsysActive");
            try {
                VoicePrefs.executor.execute(new VoiceStatusTask(isActive, 1));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                CommonUtil.z(e);
            }
            long battle_status = object.getLong("a_status_n");
            Storage.getInstance().setArenaBattleIsOn((int) battle_status);
            String arenaData = object.getString("a_data");
            Storage.getInstance().setArenaData(arenaData);
            String tableData = object.getString("cb_tables");
            Storage.getInstance().setTableData(tableData);
            long abTestVal = object.getLong("babt");
            Storage.getInstance().setBetSelecetionAbTestVal((int) abTestVal);
            String ageTimingConstant = object.getString("agtc");
            // An empty agtc or sprv keeps the earlier value, while the neighbouring strings are
            // stored even when empty.
            if (!ageTimingConstant.isEmpty()) {
                Storage.getInstance().setStopAskAgePopupConst(ageTimingConstant);
            }
            String specialRoomConfig = object.getString("sprv");
            if (!specialRoomConfig.isEmpty()) {
                Storage.getInstance().setSpecialRoomConfig(specialRoomConfig);
            }
            long spcRoomReqLevel = object.getLong("sprl");
            Storage.getInstance().setSpecialRoomReqLevel((int) spcRoomReqLevel);
            String randomMultiplayerSpecialBetRooms = object.getString("mb_room_spc");
            Storage.getInstance().setRandomMultiplayerSpecialBetRooms(randomMultiplayerSpecialBetRooms);
            long onlineGameOverIntAdFreq = object.getLong("goon_if");
            Storage.getInstance().setOnlineGameOverIntAdFreq(onlineGameOverIntAdFreq);
            long offlineGameOverIntAdFreq = object.getLong("goof_if");
            Storage.getInstance().setOfflineGameOverIntAdFreq(offlineGameOverIntAdFreq);
            long mHomeScreenIntAdFreq = object.getLong("h_if");
            Storage.getInstance().setHomeScreenIntAdFreq(mHomeScreenIntAdFreq);
            String dailySpinWheelConfig = object.getString("bData");
            Storage.getInstance().setDailySpinWheelConfig(dailySpinWheelConfig);
            String floatingIconData = object.getString("floating_icn_data");
            Storage.getInstance().setFloatingIconData(floatingIconData);
            // From here to the gift block, each value is stored unconditionally, so a zero or
            // empty remote value overwrites the earlier setting.
            int penaltyForLeavingMatch = (int) object.getLong("penalty");
            Storage.getInstance().setPenaltyForLeavingMatch(penaltyForLeavingMatch);
            int adCallbackTimeout = (int) object.getLong("ad_tm_ot");
            Storage.getInstance().setAdCallbackTimeOutInSec(adCallbackTimeout);
            int callTimerForOffline = (int) object.getLong("ct_ofln");
            Storage.getInstance().setCallTimerForOffline(callTimerForOffline);
            int callTimerForStuckDb = (int) object.getLong("stuck_dbd");
            Storage.getInstance().setCallTimerForStuckDb(callTimerForStuckDb);
            int callTimerForStuckDbSkipTurn = (int) object.getLong("stuck_sk_dbd");
            Storage.getInstance().setCallTimerForStuckDbSkipTurn(callTimerForStuckDbSkipTurn);
            int freeCoinsOnShop = (int) object.getLong("freecoins_shop");
            Storage.getInstance().setShowFreeCoinsOnShop(freeCoinsOnShop);
            int logNewOfflineLdb = (int) object.getLong("lg_nw_sc_lc");
            Storage.getInstance().setLogNewOfflineLdb(logNewOfflineLdb);
            int offlineNextRoundDelay = (int) object.getLong("ofl9_rnd_delay");
            Storage.getInstance().setOfflineNextRoundDelay(offlineNextRoundDelay);
            String zendeskIssues = object.getString("zendesk_issue");
            Storage.getInstance().setZendeskIssues(zendeskIssues);
            int openAppFrequency = (int) object.getLong("open_ad_freq");
            Storage.getInstance().setOpenAppAdFrequency(openAppFrequency);
            int replayBet = (int) object.getLong("replay_bet");
            Storage.getInstance().setIncreaseReplayBet(replayBet);
            String dailyRewardCoins = object.getString("daily_rwd_coins");
            Storage.getInstance().setDailyRewardCoins(dailyRewardCoins);
            String indiGGData = object.getString("indigg_count_status");
            Storage.getInstance().setIndiGGStatus(indiGGData);
            String bannerHome = object.getString("bp_home");
            Storage.getInstance().setBannerHome(bannerHome);
            String canSetNPA = object.getString("CanLogNpa");
            Storage.getInstance().setCanLogNpa(canSetNPA);
            int remoteBannerRefreshTime = (int) object.getLong("BannerRefreshTime");
            Storage.getInstance().setBannerRefreshTime(remoteBannerRefreshTime);
            String offerWallData = object.getString("owa");
            Storage.getInstance().setActiveOfferWallAchievementsIds(offerWallData);
            long adLoadTimeOut = object.getLong("ad_load_timeout");
            Storage.getInstance().setAdLoadTimeout(adLoadTimeOut);
            String giftTypes = object.getString("spcl_g");
            if (!TextUtils.isEmpty(giftTypes)) {
                try {
                    // spcl_g must be a JSON object holding both popular and premium. A missing
                    // popular key throws JSONException before either list is saved. A missing
                    // premium key leaves the new popular list stored and the old premium list in
                    // place.
                    JSONObject jsonObject = new JSONObject(giftTypes);
                    String popularList = jsonObject.getString("popular");
                    Storage.getInstance().setPopularGiftsList(popularList);
                    String premiumList = jsonObject.getString("premium");
                    Storage.getInstance().setPremiumGiftsList(premiumList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String offlineToOnlineData = object.getString("off2on");
            Storage.getInstance().setOfflineToOnlineData(offlineToOnlineData);
            int isOfflineLoggingEnabled = (int) object.getLong("off_logging");
            Storage.getInstance().setOfflineLoggingEnabled(isOfflineLoggingEnabled);
            int isDAULoggingEnabled = (int) object.getLong("dau_logging");
            Storage.getInstance().setDAULoggingEnabled(isDAULoggingEnabled);
            String remoteConfig = object.getString("rt_config");
            Storage.getInstance().setReTriggerFunctionConfig(remoteConfig);
            String minAppVersion = object.getString("min_supported_version");

            if (!minAppVersion.isEmpty()) {
                // The format is version[,flag]. "2.5.0,1" stores version 2.5.0 and sets hard stop.
                // "2.5.0,0", "2.5.0,x" and plain "2.5.0" store the version and clear hard stop. A
                // blank first part, as in ",1", stores neither.
                String[] spilt = minAppVersion.split(",");
                if (spilt.length > 0 && !TextUtils.isEmpty(spilt[0].trim())) {
                    Storage.getInstance().setMinSupportedAppVersion(spilt[0].trim());
                    if (spilt.length > 1 && !TextUtils.isEmpty(spilt[1].trim())) {
                        try {
                            int toStopApp = Integer.parseInt(spilt[1].trim());
                            Storage.getInstance().setHardAppStop(toStopApp == 1);
                        } catch (NumberFormatException E) {
                            Storage.getInstance().setHardAppStop(false);
                        }
                    } else {
                        Storage.getInstance().setHardAppStop(false);
                    }
                }
            }
            long dailyRewardWallAB = object.getLong("drw_ab");
            Storage.getInstance().setDailyRewardWallAB((int) dailyRewardWallAB);
            String dailyVideoConfig = object.getString("dv_config");
            Storage.getInstance().setDailyVideoConfig(dailyVideoConfig);
            String gameScreenIconConfig = object.getString("btm_icon");
            Storage.getInstance().setGameScreenIconConfig(gameScreenIconConfig);

        }
    }

    /**
     * Runs only for an OK response with a non-null result. Any other response leaves the item and
     * the stored prices unchanged.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        ShopItem item = (ShopItem) this.target;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && queryProductDetailsResult != null) {
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            if (productDetailsList == null)
                return;
            for (int i = 0; i < productDetailsList.size(); i++) {
                ProductDetails productDetails = productDetailsList.get(i);
                // Null entries and products with no one-time purchase offer are skipped.
                if (productDetails == null || productDetails.getOneTimePurchaseOfferDetails() == null)
                    continue;
                String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                // Each qualifying product overwrites the item's price, so with several products
                // the last one wins. An empty price is still set on the item but is not saved to
                // Storage.
                item.setPrice(price);
                if (!price.isEmpty()) {
                    Storage.getInstance().setProductPriceWithKey(item.getEarnValue(), price);
                }
            }
        }
    }
}
