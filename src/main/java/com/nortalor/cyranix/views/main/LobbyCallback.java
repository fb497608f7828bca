/*
 * Callback with two jobs, picked by action. Action 0 refreshes the online-friends count and
 * indicator from GameBuddyUtil's seenFriends when the activity is visible and the user is signed
 * in. Otherwise it hides both and turns on the view model's connectivity-check toggle. Any other
 * action refreshes the daily spin, may queue the daily reward wall dialog, and then continues the
 * lobby flow.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.GameBuddyUtil;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.DialogManager;

public final class LobbyCallback implements OnFunction1 {
    public final int action;
    public final LobbyFragment fragment;

    public LobbyCallback(LobbyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void invoke() {
        switch (this.action) {
            case 0:
                // Both checks keep the MainActivity cast and the getString calls away from a
                // detached fragment.
                if (this.fragment.getActivity() != null && fragment.getContext() != null) {
                    MainActivity activity = (MainActivity) this.fragment.getActivity();
                    if (activity.isActivityVisible && LogInUtil
                            .getInstance().isSignedIn(activity.getCurrentUser())) {
                        // The count is taken once and used for both the text and the indicator.
                        int seen = GameBuddyUtil.getInstance().seenFriends.size();
                        if (this.fragment.onlineCountText != null) {
                            if (seen > 0) {
                                // 0 is VISIBLE and 8 is GONE; these checks skip setting a state
                                // the view already has.
                                if (this.fragment.onlineCountText.getVisibility() != 0) {
                                    this.fragment.onlineCountText.setVisibility(View.VISIBLE);
                                }

                                // The count fills the n_online string; for example, 4 seen friends
                                // puts 4 into it.
                                this.fragment.onlineCountText.setText(this.fragment.getString(R.string.n_online, seen));
                            } else if (this.fragment.onlineCountText.getVisibility() != 8) {
                                this.fragment.onlineCountText.setVisibility(View.GONE);
                            }
                        }

                        if (this.fragment.onlineFriendIndicator != null) {
                            if (seen > 0) {
                                if (this.fragment.onlineFriendIndicator.getVisibility() != 0) {
                                    this.fragment.onlineFriendIndicator.setVisibility(View.VISIBLE);
                                }
                            } else if (this.fragment.onlineFriendIndicator.getVisibility() != 8) {
                                this.fragment.onlineFriendIndicator.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (this.fragment.onlineCountText != null) {
                            this.fragment.onlineCountText.setVisibility(View.GONE);
                        }

                        if (this.fragment.onlineFriendIndicator != null) {
                            this.fragment.onlineFriendIndicator.setVisibility(View.GONE);
                        }

                        // Reached when the activity is not visible or no user is signed in.
                        if (this.fragment.indiggViewModel != null) {
                            this.fragment.indiggViewModel.setConnectivityCheckToggleActive(true);
                        }
                    }
                }
                break;
            default:
                this.fragment.refreshDailySpin();
                // The dialog is queued only when no tutorial is running, lobby dialogs are not
                // suppressed, cachedFlag is a non-null true, and the host is a MainActivity.
                if (!this.fragment.tutorialRunning && !MainActivity.suppressLobbyDialogs) {
                    if (this.fragment.cachedFlag != null && this.fragment.cachedFlag && this.fragment.getActivity() instanceof MainActivity) {
                        DialogManager.getInstance(this.fragment.getActivity()).addDialog(1, "DailyRewardWallDialog");
                    }
                }

                // Runs after refreshDailySpin whether or not the dialog was queued.
                this.fragment.continueLobbyFlow();
        }

    }
}
