/*
 * Shows the daily task screen: a task list fed by DailyTaskManager's live data, two countdowns
 * that tick once a second, and three reward groups with animated treasure boxes. onStart seeds
 * both countdowns from the current data's end timestamps and starts a repeating tick on the main
 * looper, and onStop removes it. Each of the three reward actions calls claimGroup, which stores a
 * DailyTaskClaimCallback as the manager's secondaryView and then either posts to the server or
 * calls that callback with (0, 0) itself. The nested classes drive the animations: collecting one
 * task's reward, revealing the treasure boxes whose rewards are ready, and fading the claim
 * overlay. onDestroy clears both of the manager's view slots.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import tasks.ClaimGroupCallback;
import com.nortalor.cyranix.databinding.LayoutDailyTaskFragmentBinding;
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.rdb.dbModel.DailyTaskData;
import com.nortalor.cyranix.rdb.dbModel.DailyTaskReward;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.DailyTaskAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;
import android.animation.ValueAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import com.nortalor.cyranix.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.nortalor.cyranix.databinding.LayoutDailyRewardGroupClaimBinding;

public class DailyTaskFragment extends Fragment {

    public final DailyTaskAdapter adapter = new DailyTaskAdapter();

    {
        // Starts empty; CollectAnimationTask reads tasks from this same list by row position.
        adapter.tasks = new ArrayList<>();
    }

    /**
     * Seconds left until the task group ends and until the reward period ends. onStart sets them
     * from the live data and countdownTask lowers both by one on each tick.
     */
    public long taskSecondsLeft = 0;
    public long rewardSecondsLeft = 0;
    public DailyTaskAdapter.ViewHolder selectedHolder = null;
    /**
     * CollectAnimationTask treats any position at or below -1 as no row and does nothing.
     */
    public int selectedPosition = -1;
    public boolean firstLoad = true;
    /**
     * Set by claimGroup to the group being claimed (1, 2 or 3); it stays 0 until the first claim.
     */
    public int claimingGroup = 0;
    public LayoutDailyTaskFragmentBinding binding;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * There is one handler per treasure box, each paired with its own task below, so one box's
     * pending shake can be removed without cancelling the others.
     */
    public final Handler treasureHandler1 = new Handler();
    public final Handler treasureHandler2 = new Handler();
    public final Handler treasureHandler3 = new Handler();

    /**
     * Each treasure task shakes its own box again. pulseTreasureBox posts the same task 5 seconds
     * after the shake ends, so the loop goes on until its callbacks are removed or the fragment is
     * no longer added and visible.
     */
    public final Runnable treasureTask1 = () -> {
        if (getContext() == null || !isAdded() || !isVisible()) return;
        if (binding != null) {
            pulseTreasureBox(binding.treasureBox1, treasureHandler1, this.treasureTask1);
        }
    };

    public final Runnable treasureTask2 = () -> {
        if (getContext() == null || !isAdded() || !isVisible()) return;
        if (binding != null) {
            pulseTreasureBox(binding.treasureBox2, treasureHandler2, this.treasureTask2);
        }
    };

    public final Runnable treasureTask3 = () -> {
        if (getContext() == null || !isAdded() || !isVisible()) return;
        if (binding != null) {
            pulseTreasureBox(binding.treasureBox3, treasureHandler3, this.treasureTask3);
        }
    };

    /**
     * The task decrements both counters and redraws them. It then reposts itself every second
     * whether or not a context exists, so only onStop's removeCallbacks ends the loop.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (getContext() != null) {
                taskSecondsLeft--;
                rewardSecondsLeft--;
                int seconds = (int) taskSecondsLeft;
                int minutes = 0;
                int hours = 0;
                // Splits the seconds by repeated subtraction. For example, 3725 seconds gives 62
                // minutes, which roll over to 1 hour, and the label reads "01h 02m 05s".
                while (seconds > 59) {
                    seconds -= 60;
                    minutes++;
                    if (minutes == 60) {
                        minutes = 0;
                        hours++;
                    }
                }
                binding.setTaskTimeLeft(String.format(Locale.ENGLISH, "%02dh %02dm %02ds", hours, minutes, seconds));
                // Days are shown rounded up and are never below 1. For example, 90000 s gives
                // 90000 / 86400 = 1, plus 1, so 2. Any value under one day gives 1, negative
                // values included.
                int days = (int) (rewardSecondsLeft / (24 * 3600L));
                days = Math.max(days + 1, 1);
                binding.setRewardTimeLeft(days);
            }
            mainHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LayoutDailyTaskFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The singleton's two view slots are dropped here, and claimGroup fills secondaryView with
        // a callback that holds this fragment.
        DailyTaskManager.getInstance().primaryView = null;
        DailyTaskManager.getInstance().secondaryView = null;
    }

    /**
     * Copies only the values, in the map's iteration order, and ignores the keys. An empty map
     * gives an empty list.
     */
    public static ArrayList<DTTask> toTaskList(@NonNull Map<?, ? extends DTTask> map) {
        ArrayList<DTTask> tasks = new ArrayList<>();
        for (Map.Entry<?, ? extends DTTask> entry : map.entrySet()) {
            tasks.add(entry.getValue());
        }
        return tasks;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity)getActivity()).onChildFragmentStarted();
        }
        DailyTaskData data = (DailyTaskData) DailyTaskManager.getInstance().dataLiveData.getValue();
        // The counters are reseeded only when data with a task group exists. Otherwise they keep
        // their previous values, which start at 0.
        if (data != null && data.taskGroup != null) {
            // The time is in epoch seconds, so each difference with an end timestamp is the number
            // of seconds left.
            long startTimestamp = System.currentTimeMillis() / 1000L;
            this.taskSecondsLeft = data.taskGroup.endTimestamp - startTimestamp;
            this.rewardSecondsLeft = data.endTimestamp - startTimestamp;
        }
        // post runs the tick right away, so the first draw already shows one second less than the
        // seeded value.
        mainHandler.post(countdownTask);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() != null) {
            ((MainActivity)getActivity()).onChildFragmentStopped();
        }
        // Without this removal countdownTask would keep reposting itself after the fragment leaves
        // the screen.
        mainHandler.removeCallbacks(countdownTask);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
        adapter.listener = new MainFragmentCallback(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        }
        // The observer is bound to the view's lifecycle, so it stops receiving data once the view
        // is destroyed.
        DailyTaskManager.getInstance().dataLiveData.observe(getViewLifecycleOwner(), new FragmentDataObserver(this, 6));
        // Tasks are requested only when a server URL is set. Otherwise the screen shows whatever
        // the live data already holds.
        if (GoRewards.hasServerUrl()) {
            DailyTaskManager.getInstance().requestTasks(getContext(), true);
        }
        // Queued on the view's message queue, so it runs after this method returns rather than
        // inline.
        binding.rightSideParent.post(new DailyTaskRunnable(this, 0));
        binding.backButton.setOnClickListener((v) -> Objects.requireNonNull(getActivity()).onBackPressed());
        // The three reward actions map to groups 1, 2 and 3, the only values claimGroup accepts.
        binding.setOnActionReward1((v) -> claimGroup(1));
        binding.setOnActionReward2((v) -> claimGroup(2));
        binding.setOnActionReward3((v) -> claimGroup(3));
    }

    /**
     * Does nothing if any argument is null. Otherwise it stops the box's pending shake and running
     * animations, shows the rays from full transparency, and restarts the shake loop.
     */
    public final void revealTreasure(View treasure, View rays, Handler handler, Runnable task) {
        if (treasure == null || rays == null || handler == null || task == null) return;
        handler.removeCallbacks(task);
        CommonUtil.cancelAnimation(treasure);
        CommonUtil.cancelAnimation(rays);
        rays.setAlpha(0f);
        rays.setVisibility(View.VISIBLE);
        // The fade-in and spin are deferred to the next queue pass and are skipped if the fragment
        // has meanwhile stopped being added or visible.
        rays.post(() -> {
            if (getContext() == null || !isAdded() || !isVisible()) return;
            CommonUtil.fadeIn(rays, 250L, () -> { });
            CommonUtil.spin(rays, false, () -> { });
        });
        pulseTreasureBox(treasure, handler, task);
    }

    /**
     * Stops all three boxes and rays, removes any pending shakes, and hides the rays with GONE,
     * while the boxes themselves stay visible.
     */
    public final void resetTreasureAnimations() {
        CommonUtil.cancelAnimation(binding.rays1);
        CommonUtil.cancelAnimation(binding.rays2);
        CommonUtil.cancelAnimation(binding.rays3);
        CommonUtil.cancelAnimation(binding.treasureBox1);
        CommonUtil.cancelAnimation(binding.treasureBox2);
        CommonUtil.cancelAnimation(binding.treasureBox3);
        if (treasureHandler1 != null && treasureTask1 != null) treasureHandler1.removeCallbacks(treasureTask1);
        if (treasureHandler2 != null && treasureTask2 != null) treasureHandler2.removeCallbacks(treasureTask2);
        if (treasureHandler3 != null && treasureTask3 != null) treasureHandler3.removeCallbacks(treasureTask3);
        binding.rays1.setVisibility(View.GONE);
        binding.rays2.setVisibility(View.GONE);
        binding.rays3.setVisibility(View.GONE);
    }

    public final void pulseTreasureBox(View treasureBox, Handler handler, Runnable task) {
        if (getContext() == null || !isAdded() || !isVisible()) return;
        if (handler == null || task == null) return;
        // Cancelling first keeps a new shake from stacking on one that is still running. When the
        // shake ends, the task is posted for 5000 ms later, and it calls this method again.
        CommonUtil.cancelAnimation(treasureBox);
        CommonUtil.shake(treasureBox, () -> handler.postDelayed(task, 5000L));
    }

    /**
     * Acts only when live data exists and the chosen reward is unlocked and not yet claimed. A
     * group outside 1 to 3 is logged and the method returns.
     */
    public final void claimGroup(int group) {
        // The same boxed zero is used for the claimAll parameter and for both arguments of the (0,
        // 0) callback.
        Integer zero = 0;
        DailyTaskData data = (DailyTaskData) DailyTaskManager.getInstance().dataLiveData.getValue();
        if (data != null) {
            DailyTaskReward dailyCoinReward;
            switch (group) {
                case 1: dailyCoinReward = data.rewardGroup.reward1; break;
                case 2: dailyCoinReward = data.rewardGroup.reward2; break;
                case 3: dailyCoinReward = data.rewardGroup.reward3; break;
                default:
                    FirebaseCrashlytics.getInstance().log("Unknown task group: " + group);
                    CommonUtil.logException(new IllegalArgumentException("Unknown task group: " + group + ". Valid groups are 1, 2 or 3"));
                    return;
            }
            // For example, isUnlocked 1 with isClaimed 0 starts a claim, while an already claimed
            // reward (isClaimed 1) does nothing.
            if (dailyCoinReward.isUnlocked == 1L && dailyCoinReward.isClaimed == 0L) {
                claimingGroup = group;
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).setStatusSafely(false);
                }
                // The callback is stored on the manager before any request, so both the server
                // path and the fallbacks below can reach it there.
                DailyTaskManager.getInstance().secondaryView = new DailyTaskClaimCallback(this, 0);
                DailyTaskManager manager = DailyTaskManager.getInstance();
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    // Uses the first time zone ID that shares the default zone's raw offset;
                    // daylight saving is not part of that offset.
                    params.put("tz", TimeZone.getAvailableIDs(TimeZone.getDefault().getRawOffset())[0]);
                    params.put("claimAll", zero);
                    params.put("v", 4047);
                    // Without a server URL nothing is sent, and the claim callback is called with
                    // (0, 0).
                    if (GoRewards.hasServerUrl()) {
                        ClaimGroupCallback claimCallback = new ClaimGroupCallback(manager, 0);
                        GoRewards.postRequest("/v1/tasks/claim-group", new JSONObject(),
                                new GoResponseCallback(claimCallback, 6));
                        // Returning here keeps the (0, 0) fallback below from also running after a
                        // request has been posted.
                        return;
                    }
                    // The callback is read back from the manager, so it is null if onDestroy has
                    // already cleared the slot, and then nothing is called.
                    DailyTaskClaimCallback noServerCallback = manager.secondaryView;
                    if (noServerCallback != null) {
                        noServerCallback.invoke(zero, zero);
                    }
                } catch (Exception e) {
                    // Any exception is logged with the ClaimGroup tag and the same (0, 0) callback
                    // is called, so the claim still reaches its end handling.
                    CommonUtil.logExceptionWithTags(e, Collections.singletonList("ClaimGroup"));
                    DailyTaskClaimCallback callback = manager.secondaryView;
                    if (callback != null) {
                        callback.invoke(zero, zero);
                    }
                }
            }
        }
    }

    /**
     * Plays one task row's collect effect. The reward label starts centred on the row's collect
     * button and is animated away, the button fades out and a green tick pops in. The task in the
     * adapter list is then marked claimed.
     */
    public static class CollectAnimationTask implements Runnable {
        public final DailyTaskAdapter.ViewHolder holder;
        public final TextView rewardLabel;
        public final int position;
        public final DailyTaskFragment fragment;

        public CollectAnimationTask(DailyTaskFragment fragment, DailyTaskAdapter.ViewHolder holder, int position, TextView rewardLabel) {
            this.fragment = fragment;
            this.holder = holder;
            this.position = position;
            this.rewardLabel = rewardLabel;
        }

        @Override
        public void run() {
            if (fragment.getContext() == null || holder == null) return;
            if (position <= -1) return;
            final int[] btnPosition = new int[2];
            holder.binding.btnCollect.getLocationInWindow(btnPosition);

            final float translatePixels = rewardLabel.getResources().getDimension(R.dimen.dp130);
            // Centres the label on the button using integer division. For example, a button at x
            // 100 and 200 px wide with an 80 px label gives 100 + 100 - 40 = 160.
            rewardLabel.setX(btnPosition[0] + holder.binding.btnCollect.getWidth() / 2 - rewardLabel.getWidth() / 2);
            rewardLabel.setY(btnPosition[1] + holder.binding.btnCollect.getHeight() / 2 - rewardLabel.getHeight() / 2);
            rewardLabel.setAlpha(0f);
            rewardLabel.setScaleX(1.0f);
            rewardLabel.setScaleY(1.0f);
            rewardLabel.setVisibility(View.VISIBLE);
            // Runs from 0 to 3 over 2000 ms. TextFadeSlideListener receives each value along with
            // the button position and the dp130 distance.
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 3f);

            valueAnimator.addUpdateListener(new TextFadeSlideListener(rewardLabel, btnPosition, translatePixels));
            valueAnimator.addListener(new RewardLabelHideListener(this));
            valueAnimator.setDuration(2000);
            holder.binding.btnCollect.animate().alpha(0f).setDuration(300).start();
            holder.binding.greenTick.setAlpha(0f);
            holder.binding.greenTick.setScaleX(0.0f);
            holder.binding.greenTick.setScaleY(0.0f);
            holder.binding.greenTick.setVisibility(View.VISIBLE);
            // The tick grows from zero to full size with an overshoot, starting 200 ms after the
            // button begins to fade.
            holder.binding.greenTick.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500)
                    .setInterpolator(new OvershootInterpolator())
                    .setStartDelay(200)
                    .start();

            holder.binding.spadeIcon.setAlpha(0.6f);
            holder.binding.textView.setAlpha(0.6f);
            valueAnimator.start();

            // Only the adapter's list entry is changed here. The row's views were updated directly
            // above.
            final DTTask task = (DTTask) fragment.adapter.tasks.get(position);
            if (task != null) {
                task.claimed = 1L;
                task.unlocked = 1L;
            }
        }
    }

    /**
     * INVISIBLE hides the label but keeps its layout space, so it can be placed and shown again on
     * the next collect.
     */
    public static class RewardLabelHideListener extends AnimatorListenerAdapter {
        public final CollectAnimationTask outer;

        public RewardLabelHideListener(CollectAnimationTask outer) {
            this.outer = outer;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            outer.rewardLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When the animation ends, it resets all three boxes and then reveals each box whose required
     * points are at most the given points and whose reward is unlocked and unclaimed. For example,
     * with 50 points and requirements of 30, 60 and 100, only box 1 can be revealed.
     */
    public static class TreasureRevealListener extends AnimatorListenerAdapter {
        public final long points;
        public final DailyTaskData data;
        public final DailyTaskFragment fragment;

        public TreasureRevealListener(DailyTaskFragment fragment, DailyTaskData data, long points) {
            this.fragment = fragment;
            this.data = data;
            this.points = points;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            fragment.resetTreasureAnimations();
            if (points >= data.rewardGroup.reward1.requiredPoints
                    && data.rewardGroup.reward1.isUnlocked == 1
                    && data.rewardGroup.reward1.isClaimed == 0) {
                fragment.revealTreasure(fragment.binding.treasureBox1, fragment.binding.rays1, fragment.treasureHandler1, fragment.treasureTask1);
            }
            if (points >= data.rewardGroup.reward2.requiredPoints
                    && data.rewardGroup.reward2.isUnlocked == 1
                    && data.rewardGroup.reward2.isClaimed == 0) {
                fragment.revealTreasure(fragment.binding.treasureBox2, fragment.binding.rays2, fragment.treasureHandler2, fragment.treasureTask2);
            }
            if (points >= data.rewardGroup.reward3.requiredPoints
                    && data.rewardGroup.reward3.isUnlocked == 1
                    && data.rewardGroup.reward3.isClaimed == 0) {
                fragment.revealTreasure(fragment.binding.treasureBox3, fragment.binding.rays3, fragment.treasureHandler3, fragment.treasureTask3);
            }

        }
    }

    /**
     * When the given animation ends, cancels anything still running on the view and fades the claim
     * overlay root to transparent over 300 ms, then takes it away, so the tasks screen takes taps again.
     */
    public static class ClaimOverlayFadeListener extends AnimatorListenerAdapter {
        public final View view;
        public final LayoutDailyRewardGroupClaimBinding binding;
        public ClaimOverlayFadeListener(View view, LayoutDailyRewardGroupClaimBinding binding) {
            this.view = view;
            this.binding = binding;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            CommonUtil.cancelAnimation(view);
            binding.getRoot().animate().alpha(0f).setDuration(300)
                    .withEndAction(() -> binding.getRoot().setVisibility(View.GONE)).start();
        }
    }
}
