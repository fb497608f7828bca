/*
 * Turns lobby events from several callback interfaces into calls on a LobbyFragment, with the mode
 * field choosing what each response means. Push data carrying a friends array passes its length to
 * the offer wall SDK. Mode 0 responses report the activity's buddy count instead. Other modes
 * start a multiplayer match, decide on a reconnect result whether to show a stored promotion and
 * the daily rewards, or begin an offline game. The unlock callback ignores mode and always opens
 * the leaderboard.
 */
package com.nortalor.cyranix.views.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.OfflineGameScore;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog;
import com.garnetec.sdk.OfferWallSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class LobbyCallbacks implements Callback, MainActivityCallBacks, LeaderboardUnlockDialog.UnlockCallBack {
    /**
     * Chooses the branch in onPushDataReceived and onResponse, and values without a case of their
     * own go to the default branch.
     */
    public final int mode;
    public final LobbyFragment fragment;

    public LobbyCallbacks(LobbyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onUnlocked() {
        LobbyFragment currentFragment = fragment;
        // Before the leaderboard opens, the activity is marked as in a game and its retry count is
        // reset, but only while the fragment still has an activity.
        if (currentFragment.getActivity() != null) {
            ((MainActivity) currentFragment.getActivity()).isGameStarted = true;
            ((MainActivity) currentFragment.getActivity()).retryAttempts = 0;
        }
        currentFragment.openLeaderboard();
    }

    @Override
    public void onPushDataReceived(HashMap dataMap) {
        // Only mode 1 differs here: it also requires an attached activity and skips the background
        // sync, while every other mode runs runBackgroundSync.
        switch (mode) {
            default: {
                if (dataMap == null) {
                    return;
                }
                // The map must hold a String array under "fbf", and its length is reported as the
                // friend count.
                String[] friendsArray = (String[]) dataMap.get("fbf");
                LobbyFragment lobby = fragment;
                OfferWallSdk.setFBFriends(lobby.getContext(), friendsArray.length);
                OfferWallSdk.setUserType(lobby.getContext(), 1);
                lobby.runBackgroundSync();
                return;
            }
            case 1: {
                Fragment instance = fragment;
                if (instance.getActivity() == null || dataMap == null) {
                    return;
                }
                String[] friendsArray = (String[]) dataMap.get("fbf");
                OfferWallSdk.setFBFriends(instance.getContext(), friendsArray.length);
                OfferWallSdk.setUserType(instance.getContext(), 1);
                return;
            }
        }
    }

    @Override
    public void onResponse(Object responseObj) {
        LobbyFragment iface = fragment;
        // Starts at 0, so a null buddy list is reported as zero buddies.
        int contextHash = 0;
        switch (mode) {
            case 0: {
                if (iface.getActivity() == null) {
                    return;
                }
                Context ctx = iface.getContext();
                MainActivity activity = (MainActivity) iface.getActivity();
                if (activity.getBuddies() != null) {
                    contextHash = activity.getBuddies().size();
                }
                OfferWallSdk.setBuddies(ctx, contextHash);
                return;
            }
            case 1: 
            // Mode 1, mode 2 and any other unlisted mode start a multiplayer match only when a
            // response arrived, blitz is live and the fragment is attached.
            default: {
                if (responseObj != null && iface.blitzLive && iface.getActivity() != null) {
                    iface.startMultiplayerMatch(1);
                }
                return;
            }
            case 3: {
                // Only the string "no_reconnect" sets cachedFlag and runs the promotion check,
                // surprise box and daily spin, while any other response just clears cachedFlag.
                if (responseObj instanceof String && "no_reconnect".equals((String) responseObj)) {
                    iface.cachedFlag = true;
                    String jsonStr = Storage.getInstance().getSilentNotification();
                    if (jsonStr != null && !jsonStr.isEmpty()) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            String tag = jsonObj.toString();
                            String lastShown = jsonObj.optString("lastShownDate", null);
                            // tts caps how many times the promotion is shown, and 0 or an absent
                            // value shows nothing.
                            int ts = jsonObj.optInt("tts", 0);
                            if (ts > 0) {
                                Calendar cal = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                String todayStr = sdf.format(cal.getTime());
                                if (lastShown != null && !lastShown.isEmpty()) {
                                    // Dates are compared as yyyy-MM-dd strings in the device's
                                    // default time zone. For example, with tts 3, ts 2 and a
                                    // lastShownDate of yesterday the promotion shows, but ts 3 or
                                    // today's date does not.
                                    boolean notSeenToday = !todayStr.equals(lastShown);
                                    int countVal = jsonObj.optInt("ts", 0);
                                    if (notSeenToday && countVal < ts) {
                                        iface.showPromotion(jsonObj);
                                    }
                                } else {
                                    // A stored promotion with no lastShownDate is shown whatever
                                    // its ts count.
                                    iface.showPromotion(jsonObj);
                                }
                            }
                        } catch (JSONException jex) {
                            // Malformed stored JSON is logged with the raw string, and the flow
                            // still goes on to the surprise box and daily spin.
                            FirebaseCrashlytics inst = FirebaseCrashlytics.getInstance();
                            StringBuilder sb = new StringBuilder("JSON Error: ");
                            sb.append(jsonStr);
                            inst.log(sb.toString());
                            CommonUtil.logException(jex);
                        }
                    }
                    iface.showSurpriseBox();
                    iface.dailySpinListener.invoke();
                } else {
                    iface.cachedFlag = false;
                }
                return;
            }
            case 4: {
                if (responseObj == null) {
                    // A null response clears the stored game data before the offline game starts,
                    // while any other response starts it directly.
                    Storage.getInstance().setGameData(null);
                    OfflineGameScore instance = OfflineGameScore.INSTANCE;
                    iface.startOfflineGame();
                } else {
                    iface.startOfflineGame();
                }
                return;
            }
            case 5: {
                if (iface.getActivity() == null) {
                    return;
                }
                // Reports the buddy count as mode 0 does, then runs a background sync.
                Context ctx = iface.getContext();
                MainActivity activity = (MainActivity) iface.getActivity();
                if (activity.getBuddies() != null) {
                    contextHash = activity.getBuddies().size();
                }
                OfferWallSdk.setBuddies(ctx, contextHash);
                iface.runBackgroundSync();
            }
        }
    }
}
