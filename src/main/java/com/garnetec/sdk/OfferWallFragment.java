/*
 * Shows the achievements of type 0 in a RecyclerView and handles the claim and unlock calls that
 * come back from its adapter. onCreateView stores the application context, and onViewCreated then
 * finds the list and progress bar and calls setData. setData reads the shared
 * OfferWallSdk.achievementsList, orders its entries and builds an AchievementAdapter, which is
 * attached through a post on the list. The adapter reaches back through responseCode, which starts
 * a claim, and through status, which records an unlock. Collaborators arrive through setters, and
 * those setters must run before the view is created.
 */
package com.garnetec.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public class OfferWallFragment extends Fragment implements ResponseCodeListener, StatusReporter {

    /**
     * Built fresh by each setData call and attached later by showAdapterList.
     */
    private AchievementAdapter adapterOfferWallList;

    private RecyclerView offerWallList;

    private ProgressBar progressBar;

    /**
     * Application context stored in onCreateView. setData, responseCode and status all read it, so
     * each of them depends on onCreateView having run first.
     */
    private Context context;

    /**
     * This field and the three below it are passed to the AchievementAdapter constructor in
     * setData, so they must be set before onViewCreated. Setting them later does not reach an
     * adapter that is already built.
     */
    private CoinCollector callBack;

    private CoinsClaimedCallback coinsClaimedCallback;

    private WatchVideoTimeline watchVideoTimeline;

    private RemainingTimeTrigger triggerRemainingTime;

    /**
     * Runs from the post made in setData. If the fragment has lost its activity or either view is
     * missing by then, nothing is attached.
     */
    private void showAdapterList() {
        if (getActivity() != null && offerWallList != null && progressBar != null) {
            offerWallList.setAdapter(adapterOfferWallList);
            progressBar.setVisibility(View.GONE);
        }
    }

    // The task setData posts, as a static call (case 20 of indigg.view.fragments.DispatchRunnable).
    public static void invokeSetDataLambda(OfferWallFragment fragment) {
        fragment.showAdapterList();
    }

    /**
     * Lists achievements of the given type in three bands: status 1 or in-progress entries first,
     * then the rest, then a tail that the second loop moves to the end. Returns without change
     * when the shared list is still null or the fragment has no activity.
     */
    private void setData(int achievementType) {
        try {
            if (OfferWallSdk.achievementsList == null || getActivity() == null) {
                return;
            }
            List<Achievement> achievements = new ArrayList<>(OfferWallSdk.achievementsList.values());
            ArrayList<Achievement> sortedList = new ArrayList<>();
            int inProgress = 0;
            for (Achievement achievement : achievements) {
                if (achievement.getType() == achievementType) {
                    // A status 0 entry counts as in progress only when its id has a check below
                    // and that check passes. For example, id 5 needs more than 0 buddies, id 6
                    // more than 4 and id 7 more than 9. Ids with no check here, such as 1, 4 and
                    // 15, never count.
                    boolean isInProgress =
                            (achievement.getStatus() == 0 && achievement.getId() == 2 && OfferWallPrefs.getShareGameCounter(context) > 0)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 3 && OfferWallPrefs.getShareGameCounter(context) >= 4)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 5 && OfferWallPrefs.getBuddies(context) > 0)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 6 && OfferWallPrefs.getBuddies(context) > 4)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 7 && OfferWallPrefs.getBuddies(context) > 9)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 8 && OfferWallPrefs.getFBFriends(context) > 0)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 9 && OfferWallPrefs.getFBFriends(context) > 4)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 10 && OfferWallPrefs.getFBFriends(context) > 9)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 11 && OfferWallPrefs.getGoBroke(context))
                                    || (achievement.getStatus() == 0 && achievement.getId() == 12 && OfferWallPrefs.getFirstPurchase(context))
                                    || (achievement.getStatus() == 0 && achievement.getId() == 13 && OfferWallSdk.isAppInstalled(context, "com.nortalor.carrom.multiplayer"))
                                    || (achievement.getStatus() == 0 && achievement.getId() == 14 && OfferWallSdk.isAppInstalled(context, "com.blacklightsw.ludo"))
                                    || (achievement.getStatus() == 0 && achievement.getId() == 16 && OfferWallPrefs.getFirstMultiplayerWin(context))
                                    || (achievement.getStatus() == 0 && achievement.getId() == 17 && OfferWallPrefs.getCompletedGames(context) > 4)
                                    || (achievement.getStatus() == 0 && achievement.getId() == 18 && OfferWallPrefs.getBlitzMode(context))
                                    || (achievement.getStatus() == 0 && achievement.getId() == 19 && OfferWallPrefs.getDefeatRobot(context))
                                    || (achievement.getStatus() == 0 && achievement.getId() == 20 && OfferWallPrefs.getInvitedFriendJoin(context));
                    if (achievement.getStatus() == 1 || isInProgress) {
                        // Inserting at the running count keeps the front band in the map's
                        // iteration order: A then B gives [A, B, ...], not [B, A, ...].
                        sortedList.add(inProgress, achievement);
                        inProgress++;
                    } else {
                        sortedList.add(achievement);
                    }
                }
            }
            // left counts the entries still to inspect. When an entry is moved to the end, i steps
            // back so the element that slid into its slot is checked next, and moved entries are
            // never rechecked. For example, statuses [A 2, B 0, C 2] become [B, A, C], so moved
            // entries keep their relative order at the tail.
            for (int i = 0, left = sortedList.size(); left > 0; i++, left--) {
                // Entries sent to the tail are those with status 2, and id 1 when its status is 1,
                // or when its status is 0 and the user type is 1.
                if (sortedList.get(i).getStatus() == 2 || (sortedList.get(i).getStatus() == 0 && sortedList.get(i).getId() == 1 && OfferWallPrefs.getUserType(context) == 1) || (sortedList.get(i).getStatus() == 1 && sortedList.get(i).getId() == 1)) {
                    Achievement temp = sortedList.get(i);
                    sortedList.remove(i);
                    sortedList.add(sortedList.size(), temp);
                    i--;
                }
            }
            adapterOfferWallList = new AchievementAdapter(context, sortedList, this, this, callBack, AchievementAdapter.ScreenType.DAILY,watchVideoTimeline,triggerRemainingTime,coinsClaimedCallback);
            // Posting defers attaching the adapter to the list's UI thread queue, so it happens
            // after setData returns.
            offerWallList.post(this::showAdapterList);
        } catch (Exception e) {
            // Any failure is only printed, and no new adapter is shown.
            e.printStackTrace();
        }
    }

    private void setUI(View rootView) {
        offerWallList = rootView.findViewById(R.id.offerWallList);
        progressBar = rootView.findViewById(R.id.progressBar);
        offerWallList.setLayoutManager(new LinearLayoutManager(context));
        // Only type 0 achievements are loaded, once per view creation.
        setData(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The application context stays valid after the activity is gone. getActivity() must not
        // be null at this point.
        context = getActivity().getApplicationContext();
        return inflater.inflate(LayoutIds.fragment_offer_wall_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);

    }

    @Override
    public void responseCode(int id, ClaimStatusListener claimStatusListener) {
        // Ids 1 and 20 start no claim here, and the listener is not called for them.
        if (id != 1 && id != 20) {
            OfferWallSdk.apiClaimAchievement(context, id, claimStatusListener);
        }
    }

    @Override
    public void status(int id, int claimStatus, StatusCallback callback) {

        // The prefs unlock flag is written before the in-memory map is checked, so it is saved
        // even when achievementsList is null. callback.status(1) is called only when the map
        // exists.
        OfferWallPrefs.setUnlockStatus(context, OfferWallSdk.getAchievementNameById(id), 1);

        if (OfferWallSdk.achievementsList != null) {
            Achievement temp = OfferWallSdk.achievementsList.get(id);
            // Status 1 places this entry in the front band the next time setData runs.
            temp.setStatus(1);
            OfferWallSdk.achievementsList.put(id, temp);
            callback.status(1);
        }

        // Remote sync runs only when a user is signed in and a connection is available. Otherwise
        // the unlock stays local.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && AchievementAdapter.isConnected(context)) {
            OfferWallSdk.setAchievementUnlock(context, FirebaseAuth.getInstance().getCurrentUser().getUid(), id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (triggerRemainingTime != null) {
            triggerRemainingTime.trigger(null);
        }
    }

    public void setCallBack(CoinCollector callBack) {
        this.callBack = callBack;
    }

    public void setCoinsClaimedCallback(CoinsClaimedCallback coinsClaimedCallback) {
        this.coinsClaimedCallback = coinsClaimedCallback;
    }

    public void setWatchVideoTimeline(WatchVideoTimeline watchVideoTimeline) {
        this.watchVideoTimeline = watchVideoTimeline;
    }

    public void setTriggerForTimeline(RemainingTimeTrigger remainingTimeTrigger) {
        this.triggerRemainingTime = remainingTimeTrigger;
    }
}
