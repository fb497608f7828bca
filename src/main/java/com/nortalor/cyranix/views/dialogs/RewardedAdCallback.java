/*
 * One Function1 class serves eight callbacks, chosen by type, and casts target to the class its
 * type expects, so a mismatched target throws ClassCastException at invoke. Six types take a
 * rewarded-ad RewardItem: they mark the reward on their target and log a "complete" event through
 * mainViewModel.logRewardedEvent with a placement label. Logging exceptions are caught and
 * dropped. Type 4 instead takes a GameRoom found by local discovery and sends the player's profile
 * to it. Type 6 only flags a failed ad. Every branch returns Unit.INSTANCE.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.discovery.DiscoveryData;
import com.nortalor.cyranix.discovery.GameRoom;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.logger.LoggerStorage;
import com.nortalor.cyranix.views.MainActivity;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.HashMap;

import app.dispatch2.DeferredCall;
import kotlin.jvm.functions.Function1;

public final class RewardedAdCallback implements Function1 {
    public final int type;
    public final Object target;

    public RewardedAdCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                GetLostConisBack getLostConisBack = (GetLostConisBack) this.target;
                RewardItem rewardItem = (RewardItem) obj;
                getLostConisBack.dismissOnReward = true;
                // The status-changed flag is raised only on the first reward: if rewarded is still
                // false it is set, and later rewards find rewarded true and leave it alone.
                if (!LoggerStorage.getInstance().getRewarded()) {
                    LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                }
                LoggerStorage.getInstance().setRewarded(true);
                // Any exception from Storage or logging is swallowed, so the reward already
                // recorded above stays in place.
                try {
                    String userID = Storage.getInstance().getUserID();
                    FragmentActivity activity = getLostConisBack.activity;
                    // The event is logged only when the activity is a MainActivity and a
                    // rewardEventId exists.
                    if ((activity instanceof MainActivity) && getLostConisBack.rewardEventId != null) {
                        ((MainActivity) activity).mainViewModel.logRewardedEvent(userID, "First Game Lose", "complete", getLostConisBack.rewardEventId, "rewarded", null);
                    }
                } catch (Exception unused) {
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                DailySpinWheelDialog dailySpinWheelDialog = (DailySpinWheelDialog) this.target;
                RewardItem rewardItem2 = (RewardItem) obj;
                MainActivity mainActivity = dailySpinWheelDialog.activity;
                dailySpinWheelDialog.isRewardPending = true;
                if (!LoggerStorage.getInstance().getRewarded()) {
                    LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                }
                // resumeCallback wraps the spin dialog, and the callback given to ResumeTheGame
                // wraps resumeCallback in turn.
                SharedDialogCallback resumeCallback = new SharedDialogCallback(dailySpinWheelDialog);
                // ResumeTheGame is created once and reused. If it is already showing, it is
                // neither shown again nor given a new callback.
                if (dailySpinWheelDialog.pendingResume == null) {
                    dailySpinWheelDialog.pendingResume = new ResumeTheGame(mainActivity);
                }
                if (!dailySpinWheelDialog.pendingResume.isShowing()) {
                    ResumeTheGame resumeTheGame = dailySpinWheelDialog.pendingResume;
                    resumeTheGame.callback = new SharedDialogCallback(resumeCallback);
                    // Made non-cancelable, so the player must use its own controls to leave it.
                    resumeTheGame.setCancelable(false);
                    dailySpinWheelDialog.pendingResume.show();
                }
                LoggerStorage.getInstance().setRewarded(true);
                // Without an adPlacement the reward still counts; only the log call is skipped.
                if (dailySpinWheelDialog.adPlacement != null) {
                    String userID2 = Storage.getInstance().getUserID();
                    try {
                        mainActivity.mainViewModel.logRewardedEvent(userID2, "Daily Spin", "complete", dailySpinWheelDialog.adPlacement, "rewarded", null);
                    } catch (Exception unused2) {
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                EarnedCoinsFromMultiPlayerDialog earnedCoinsFromMultiPlayerDialog = (EarnedCoinsFromMultiPlayerDialog) this.target;
                RewardItem rewardItem3 = (RewardItem) obj;
                // The reward flag is set before logging, so a logging failure cannot undo it.
                earnedCoinsFromMultiPlayerDialog.rewardGranted = true;
                if (!LoggerStorage.getInstance().getRewarded()) {
                    LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                }
                LoggerStorage.getInstance().setRewarded(true);
                try {
                    String userID3 = Storage.getInstance().getUserID();
                    if ((earnedCoinsFromMultiPlayerDialog.getActivity() instanceof MainActivity) && earnedCoinsFromMultiPlayerDialog.placement != null) {
                        ((MainActivity) earnedCoinsFromMultiPlayerDialog.getActivity()).mainViewModel.logRewardedEvent(userID3, "First Game Win", "complete", earnedCoinsFromMultiPlayerDialog.placement, null);
                    }
                } catch (Exception unused3) {
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                LeaderboardUnlockDialog leaderboardUnlockDialog = (LeaderboardUnlockDialog) this.target;
                RewardItem rewardItem4 = (RewardItem) obj;
                Activity activity2 = leaderboardUnlockDialog.hostActivity;
                // retryAttempts grows on every reward whose host is a MainActivity, even when no
                // unlockRequestId exists to log.
                if (activity2 instanceof MainActivity) {
                    ((MainActivity) activity2).retryAttempts++;
                }
                leaderboardUnlockDialog.awaitingReward = true;
                if ((activity2 instanceof MainActivity) && leaderboardUnlockDialog.unlockRequestId != null) {
                    String userID4 = Storage.getInstance().getUserID();
                    try {
                        ((MainActivity) activity2).mainViewModel.logRewardedEvent(userID4, "Leaderboard Unlock", "complete", leaderboardUnlockDialog.unlockRequestId, "rewarded", null);
                    } catch (Exception unused4) {
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                LocalChallengeFragment localChallengeFragment = (LocalChallengeFragment) this.target;
                GameRoom gameRoom = (GameRoom) obj;
                LocalMultiplayer localMultiplayer = localChallengeFragment.multiplayer;
                // The listening thread starts before the join message is built, so replies from
                // the room can be received.
                localMultiplayer.startListeningThread();
                DiscoveryData discoveryData = gameRoom.discoveryData;
                HashMap<String, String> hashMap = new HashMap<>();
                // Without a stored user, blank fields with provider "-1" and empty stats are sent
                // instead of a profile.
                User user = Storage.getInstance().getUser();
                if (user != null) {
                    hashMap.put("avatar", user.getA());
                    hashMap.put("uid", Storage.getInstance().getUserID());
                    hashMap.put("name", CommonUtil.encodeName(user.getN()));
                    hashMap.put("country", user.getC());
                    hashMap.put("provider", user.getP());
                    UserStats userStats = Storage.getInstance().getUserStats();
                    // A user without stored stats sends freshly created empty stats rather than
                    // null.
                    if (userStats == null) {
                        userStats = CommonUtil.createEmptyStats();
                    }
                    hashMap.put("user_stats", userStats.toGson());
                } else {
                    hashMap.put("avatar", "");
                    hashMap.put("uid", "");
                    hashMap.put("name", CommonUtil.encodeName(null));
                    hashMap.put("country", "");
                    hashMap.put("provider", "-1");
                    hashMap.put("user_stats", CommonUtil.createEmptyStats().toGson());
                }
                // The send runs on a new Thread, so it does not block the thread that delivered
                // the GameRoom.
                new Thread(new DeferredCall(localMultiplayer, hashMap, discoveryData, gameRoom, 16)).start();
                return kotlin.Unit.INSTANCE;
            case 5:
                PowerUpByAdsDialog powerUpByAdsDialog = (PowerUpByAdsDialog) this.target;
                RewardItem rewardItem5 = (RewardItem) obj;
                powerUpByAdsDialog.rewardGranted = true;
                try {
                    String userID5 = Storage.getInstance().getUserID();
                    MainActivity mainActivity3 = powerUpByAdsDialog.activity;
                    if (mainActivity3 != null && powerUpByAdsDialog.placement != null) {
                        mainActivity3.mainViewModel.logRewardedEvent(userID5, "Powerup on button", "complete", powerUpByAdsDialog.placement, "rewarded", null);
                    }
                } catch (Exception unused5) {
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                ((SurpriseDialog) this.target).adFailed = true;
                return kotlin.Unit.INSTANCE;
            default:
                WatchVideoForPowerUpDialog watchVideoForPowerUpDialog = (WatchVideoForPowerUpDialog) this.target;
                RewardItem rewardItem6 = (RewardItem) obj;
                // The flag is set first; the log below is labelled "rewarded_interstitial" and
                // needs the context to be a MainActivity and a rewardSessionId.
                watchVideoForPowerUpDialog.rewardEarned = true;
                try {
                    String userID6 = Storage.getInstance().getUserID();
                    Context context = watchVideoForPowerUpDialog.context;
                    if ((context instanceof MainActivity) && watchVideoForPowerUpDialog.rewardSessionId != null) {
                        ((MainActivity) context).mainViewModel.logRewardedEvent(userID6, "Powerup", "complete", watchVideoForPowerUpDialog.rewardSessionId, "rewarded_interstitial", null);
                    }
                } catch (Exception unused6) {
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
