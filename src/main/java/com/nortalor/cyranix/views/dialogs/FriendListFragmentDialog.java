/*
 * Shows one list inside a friends dialog, chosen by the "position" argument. Position 1 lists
 * friends reached through the Facebook access token's user_friends permission, 2 asks
 * MainActivity.fetchFriends, and 0 asks MainActivity.fetchRecentBuddies. updateFriendsView starts
 * each load and hides the list behind a progress bar, and results come back through callback
 * objects built with this fragment. Each friend id becomes a FaceBookFriend passed through
 * resolveFriendUid, which chains an optional user id lookup, a profile load and a stats fetch
 * before the supplied action runs. The static GameBuddyUtil.lastUpdateTime is shared across
 * instances, so a fresh fragment created within a minute of the last load treats friends as
 * already fetched.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sort.MultiComparator;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.FriendListCallback;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.GameBuddyUtil;
import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.FriendListAdapter;
import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class FriendListFragmentDialog extends Fragment {


    /**
     * Selects which source updateFriendsView loads and which empty message onViewCreated sets; it
     * is read from the "position" argument in onCreate and defaults to 0.
     */
    public int position = 0 ;

    public RecyclerView friendsRecycler ;
    public FriendListAdapter adapter;
    public View rootView;
    public TextView emptyText ;

    public View allowFriendsButton ;
    public View loginButton ;

    public ProgressBar loadingProgress;

    /**
     * Comes from the "isFbLogin" argument; when false, positions 1 and 2 show the login button
     * instead of loading.
     */
    public boolean isFbLogin ;

    public FriendsAndBuddyListDialog parentDialog ;

    /**
     * Becomes true after the first loadFriendsFromIds batch, or in onCreate when the shared last
     * update is under a minute old; while false, each stats fetch gets fch true.
     */
    public boolean friendsFetched = false ;

    public boolean recentlyFetched = false ;

    public AnimationUtil.EmphasisAnimation emphasisAnimation ;

    public boolean useSavedRoom = false ;

    public FriendListCallback callback ;


    /**
     * ask decides whether a missing user_friends permission shows the prompt and allow button or
     * only hides the progress bar; force skips the friend ids cached in LogInUtil and fetches
     * again.
     */
    public final void updateFriendsView(boolean ask , boolean force ) {
        friendsRecycler.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);

        if(position == 1) {
            if(!isFbLogin){
                showLoginState();
                loginButton.setOnClickListener(new FriendListClickListener(this,2));
                return ;
            }
            AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
            if (currentAccessToken != null) {
                // With a token present the login button is no longer needed, so it is hidden, its
                // emphasis animation stopped and its listener dropped.
                loginButton.setVisibility(View.GONE);
                if(emphasisAnimation != null) {
                    emphasisAnimation.stop();
                }

                loginButton.setOnClickListener(null);
                if (currentAccessToken.getPermissions().contains("user_friends")) {
                    allowFriendsButton.setVisibility(View.GONE);
                    LogInUtil instance = LogInUtil.getInstance();
                    FriendListLoadCallback loadCallback = new FriendListLoadCallback(this);

                    // reuse the cached friend list unless a reload is forced
                    if (instance.friendIds != null && !force) {
                        // Wraps the cached ids under the "fbf" key and hands them to the same
                        // callback that fetchFbFriends receives, so cached and fetched ids take
                        // one path.
                        HashMap result = new HashMap<>();
                        result.put("fbf", instance.friendIds);
                        loadCallback.onPushDataReceived(result);
                        return;
                    }
                    instance.fetchFbFriends(loadCallback);

                } else {
                    if(ask){
                        loadingProgress.setVisibility(View.GONE);
                        emptyText.setText(getString(R.string.facebook_friends_permission));
                        emptyText.setVisibility(View.VISIBLE);
                        allowFriendsButton.setVisibility(View.VISIBLE);
                        allowFriendsButton.setOnClickListener(new FriendListClickListener(this,1));
                    }else{
                        loadingProgress.setVisibility(View.GONE);
                    }

                }
            }
        } else if(position == 2)  {
            if(!isFbLogin){
                showLoginState();
                loginButton.setOnClickListener(new FriendListClickListener(this,2));
                return ;
            }
            // Positions 0 and 2 load only while attached, since they call into the hosting
            // MainActivity.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).fetchFriends(new FriendListLoadCallback(this));
            }
        } else if(position == 0 ) {
            if (getActivity() != null) {
                 ((MainActivity)getActivity()).fetchRecentBuddies(new DialogResultCallback(this,1));
            }
        }
    }

    /**
     * Null or empty ids, or any exception while building the list, show the empty text and hide
     * the progress bar. Otherwise each id becomes a FaceBookFriend with uId set, and every friend
     * is resolved with its own FriendFetchCallback that shares one result list and the full list.
     */
    public final void loadFriendsFromIds(final HashSet<String> friendIds) {
        try {
            if (friendIds != null && !friendIds.isEmpty()) {
                CommonUtil.hide(emptyText);
                List<FaceBookFriend> finalFriends = new ArrayList<>();
                for (String friendId : friendIds) {
                    final FaceBookFriend faceBookFriend = new FaceBookFriend();
                    faceBookFriend.setuId(friendId);
                    finalFriends.add(faceBookFriend);
                }

                List<FaceBookFriend> faceBookFriends = new ArrayList<>();
                for (FaceBookFriend fb : finalFriends) {
                    // fch is read from friendsFetched before the flag is set below, so on the
                    // first load every friend in the batch gets true and later loads get false.
                    // Example: ids {a, b} on a fresh fragment send fch true twice, then the flag
                    // flips.
                    resolveFriendUid(fb, new FriendFetchCallback(this,(ArrayList) faceBookFriends,(ArrayList) finalFriends,0), !friendsFetched);
                }
                if(!friendsFetched) {
                    friendsFetched = true;
                    // Stamps the shared time that onCreate compares against its one-minute window.
                    GameBuddyUtil.lastUpdateTime = System.currentTimeMillis();
                }
            } else {
                CommonUtil.show(emptyText);
                CommonUtil.hide(loadingProgress);
            }
        } catch (Exception e) {
            CommonUtil.show(emptyText);
            CommonUtil.hide(loadingProgress);
        }
    }




    /**
     * Builds the chain from its end: the stats action wraps the caller's action, and the profile
     * loader wraps the stats action. A friend without uId first gets one from
     * MainActivity.fetchUserId by its id, with the profile loader as the next step; a friend with
     * uId goes straight to the loader.
     */
    public final void resolveFriendUid(FaceBookFriend fb, OnFunction2 action, boolean fch) {
        FriendStatsFetchAction statsAction = new FriendStatsFetchAction(this, fb, action, fch);
        FriendProfileLoader profileLoader = new FriendProfileLoader(this, fb, statsAction);
        if(fb.getuId() == null ) {

            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.fetchUserId(fb.getId(), new FriendDialogCallback(fb, profileLoader, 3));
            }
        } else {
            profileLoader.invoke();
        }
    }

    /**
     * Hides progress and empty text, then shows the login button and starts its emphasis
     * animation; each view is checked for null first.
     */
    public final void showLoginState() {
        if(loadingProgress != null ) {
            loadingProgress.setVisibility(View.GONE);
        }
        if(emptyText != null ) {
            emptyText.setVisibility(View.GONE);
        }
        if(loginButton != null ) {
            loginButton.setVisibility(View.VISIBLE);
            if (emphasisAnimation != null) {
                emphasisAnimation.start3();
            }
        }
    }

    /**
     * Returns early once detached from a context. Sorts the given list in place with
     * MultiComparator and installs it as the adapter's list; an empty list leaves emptyText as it
     * was.
     */
    public final void showFriends(ArrayList<FaceBookFriend> faceBookFriends) {
        if (getContext() == null)
            return;

        if(faceBookFriends.size() > 0 ) {
            CommonUtil.hide(emptyText);
        }
        Collections.sort(faceBookFriends, new MultiComparator(12));
        adapter.friends = faceBookFriends;
        adapter.notifyDataSetChanged();

        FriendListLoadCallback actionDialog = adapter.actionDialog;
        if (actionDialog != null) {
            if(faceBookFriends.size() > 0){

            // post queues the action to run later on the UI thread instead of during this call.
            actionDialog.fragment.emptyText.post(new DialogActionRunnable(actionDialog.fragment, 4));

                        }
        }
        // Ends the loading state that updateFriendsView began.
        loadingProgress.setVisibility(View.GONE);
        friendsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only while attached and with a non-empty uid; otherwise no request is made and action
     * is not called from here.
     */
    public final void fetchFriendStats(final FaceBookFriend fb, String uid, OnFunction2 action, boolean fch) {
        if (getActivity() != null && uid != null && !uid.isEmpty()) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.fetchUserStats(uid, new FriendStatsCallback(this,fb,uid,action),fch);

        }
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            isFbLogin = getArguments().getBoolean("isFbLogin");
        }
        // lastUpdateTime is shared, so a load in the last 60000 ms counts for this instance too.
        // Example: a load 45000 ms ago gives last + 60000 > now, so both flags become true; one
        // 70000 ms ago leaves them false.
        if(GameBuddyUtil.lastUpdateTime + 60000L  > System.currentTimeMillis()){
            recentlyFetched = true ;
            friendsFetched = true ;
        }

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view ;
        // rootView keeps the first inflated view, so later onCreateView calls return it with its
        // state instead of inflating again.
        if(rootView == null) {
            view = inflater.inflate(R.layout.dialog_friends_list, container, false);
            rootView = view ;
        } else{
            view = rootView;
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the animation so it does not keep running after the fragment is destroyed.
        if(emphasisAnimation != null)
            emphasisAnimation.stop();
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        friendsRecycler = view.findViewById(R.id.friendsList);
        emptyText = view.findViewById(R.id.emptyList);
        allowFriendsButton = view.findViewById(R.id.btnFacebookAllowFriends);
        loginButton =  view.findViewById(R.id.btnFacebookLogin);
        View emphasisParent =  view.findViewById(R.id.emphasisParent);
        View emphasisView =   view.findViewById(R.id.emphasisView);
        // The emphasis animation wraps the login button; showLoginState starts it and
        // updateFriendsView stops it.
        emphasisAnimation = new AnimationUtil.EmphasisAnimation(loginButton,emphasisParent,emphasisView);

        // Position 1 shows the permission message and an allow button only when logged in with a
        // token lacking user_friends; every other case shows the no-friends text.
        if(position == 1 ) {
            if(isFbLogin){
                AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
                if (currentAccessToken != null && !currentAccessToken.getPermissions().contains("user_friends")) {
                    emptyText.setText(getString(R.string.facebook_friends_permission));
                    allowFriendsButton.setVisibility(View.VISIBLE);
                    allowFriendsButton.setOnClickListener(new FriendListClickListener(this,0));
                } else {
                    emptyText.setText(getString(R.string.no_friends_available));
                    allowFriendsButton.setVisibility(View.GONE);
                }
            } else {
                emptyText.setText(getString(R.string.no_friends_available));
                allowFriendsButton.setVisibility(View.GONE);
            }
        } else if(position == 2){
            emptyText.setText(getString(R.string.no_buddies_available));
        } else if(position == 0){
            emptyText.setText(getString(R.string.no_recent_freinds));
        }
        loadingProgress =  view.findViewById(R.id.loading_friendsList);
        if(getActivity() != null) {
            adapter = new FriendListAdapter(getActivity(), position);
        }

        // actionDialog holds a FriendListLoadCallback whose fragment showFriends later uses to
        // post its follow-up action.
        adapter.callback = new FriendListRowCallback(this);
        adapter.actionDialog = new FriendListLoadCallback(this);
        if(getActivity() != null) {
            friendsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        friendsRecycler.setAdapter(adapter);
        // Loading starts only on a fresh creation; a restored instance does not call
        // updateFriendsView here.
        if(savedInstanceState == null) {
            updateFriendsView(true, false);
        }
    }

/**
 * Clears the stored friend list before asking for the user_friends permission. The login result
 * arrives in FriendListFbLoginCallback.
 */
public final void  loginWithFacebook() {

    Storage.getInstance().saveFbFriends(null);
    if (getActivity() != null) {
        MainActivity mainActivity   = (MainActivity) getActivity();
        LogInUtil.loginWithReadPermissions(mainActivity, mainActivity.callbackManager, Collections.singletonList("user_friends"), new FriendListFbLoginCallback(this));
    }

}

public final void dismissSafely() {
    // Does nothing without a fragment manager or when isStateSaved() reports true.
    if (this.getFragmentManager() == null || this.getFragmentManager().isStateSaved()) {
        return;
    }
    // Dismisses the containing dialog rather than this fragment; a null parentDialog does nothing.
    if (parentDialog != null) {
        parentDialog.dismiss();
    }
}
}
