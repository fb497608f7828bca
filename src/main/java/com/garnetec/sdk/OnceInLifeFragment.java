/*
 * Shows the achievements of type 1 in a RecyclerView. setData copies
 * OfferWallSdk.achievementsList, keeps the entries of the given type and puts first those with
 * status 1 or whose locked condition is met by locally stored counters and flags. It then moves
 * certain entries to the end and installs an AchievementAdapter on the UI thread, hiding the
 * progress bar. The fragment serves the adapter as ResponseCodeListener and StatusReporter:
 * responseCode sends a claim, and status records an unlock in prefs, in the shared map and, when
 * possible, on the server. Callbacks arrive through setters from OfferWallPagerAdapter before the
 * view is built.
 */
package com.garnetec.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

public class OnceInLifeFragment extends Fragment implements ResponseCodeListener, StatusReporter {

    private RecyclerView offerWallList;
    private AchievementAdapter adapterOfferWallList;

    /**
     * Application context taken in onCreateView; prefs reads, the layout manager and the adapter
     * all use it.
     */
    private Context context;

    private Handler handler;
    /**
     * Handed to the AchievementAdapter in setData; it must be set before the view is created to
     * reach the list.
     */
    private CoinCollector callBack;

    private ProgressBar progressBar;

    private CoinsClaimedCallback coinsClaimedCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The application context outlives the activity; getActivity is expected to be non-null
        // while the view is being created.
        context = getActivity().getApplicationContext();
        return inflater.inflate(LayoutIds.fragment_offer_wall_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
    }

    private void setUI(View view) {
        offerWallList = view.findViewById(R.id.offerWallList);
        progressBar = view.findViewById(R.id.progressBar);

        offerWallList.setLayoutManager(new LinearLayoutManager(context));

        // 1 is the achievement type this page lists.
        setData(1);
    }

    private void setData(int type) {
        try {
            // If the map is null or the fragment is detached, no adapter is built and the progress
            // bar stays visible.
            if (OfferWallSdk.achievementsList != null && getActivity() != null) {
                // Snapshot of the map's values; the starting order follows the map's iteration
                // order.
                List<Achievement> offersTemp = new ArrayList<>(OfferWallSdk.achievementsList.values());
                ArrayList<Achievement> offers = new ArrayList<>();
                // Insertion index for the front group, so that group keeps its encounter order.
                // For example, claimable A, locked B and claimable C become [A, C, B].
                int unlockedPos = 0;
                for (Achievement offer : offersTemp
                ) {
                    // Entries of other types are skipped entirely.
                    if (offer.getType() == type) {
                        // share game
                        boolean shareGameUnlock = offer.getStatus() == 0 && offer.getId() == 2 && OfferWallPrefs.getShareGameCounter(context) > 0;
                        // share 4 games
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 3 && OfferWallPrefs.getShareGameCounter(context) >= 4);
                        // caller friend
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 5 && OfferWallPrefs.getBuddies(context) > 0);
                        // For ids 6 and 7, "> 4" and "> 9" mean at least 5 and at least 10
                        // buddies; ids 9 and 10 use the same thresholds on the FB friend count.
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 6 && OfferWallPrefs.getBuddies(context) > 4);
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 7 && OfferWallPrefs.getBuddies(context) > 9);
                        // caller fb friend
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 8 && OfferWallPrefs.getFBFriends(context) > 0);
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 9 && OfferWallPrefs.getFBFriends(context) > 4);
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 10 && OfferWallPrefs.getFBFriends(context) > 9);
                        // go broke
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 11 && OfferWallPrefs.getGoBroke(context));
                        // first purchase
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 12 && OfferWallPrefs.getFirstPurchase(context));
                        // Carrom player
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 13 && OfferWallSdk.isAppInstalled(context, "com.example.carrom.multiplayer"));
                        // Ludo player
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 14 && OfferWallSdk.isAppInstalled(context, "com.example.ludo"));
                        // first multiplayer win
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 16 && OfferWallPrefs.getFirstMultiplayerWin(context));
                        // complete games
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 17 && OfferWallPrefs.getCompletedGames(context) > 4);
                        // blitz mode
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 18 && OfferWallPrefs.getBlitzMode(context));
                        // defeat robot
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 19 && OfferWallPrefs.getDefeatRobot(context));
                        // invite friend
                        shareGameUnlock = shareGameUnlock || (offer.getStatus() == 0 && offer.getId() == 20 && OfferWallPrefs.getInvitedFriendJoin(context));
                        // Status 1 or a met condition puts the entry at the front; everything else
                        // is appended.
                        if (offer.getStatus() == 1 || shareGameUnlock) {
                            offers.add(unlockedPos, offer);
                            unlockedPos++;
                        } else
                            offers.add(offer);
                    }

                }

                // Moves to the end every entry with status 2, id 1 with status 0 when the user
                // type is 1, and id 1 with status 1. i-- rechecks the slot the next entry slid
                // into, and n-- stops before the moved entries, so each moves once and they keep
                // their order. For example, [X(status 2), Y, Z] becomes [Y, Z, X].
                for (int i = 0, n = offers.size(); i < n; i++) {
                    if (offers.get(i).getStatus() == 2
                            || (offers.get(i).getStatus() == 0 && offers.get(i).getId() == 1 && OfferWallPrefs.getUserType(context) == 1)
                            || (offers.get(i).getStatus() == 1 && offers.get(i).getId() == 1)) {
                        Achievement offer = offers.get(i);
                        offers.remove(i);
                        offers.add(offers.size(), offer);
                        i--;
                        n--;
                    }
                }
                // The fragment is passed twice, once as ResponseCodeListener and once as
                // StatusReporter; the screen type marks this page as once-in-life.
                adapterOfferWallList = new AchievementAdapter(
                        context,
                        offers,
                        OnceInLifeFragment.this,
                        OnceInLifeFragment.this,

                        callBack,
                        AchievementAdapter.ScreenType.ONCE_IN_LIFE,
                        null, null, coinsClaimedCallback
                );


                // Posting defers the swap to the UI thread. The checks are repeated because the
                // fragment or its views may be gone by the time it runs.
                offerWallList.post(() -> {
                    if (getActivity() != null && offerWallList != null && progressBar != null) {
                        offerWallList.setAdapter(adapterOfferWallList);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception leaves the list without an adapter and the progress bar showing.
            e.printStackTrace();
        }

    }


    @Override
    public void responseCode(int responseCode, ClaimStatusListener claimStatusListener) {
        if (responseCode == 1) {
            return;
        }
        OfferWallSdk.apiClaimAchievement(context, responseCode, claimStatusListener);
    }

    @Override
    public void status(int id, int type, StatusCallback callback) {
        OfferWallPrefs.setUnlockStatus(context, OfferWallSdk.getAchievementNameById(id), 1);
        if (OfferWallSdk.achievementsList != null) {
            Achievement achievement = OfferWallSdk.achievementsList.get(id);
            achievement.setStatus(1);
            OfferWallSdk.achievementsList.put(id, achievement);
            callback.status(1);
        }
        // The unlock goes to the server only when a user is signed in and
        // AchievementAdapter.isConnected passes.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && AchievementAdapter.isConnected(context))
            OfferWallSdk.setAchievementUnlock(context, FirebaseAuth.getInstance().getCurrentUser().getUid(), id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    /**
     * Read only when setData builds the adapter, so setting it afterwards does not reach an
     * adapter that already exists.
     */
    public void setCallBack(CoinCollector callBack) {
        this.callBack = callBack;
    }

    /**
     * Like setCallBack, this takes effect only for an adapter built after the call.
     */
    public void setCoinsClaimedCallback(CoinsClaimedCallback coinsClaimedCallback) {
        this.coinsClaimedCallback = coinsClaimedCallback;
    }
}
