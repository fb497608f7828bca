/*
 * Runs one of several UI updates for the main screens, with mode choosing the update and setting
 * the types that target and payload must have. Modes 0 and 1 replace a leaderboard adapter's rows,
 * and mode 2 places a pointer over a button and starts a short animator. Mode 3 plays a scale
 * animation and sound on the arena results, mode 4 binds a native ad into the left drawer, and
 * mode 5 caps the lobby coin text width. Mode 6 dispatches a floating icon's extras, and any other
 * mode counts unlocked daily tasks and posts the result to the UI thread.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.models.LeaderboardPlayer;
import com.nortalor.cyranix.models.LeaderboardResponse;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.rdb.dbModel.DailyTaskData;
import com.nortalor.cyranix.rdb.dbModel.DailyTaskGroup;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.CommonActionHandler;
import com.nortalor.cyranix.utils.FloatingIconData;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.adapters.LeaderBoardDailyAdapter;
import com.nortalor.cyranix.views.adapters.LeaderBoardWeeklyAdapter;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// The types of target and payload depend on mode.
public final class MainUiRunnable implements Runnable {
    /**
     * Modes 0 and 1 expect a LeaderboardFragment with a LeaderboardResponse, 2 a RewardAdsFragment
     * with a View, 3 an ArenaGameOverFragment with a ScaleAnimation, and 4 a LeftDrawerFragment
     * with a NativeAd. Modes 5 and 6 expect a LobbyFragment with a View or a FloatingIconData, and
     * other modes a LobbyFragment with DailyTaskData; a mismatch throws ClassCastException.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public MainUiRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                LeaderboardFragment capture = (LeaderboardFragment) target;
                LeaderboardResponse response = (LeaderboardResponse) payload;
                // A response with no players leaves the current rows as they are instead of
                // emptying the list.
                if (capture.getActivity() == null || response.getPlayers() == null) {
                    return;
                }
                LeaderBoardDailyAdapter adapter = capture.dailyLiveAdapter;
                List<LeaderboardPlayer> players = response.getPlayers();
                ArrayList items = adapter.mDataset;
                // The adapter's own list is cleared and refilled in place, then
                // notifyDataSetChanged redraws every row.
                items.clear();
                items.addAll(players);
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                LeaderboardFragment capture = (LeaderboardFragment) target;
                LeaderboardResponse response = (LeaderboardResponse) payload;
                if (capture.getActivity() == null || response.getPlayers() == null) {
                    return;
                }
                // Works as mode 0 does, but on the weekly adapter.
                LeaderBoardWeeklyAdapter adapter = capture.weeklyLiveAdapter;
                List<LeaderboardPlayer> players = response.getPlayers();
                ArrayList items = adapter.mDataset;
                items.clear();
                items.addAll(players);
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                RewardAdsFragment f = (RewardAdsFragment) target;
                View buttonView = (View) payload;
                if (f.pointerImage == null || f.getContext() == null) {
                    return;
                }
                // No pointer is placed while the progress view is showing.
                if (f.progressView != null && f.progressView.getVisibility() == View.VISIBLE) {
                    return;
                }
                int[] location = new int[2];
                buttonView.getLocationInWindow(location);
                // Centers the pointer horizontally on the button and places its top a fifth of the
                // way down. For example, a button at x 100 and width 200 with a 40-wide pointer
                // gives x 180, and a button at y 600 and height 50 gives y 610.
                f.pointerImage.setX((location[0] + 0.5f * buttonView.getWidth()) - 0.5f * f.pointerImage.getWidth());
                f.pointerImage.setY(location[1] + 0.2f * buttonView.getHeight());
                f.pointerImage.setVisibility(View.VISIBLE);
                RewardAdsInvoker showAction = new RewardAdsInvoker(f, 0);
                // The earlier animator is cancelled and the pointer's view animation cleared, so
                // an earlier run's animation does not keep driving the pointer.
                if (f.coinAnimator != null) {
                    f.coinAnimator.cancel();
                }
                Utilities.clearAnimation(f.pointerImage);
                f.coinAnimator = ValueAnimator.ofFloat(0, 1f);
                f.coinAnimator.addUpdateListener(new RewardAnimationListener(f, 0));
                f.coinAnimator.addListener(new RewardAdsFirstEndListener(f, showAction));
                f.coinAnimator.setDuration(500);
                f.coinAnimator.start();
                return;
            }
            case 3: {
                ArenaGameOverFragment f = (ArenaGameOverFragment) target;
                ScaleAnimation bunchAnim = (ScaleAnimation) payload;
                if (f.getActivity() != null && f.arenaCoinsImage != null) {
                    // The same ScaleAnimation instance is started on up to three views, and each
                    // null view is skipped.
                    f.arenaCoinsImage.startAnimation(bunchAnim);
                }
                if (f.getActivity() != null && f.coinsBunchParent != null) {
                    f.coinsBunchParent.startAnimation(bunchAnim);
                }
                if (f.getActivity() != null && f.arenaCoinCountText != null) {
                    f.arenaCoinCountText.startAnimation(bunchAnim);
                }
                if (f.getActivity() != null) {
                    FragmentActivity ctx = f.getActivity();
                    // The sound plays only when the user's sound preference is on.
                    if (ctx != null && UserPreferences.getInstance(ctx).isSoundOn()) {
                        SoundHandler.playSound(SoundHandler.arenaCompleteSound);
                    }
                }
                return;
            }
            case 4: {
                LeftDrawerFragment f = (LeftDrawerFragment) target;
                NativeAd nativeAd = (NativeAd) payload;
                NativeAdView adView = f.nativeAdRoot;
                View container = f.adContainer;
                // Without both views the ad cannot be shown, so the container is hidden if it
                // exists.
                if (container == null || adView == null) {
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                    return;
                }
                container.setVisibility(View.VISIBLE);
                // Asset views are registered before any field is filled so that the getters below
                // return them, and setNativeAd comes last, once all assets are bound.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                try {
                    // A null headline hides the headline with INVISIBLE, which keeps its space in the
                    // layout.
                    if (nativeAd.getHeadline() == null) {
                        if (adView.getHeadlineView() != null) {
                            adView.getHeadlineView().setVisibility(View.INVISIBLE);
                        }
                    } else if (adView.getHeadlineView() != null) {
                        adView.getHeadlineView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CommonUtil.logException(ex);
                }
                try {
                    // The body has its own try, so a failure there does not stop the remaining
                    // fields.
                    if (nativeAd.getBody() == null) {
                        if (adView.getBodyView() != null) {
                            adView.getBodyView().setVisibility(View.INVISIBLE);
                        }
                    } else if (adView.getBodyView() != null) {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CommonUtil.logException(ex);
                }
                // The call-to-action view is cast to Button, so the layout must use a Button for
                // ad_call_to_action.
                if (nativeAd.getCallToAction() == null) {
                    if (adView.getCallToActionView() != null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    }
                } else if (adView.getCallToActionView() != null) {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                // The icon image comes from the ad's icon drawable, and a missing icon hides the
                // view but keeps its space.
                if (nativeAd.getIcon() == null) {
                    if (adView.getIconView() != null) {
                        adView.getIconView().setVisibility(View.INVISIBLE);
                    }
                } else if (adView.getIconView() != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                return;
            }
            case 5: {
                LobbyFragment f = (LobbyFragment) target;
                View rootView = (View) payload;
                if (f.getContext() == null) {
                    return;
                }
                // Reserves dp30 plus dp25 of the root width: a 1080-pixel root with dimensions of
                // 90 and 75 pixels gives a max width of 915.
                int extraPadding = rootView.getResources().getDimensionPixelSize(R.dimen.dp30) + rootView.getResources().getDimensionPixelSize(R.dimen.dp25);
                float targetWidth = rootView.getWidth() - extraPadding;
                // A root that is not laid out yet, or is narrower than the padding, gives zero or
                // less and leaves the text unchanged.
                if (targetWidth <= 0) {
                    return;
                }
                ConstraintLayout.LayoutParams textLp = (ConstraintLayout.LayoutParams) f.coinsText.getLayoutParams();
                // Both the constraint max width and the TextView max width are set, then a layout
                // is requested so the new cap takes effect.
                textLp.matchConstraintMaxWidth = (int) targetWidth;
                f.coinsText.setMaxWidth((int) targetWidth);
                f.coinsText.setLayoutParams(textLp);
                f.coinsText.requestLayout();
                f.coinsText.invalidate();
                return;
            }
            case 6: {
                LobbyFragment f = (LobbyFragment) target;
                FloatingIconData iconData = (FloatingIconData) payload;
                if (iconData.extras != null) {
                    // Extras are dispatched with the fragment's activity, which is null when the
                    // fragment is detached.
                    CommonActionHandler.dispatchFcmMessage(f.getActivity(), iconData.extras);
                }
                // The floating icon parent is enabled again after dispatch when it exists.
                if (f.floatingIconParent != null) {
                    f.floatingIconParent.setEnabled(true);
                    return;
                }
                return;
            }
            default: {
                LobbyFragment fragment = (LobbyFragment) target;
                DailyTaskGroup tasks = ((DailyTaskData) payload).taskGroup;
                Map<String, DTTask> taskMap = tasks.taskList;
                // The total comes from the group's taskCount, not from the map size, and a null
                // map counts as zero tasks done.
                int totalTasks = (int) tasks.taskCount;
                int completedTasks = 0;
                if (taskMap != null) {
                    Iterator<Map.Entry<String, DTTask>> it = taskMap.entrySet().iterator();
                    while (it.hasNext()) {
                        // A task counts as done only when unlocked equals 1: three of five entries
                        // with unlocked 1 posts 3 along with taskCount.
                        if (it.next().getValue().unlocked == 1L) {
                            completedTasks++;
                        }
                    }
                }
                int finalDone = completedTasks;
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                // Counting runs on whichever thread calls run, and only the timer update is posted
                // to the UI thread.
                activity.runOnUiThread(new LobbyTimerRunnable(fragment, finalDone, totalTasks));
            }
        }
    }
}
