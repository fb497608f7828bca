/*
 * Shows one arena mission as a row of up to three task buttons, with a countdown for the time left
 * on the current task. The row is drawn and animated to match currentMissionNo, currentTaskNo and
 * fromScreen. onCreateView restores those fields and inflates the layout. onViewCreated binds the
 * views, fills callouts, coins and badges from ArenaData, and posts ArenaAnimationTask steps on
 * lbBodyChild; onStart and onStop start and cancel the countdownTask chain on countdownHandler.
 * Tapping the current task's button calls launchTask, which passes the task's mode and bet id to
 * MainActivity. The reveal and ripple methods run the scale, fade and visibility changes for
 * single tasks and, like the listener classes in this package, reach the views through the
 * fragment's public fields.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieCompositionFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.SuccessCallback;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.ArenaAllGemsDialog;
import com.nortalor.cyranix.views.dialogs.ArenaInroDialog;
import com.github.glomadrian.grav.GravView;

/**
 * The fragment is itself the click listener of the task buttons, so onClick tells the three apart
 * by view id.
 */
public class ArenaBattleFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public ImageView tutorialPointer;
    public ImageView arenaTask1;
    public ImageView arenaTask2;
    public ImageView arenaTask3;
    public ImageView arenaTask1Play;
    public ImageView arenaTask2Play;
    public ImageView arenaTask3Play;
    public ImageView battleBadge;
    public TextView arenaTask3Number;
    public TextView heading;
    public TextView headingShadow;
    public TextView timerText;
    public TextView coinsAmount;
    public TextView coinsAmountClone;
    public TextView arenaTask2Number;
    public TextView arenaTask1Number;
    public ConstraintLayout task1Parent;
    public ConstraintLayout task2Parent;
    public ConstraintLayout task3Parent;
    public ConstraintLayout lbBodyChild;
    public TextView task3Callout;
    public TextView task2Callout;
    public TextView task1Callout;
    /**
     * Name of the screen that opened this fragment. onViewCreated calls equals on it against
     * "GameOVer" to choose the animation steps, so it must not be null when currentTaskNo is 1, 2
     * or 3.
     */
    public String fromScreen;
    /**
     * Index into ArenaData.getInstance() of the mission shown. The gem icon uses the mission
     * before it, at index currentMissionNo - 1.
     */
    public int currentMissionNo;
    /**
     * Zero-based index of the task to play next. It decides which button launches, how many
     * buttons take clicks and which intro branch runs. In the branch for 3, all three buttons are
     * drawn as done; with 0, onStart shows no countdown.
     */
    public int currentTaskNo;
    /**
     * Count inserted into the heading and its shadow; it is saved and restored under the key
     * noOfTasksInaCurrentMission.
     */
    public int tasksInCurrentMission;
    public ArenaInroDialog inroDialog;
    public ArenaAllGemsDialog allGemsDialog;

    /**
     * Passed to showBlitzModeTimeDialog when a mode 1 task is launched.
     */
    public boolean limitedBlitzOn;

    /**
     * Glow images behind each task button. They are shown when that task is the active one and
     * hidden by the Glow hide listeners.
     */
    public ImageView task1GlowUp;
    public ImageView task2GlowUp;
    public ImageView task3GlowUp;

    /**
     * Particle views paired with the glows. onStop stops and nulls them, and only onViewCreated in
     * this class assigns them, so code that runs after onStop finds them null; the listeners and
     * reveal methods check for that.
     */
    public GravView gravView1;
    public GravView gravView2;
    public GravView gravView3;

    /**
     * Three ripple views per task, each visible only while its ripple animation runs; see
     * playTask2Ripples for the timing.
     */
    public View task1Ripple1;
    public View task1Ripple2;
    public View task1Ripple3;

    public View task2Ripple1;
    public View task2Ripple2;
    public View task2Ripple3;

    public View task3Ripple1;
    public View task3Ripple2;
    public View task3Ripple3;

    public ImageView playerProfileImage;

    /**
     * Connector views between the buttons. A connector's background turns green_30alpha once the
     * task before it is drawn as done.
     */
    public View connectPipe1;
    public View connectPipe2;
    public View connectPipe3;

    /**
     * Tick animations over each button. onViewCreated sets them to play once, and the playTick
     * methods load their composition.
     */
    public LottieAnimationView lottieTask1;
    public LottieAnimationView lottieTask2;
    public LottieAnimationView lottieTask3;

    /**
     * Selection frames and score labels that the intro steps in ArenaAnimationTask animate. The
     * layout has the selection frames; it has no score labels, so those stay null and their steps
     * are skipped.
     */
    public View task1Selection, task2Selection, task3Selection, task1Score, task2Score, task3Score;

    /**
     * Time left on the current task, split into the parts that countdownTask decrements. Days are
     * not kept here, because the countdown only starts when less than a day is left.
     */
    public long remainingSeconds;
    public long remainingMinutes;
    public long remainingHours;

    /**
     * Main-thread handler that drives countdownTask. It is non-null only while a countdown runs,
     * and nulling it makes a late run of the task do nothing.
     */
    public Handler countdownHandler;

    /**
     * Restores the four values saved in onSaveInstanceState, then inflates the layout without
     * attaching it, because the fragment manager adds the returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Each read falls back to the field's current value, so a value set before the
            // fragment was shown survives a missing key.
            this.fromScreen = savedInstanceState.getString("fromScreen", this.fromScreen);
            this.currentMissionNo = savedInstanceState.getInt("currentMissionNo", this.currentMissionNo);
            this.currentTaskNo = savedInstanceState.getInt("currentTaskNo", this.currentTaskNo);
            this.tasksInCurrentMission = savedInstanceState.getInt("noOfTasksInaCurrentMission", this.tasksInCurrentMission);
        }

        this.rootView = inflater.inflate(R.layout.fragment_mission_screen3, container, false);

        return this.rootView;
    }

    /**
     * These keys must match the ones read in onCreateView, including noOfTasksInaCurrentMission
     * for tasksInCurrentMission.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("fromScreen", this.fromScreen);
        outState.putInt("currentMissionNo", this.currentMissionNo);
        outState.putInt("currentTaskNo", this.currentTaskNo);
        outState.putInt("noOfTasksInaCurrentMission", this.tasksInCurrentMission);
    }

    /**
     * All three playTick methods load the same asset and differ only in the int passed to
     * ArenaAnimationLoadListener, which decides the target. Nothing loads once the fragment is detached,
     * and load errors are logged, not thrown.
     */
    public final void playTickLottieOne(final boolean switchAnimation){
        try {
            if (getActivity() != null) {
                // The composition loads asynchronously, and ArenaAnimationLoadListener receives it
                // with target 1. playTickLottieTwo passes 0 and playTickLottieThree passes 2.
                LottieCompositionFactory.fromAsset(getContext(), "battle_tick_lottie.json").addListener(new ArenaAnimationLoadListener(this, switchAnimation, 1));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    public final void playTickLottieTwo(final boolean switchAnimation){
        try {
            if (getActivity() != null){
                LottieCompositionFactory.fromAsset(getContext(), "battle_tick_lottie.json").addListener(new ArenaAnimationLoadListener(this, switchAnimation, 0));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    public final void playTickLottieThree(boolean switchAnimation){
        try {
            if (getActivity() != null) {
                LottieCompositionFactory.fromAsset(getContext(), "battle_tick_lottie.json").addListener(new ArenaAnimationLoadListener(this, switchAnimation, 2));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    /**
     * Each time the fragment becomes visible, restarts the countdown from the value in Storage, or
     * resets the mission if the time is already up.
     */
    @Override
    public void onStart() {
        super.onStart();


        // Removes the pending tick and drops the old handler, so only the chain started below
        // runs.
        if (this.countdownHandler != null) {
            this.countdownHandler.removeCallbacks(this.countdownTask);

        }
        this.countdownHandler = null;

        // Read as a deadline in the same milliseconds as System.currentTimeMillis: the code
        // compares the two, and their difference is the time left.
        long remTimeL = Storage.getInstance().getTaskStartedTime();

        // Zero means no task is timed, and currentTaskNo 0 means the first task is still open.
        // Either way the timer shows "_" and the stored value is cleared to 0.
        if (remTimeL == 0 || currentTaskNo == 0) {
            this.timerText.setText("_");
            Storage.getInstance().setTaskStartedTime(0);
        } else {
            // The deadline passed while the screen was away, so MainActivity resets the mission
            // and, on success, the activity's onBackPressed is called.
            if (System.currentTimeMillis() > remTimeL) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).resetRewardMission(new SuccessCallback() {

                        @Override
                        public void onSuccess(String result) {
                            // Skips the back press when the fragment is detached or its state is
                            // already saved, where fragment transactions are not allowed.
                            if (ArenaBattleFragment.this.getActivity() == null || ArenaBattleFragment.this.getFragmentManager() == null || ArenaBattleFragment.this.getFragmentManager().isStateSaved())
                                return;
                            if (ArenaBattleFragment.this.getActivity() != null) {
                                ArenaBattleFragment.this.getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onDone() {

                        }
                    }, true);
                }
            } else {
                // Worked example: 3,725,000 ms left is 3725 s, so seconds are 3725 % 60 = 5,
                // minutes 62 % 60 = 2, hours 1 % 24 = 1 and days 0. The countdown then starts from
                // 1h 02m 05s.
                long remTime = remTimeL - System.currentTimeMillis();

                this.remainingSeconds = (remTime / 1000) % 60;
                this.remainingMinutes = (remTime / (60 * 1000)) % 60;
                this.remainingHours = (remTime / (60 * 60 * 1000)) % 24;

                long rem = (remTime / (24 * 60 * 60 * 1000));

                // With under one day left, countdownTask starts after 10 ms on a new main-thread
                // handler, and its first run draws the time. With under one second left all parts
                // are zero, so that first run ends the countdown and resets the mission.
                if (rem == 0) {
                    this.countdownHandler = new Handler(Looper.getMainLooper());
                    this.countdownHandler.postDelayed(this.countdownTask, 10);
                } else {
                    // A day or more left shows whole days plus one. For example, 90,000,000 ms is
                    // 1 whole day and shows "02 Days". No countdown runs in this case.
                    ArenaBattleFragment.this.timerText.setText(String.format("%02d Days", rem + 1));
                }
            }

        }
        // By Java precedence the test reads: battle on, and either the mission index is in range,
        // is the last mission and currentTaskNo has reached its task count, or the index is past
        // the end. The range check comes first, so getTasks is only read at a valid index. In
        // either case the timer shows "--".
        if (Storage.getInstance().getArenaBattleIsOn() != 0 &&
                (this.currentMissionNo < ArenaData.getInstance().length && (this.currentMissionNo >= ArenaData.getInstance().length - 1
                        && this.currentTaskNo >= ArenaData.getInstance()[this.currentMissionNo].getTasks().length)
                        || this.currentMissionNo >= ArenaData.getInstance().length)){

            this.timerText.setText("--");
        }
    }

    /**
     * Whenever the fragment stops being visible, stops the countdown and the three particle views;
     * onStart builds a new countdown.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.countdownHandler != null) {
            this.countdownHandler.removeCallbacks(this.countdownTask);

        }
        this.countdownHandler = null;

        // Once stopped and nulled, the particle views stay null for the rest of this view's life,
        // since only onViewCreated assigns them.
        if (gravView1 != null) {
            gravView1.stop();
            gravView1 = null;
        }

        if (gravView2 != null) {
            gravView2.stop();
            gravView2 = null;
        }

        if (gravView3 != null) {
            gravView3.stop();
            gravView3 = null;
        }

    }

    // Counts the remaining task time down once per second and resets the mission when it runs out.
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                // onStop removes pending runs and nulls the handler. If a run still arrives, this
                // check makes it return without reposting.
                if (ArenaBattleFragment.this.countdownHandler != null) {
                    // Borrows when the seconds reach zero. Example: 1h 00m 00s becomes hours 0,
                    // minutes 59, seconds 60, and the decrement below then shows 59m 59s.
                    if (ArenaBattleFragment.this.remainingSeconds <= 0) {

                        if (ArenaBattleFragment.this.remainingMinutes > 0) {

                            // Set to 60, not 59, because the same run subtracts one second before
                            // it displays.
                            ArenaBattleFragment.this.remainingSeconds = 60;
                            ArenaBattleFragment.this.remainingMinutes--;

                        } else if (ArenaBattleFragment.this.remainingHours > 0) {

                            ArenaBattleFragment.this.remainingMinutes = 59;
                            ArenaBattleFragment.this.remainingSeconds = 60;
                            ArenaBattleFragment.this.remainingHours--;
                        }
                    }

                    // Still zero after borrowing means every part is zero, so the countdown ends
                    // here and nothing is rescheduled.
                    if (ArenaBattleFragment.this.remainingSeconds <= 0) {
                        if (ArenaBattleFragment.this.countdownHandler != null) {
                            ArenaBattleFragment.this.countdownHandler.removeCallbacks(null);

                        }
                        // Nulling the handler ends the chain, because every run checks it first.
                        ArenaBattleFragment.this.countdownHandler = null;

                        if (ArenaBattleFragment.this.timerText != null) {
                            ArenaBattleFragment.this.timerText.setText("_");
                        }

                        // Time is up, so the mission is reset the same way onStart does when the
                        // deadline has already passed.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).resetRewardMission(new SuccessCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    if (ArenaBattleFragment.this.getActivity() == null || ArenaBattleFragment.this.getFragmentManager() == null || ArenaBattleFragment.this.getFragmentManager().isStateSaved())
                                        return;
                                    if (ArenaBattleFragment.this.getActivity() != null) {
                                        ArenaBattleFragment.this.getActivity().onBackPressed();
                                    }
                                }

                                @Override
                                public void onDone() {

                                }
                            }, true);
                        }

                    } else {
                        // The seconds drop before display, so a start at 1h 02m 05s first shows "
                        // 1h 02m 04s".
                        ArenaBattleFragment.this.remainingSeconds--;
                        if (ArenaBattleFragment.this.timerText != null) {
                            if (ArenaBattleFragment.this.remainingHours != 0) {
                                // Hours use %2d, so a single digit is padded with a space. Without
                                // hours, only minutes and seconds are shown, with 00m once the
                                // minutes reach zero.
                                ArenaBattleFragment.this.timerText.setText(String.format("%2dh %02dm %02ds", ArenaBattleFragment.this.remainingHours, ArenaBattleFragment.this.remainingMinutes, ArenaBattleFragment.this.remainingSeconds));
                            } else if (ArenaBattleFragment.this.remainingMinutes != 0) {
                                ArenaBattleFragment.this.timerText.setText(String.format("%02dm %02ds", ArenaBattleFragment.this.remainingMinutes, ArenaBattleFragment.this.remainingSeconds));
                            } else {
                                ArenaBattleFragment.this.timerText.setText(String.format("%02dm %02ds", 0, ArenaBattleFragment.this.remainingSeconds));
                            }
                        }

                        // Reposts itself one second later on the same handler; this is the only
                        // place a run schedules the next one.
                        ArenaBattleFragment.this.countdownHandler.postDelayed(countdownTask, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
    };

    /**
     * Binds every view and fills the texts and images from ArenaData for currentMissionNo. It
     * wires the click listeners, then, by currentTaskNo and fromScreen, either sets the final
     * button states at once or posts ArenaAnimationTask steps on lbBodyChild. currentMissionNo,
     * currentTaskNo, fromScreen and tasksInCurrentMission must already hold their values when the
     * view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        this.tutorialPointer = (ImageView) view.findViewById(R.id.tutorialPointer);
        // The tutorial pointer starts hidden; TutorialPointerShowListener makes it visible when
        // its animation starts.
        this.tutorialPointer.setVisibility(View.INVISIBLE);

        this.timerText = (TextView) view.findViewById(R.id.arena_timer);
        this.heading = (TextView) view.findViewById(R.id.h1);
        this.headingShadow = (TextView) view.findViewById(R.id.h1_shadow);

        // The heading and its shadow get the same formatted string, with tasksInCurrentMission as
        // the argument.
        this.heading.setText(getString(R.string.arena_heading1_new, this.tasksInCurrentMission));
        this.headingShadow.setText(getString(R.string.arena_heading1_new, this.tasksInCurrentMission));

        this.coinsAmount = (TextView) view.findViewById(R.id.coins_amount);
        this.coinsAmountClone = (TextView) view.findViewById(R.id.coins_amount_clone);
        this.battleBadge = (ImageView) view.findViewById(R.id.battle_badge);
        ImageView battleBadgeClone = (ImageView) view.findViewById(R.id.battle_badge_clone);

        this.task1Callout = (TextView) view.findViewById(R.id.task1_callout);
        this.task2Callout = (TextView) view.findViewById(R.id.task2_callout);
        this.task3Callout = (TextView) view.findViewById(R.id.task3_callout);

        this.task1Selection = view.findViewById(R.id.task1_selection);
        this.task2Selection = view.findViewById(R.id.task2_selection);
        this.task3Selection = view.findViewById(R.id.task3_selection);

        this.arenaTask1Number = (TextView) view.findViewById(R.id.arena_task1_number);
        this.arenaTask2Number = (TextView) view.findViewById(R.id.arena_task2_number);
        this.arenaTask3Number = (TextView) view.findViewById(R.id.arena_task3_number);

        this.arenaTask1 = (ImageView) view.findViewById(R.id.arena_task1);
        this.arenaTask2 = (ImageView) view.findViewById(R.id.arena_task2);
        this.arenaTask3 = (ImageView) view.findViewById(R.id.arena_task3);

        this.arenaTask1Play = (ImageView) view.findViewById(R.id.arena_task1_play);
        this.arenaTask2Play = (ImageView) view.findViewById(R.id.arena_task2_play);
        this.arenaTask3Play = (ImageView) view.findViewById(R.id.arena_task3_play);

        this.task1Parent = (ConstraintLayout) view.findViewById(R.id.task_1_parent);
        this.task2Parent = (ConstraintLayout) view.findViewById(R.id.task_2_parent);
        this.task3Parent = (ConstraintLayout) view.findViewById(R.id.task_3_parent);

        this.task1GlowUp = (ImageView) view.findViewById(R.id.arena_task1_glow_up);
        this.task2GlowUp = (ImageView) view.findViewById(R.id.arena_task2_glow_up);
        this.task3GlowUp = (ImageView) view.findViewById(R.id.arena_task3_glow_up);

        this.gravView1 = (GravView) view.findViewById(R.id.grav1);
        this.gravView2 = (GravView) view.findViewById(R.id.grav2);
        this.gravView3 = (GravView) view.findViewById(R.id.grav3);

        this.task1Ripple1 = view.findViewById(R.id.task1_ripple1);
        this.task1Ripple2 = view.findViewById(R.id.task1_ripple2);
        this.task1Ripple3 = view.findViewById(R.id.task1_ripple3);

        this.task2Ripple1 = view.findViewById(R.id.task2_ripple1);
        this.task2Ripple2 = view.findViewById(R.id.task2_ripple2);
        this.task2Ripple3 = view.findViewById(R.id.task2_ripple3);

        this.task3Ripple1 = view.findViewById(R.id.task3_ripple1);
        this.task3Ripple2 = view.findViewById(R.id.task3_ripple2);
        this.task3Ripple3 = view.findViewById(R.id.task3_ripple3);

        this.lbBodyChild = (ConstraintLayout) view.findViewById(R.id.lb_body_child);

        // lbBodyChild starts transparent and fades in over 500 ms further down, before the posted
        // animation steps begin.
        this.lbBodyChild.setAlpha(0f);

        playerProfileImage = this.rootView.findViewById(R.id.img_player_profile);

        connectPipe1 = this.rootView.findViewById(R.id.connect_pipe1);
        connectPipe2 = this.rootView.findViewById(R.id.connect_pipe2);
        connectPipe3 = this.rootView.findViewById(R.id.connect_pipe3);

        this.lottieTask1 =this.rootView.findViewById(R.id.lottieTask1);
        // A repeat count of 0 makes each tick play a single time. Merge paths are enabled so
        // shapes that use them are drawn on KitKat and newer.
        this.lottieTask1.setRepeatCount(0);
        lottieTask1.enableMergePathsForKitKatAndAbove(true);

        this.lottieTask2 =this.rootView.findViewById(R.id.lottieTask2);
        this.lottieTask2.setRepeatCount(0);
        lottieTask2.enableMergePathsForKitKatAndAbove(true);

        this.lottieTask3 =this.rootView.findViewById(R.id.lottieTask3);
        this.lottieTask3.setRepeatCount(0);
        lottieTask3.enableMergePathsForKitKatAndAbove(true);

        // ArenaButtonClickListener tells its views apart by the int: 0 for arena_back, 1 for
        // info_btn and 2 for all_gem_parent.
        view.findViewById(R.id.arena_back).setOnClickListener(new ArenaButtonClickListener(this, 0));

        view.findViewById(R.id.info_btn).setOnClickListener(new ArenaButtonClickListener(this, 1));

        ConstraintLayout allGemParent = (ConstraintLayout) view.findViewById(R.id.all_gem_parent);
        ImageView gemIcon = (ImageView) view.findViewById(R.id.gem_icon);

        // The gem icon shows the previous mission's badge, so nothing loads for mission 0 or for
        // an index past the end. Load errors are logged.
        try {
            if (ArenaData.getInstance() != null) {
                if (this.currentMissionNo - 1 >= 0 && this.currentMissionNo - 1 < ArenaData.getInstance().length) {
                    // A badge that getBadgeExist reports is loaded through loadIfExist. Otherwise
                    // a non-empty badge string goes to loadImage as it is.
                    if (ArenaData.getBadgeExist(ArenaData.getInstance()[this.currentMissionNo - 1].getBadge())) {
                        Utilities.loadImage(getActivity(), ArenaData.loadIfExist(ArenaData.getInstance()[this.currentMissionNo - 1].getBadge()), gemIcon);
                    } else if (ArenaData.getInstance()[this.currentMissionNo - 1].getBadge() != null && ArenaData.getInstance()[this.currentMissionNo - 1].getBadge().length() > 0) {
                        Utilities.loadImage(getActivity(), ArenaData.getInstance()[this.currentMissionNo - 1].getBadge(), gemIcon);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }

        allGemParent.setOnClickListener(new ArenaButtonClickListener(this, 2));

        // Touches on the gem icon go to ScaleTouchListener, which receives both the panel and the
        // icon.
        gemIcon.setOnTouchListener(new ScaleTouchListener(allGemParent, gemIcon));

        ArenaData[] data = ArenaData.getInstance();
        // Only an index within the array is read. With ArenaData null or the index past the end,
        // the callouts, coins and badge keep their layout defaults.
        if (data != null && ArenaBattleFragment.this.currentMissionNo <= data.length - 1) {
            if (data[this.currentMissionNo].getTasks() != null) {
                if (data[this.currentMissionNo].getTasks().length - 1 >= 0) {
                    // Each of up to three tasks gets its message from getTaskMsgs. A mission with
                    // two tasks leaves the third callout untouched.
                    ArenaData.Task task1 = data[this.currentMissionNo].getTasks()[0];

                    String desc = ArenaData.getTaskMsgs(task1.getMode(), task1.getBetId(), task1.getRank(), this.getContext());

                    if (this.task1Callout != null) {
                        this.task1Callout.setText(desc);
                    }
                }
                if (data[this.currentMissionNo].getTasks().length - 1 >= 1) {

                    ArenaData.Task task1 = data[this.currentMissionNo].getTasks()[1];

                    String desc = ArenaData.getTaskMsgs(task1.getMode(), task1.getBetId(), task1.getRank(), this.getContext());

                    if (this.task2Callout != null) {
                        this.task2Callout.setText(desc);
                    }
                }
                if (data[this.currentMissionNo].getTasks().length - 1 >= 2) {

                    ArenaData.Task task1 = data[this.currentMissionNo].getTasks()[2];

                    String desc = ArenaData.getTaskMsgs(task1.getMode(), task1.getBetId(), task1.getRank(), this.getContext());

                    if (this.task3Callout != null) {
                        this.task3Callout.setText(desc);
                    }
                }
            }


            if (this.coinsAmount != null) {
                // The coin count comes from getCoinCountText with 10000 as the second argument,
                // with spaces removed, then a space and the localized coins string. The clone
                // label gets the same text.
                this.coinsAmount.setText(Utilities.getCoinCountText(data[this.currentMissionNo].getCoins(), 10000).replace(" ", "") + " " + getString(R.string.coins));
            }
            if (this.coinsAmountClone != null) {
                this.coinsAmountClone.setText(Utilities.getCoinCountText(data[this.currentMissionNo].getCoins(), 10000).replace(" ", "") + " " + getString(R.string.coins));
            }

            if (ArenaBattleFragment.this.currentMissionNo < data.length) {
                // The battle badge prefers the copy reported by getBadgeExist, loaded through
                // loadIfExist, and falls back to the badge string. A blank badge loads nothing.
                if (ArenaData.getBadgeExist(data[this.currentMissionNo].getBadge())) {
                    if (data[this.currentMissionNo].getBadge() != null && !data[this.currentMissionNo].getBadge().trim().isEmpty()) {
                        Utilities.loadImage(getActivity(), ArenaData.loadIfExist(data[this.currentMissionNo].getBadge()), this.battleBadge);
                    }
                } else {
                    if (data[this.currentMissionNo].getBadge() != null && !data[this.currentMissionNo].getBadge().trim().isEmpty()) {
                        Utilities.loadImage(getActivity(), data[this.currentMissionNo].getBadge(), this.battleBadge);
                    }
                }
            }
        }

        // A button takes clicks only once its task is reachable. With currentTaskNo 1, buttons one
        // and two are wired: onClick launches button two, button one shows the completed toast,
        // and button three ignores taps.
        if (this.currentTaskNo >= 0)
            this.arenaTask1.setOnClickListener(this);
        if (this.currentTaskNo >= 1)
            this.arenaTask2.setOnClickListener(this);
        if (this.currentTaskNo >= 2)
            this.arenaTask3.setOnClickListener(this);


        // Two empty two-element arrays go to TaskParentLocationRunnable, which is posted 50 ms
        // later on arenaTask1 so that it runs after onViewCreated has returned.
        final int[] task1ParentLocation = new int[2];
        final int[] task2ParentLocation = new int[2];


        this.arenaTask1.postDelayed(new TaskParentLocationRunnable(this, task1ParentLocation, task2ParentLocation), 50);

        // Shows the stored user avatar as a circular image.
        Utilities.showCircularUserAvatar(getContext(), playerProfileImage, Storage.getUserAvatar());

        if (getActivity() != null) {
            if (this.lbBodyChild != null) {

                // Fades the body in, then picks the intro by currentTaskNo. Posted steps run on
                // lbBodyChild 1000 ms or more later, after the 500 ms fade has finished.
                this.lbBodyChild.animate().setDuration(500).alpha(1f).start();

                // Task 0: nothing is drawn as done yet, so only ArenaAnimationTask step 2 is
                // posted.
                if (this.currentTaskNo == 0) {
                    this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 2), 1000);
                } else if (this.currentTaskNo == 1) {

                    // When fromScreen is "GameOVer", task one is left looking active with its
                    // glow, particles and callout. Steps 3, 10 and 4 are then posted at 1000, 1500
                    // and 2000 ms.
                    if (this.fromScreen.equals("GameOVer")) {

                        if (getActivity() != null && task1Callout != null) {
                            this.task1Callout.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask1 != null) {
                            this.arenaTask1.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.task1GlowUp != null) {
                            this.task1GlowUp.setVisibility(View.VISIBLE);
                        }

                        if (this.gravView1 != null) {
                            this.gravView1.setVisibility(View.VISIBLE);
                        }

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 3), 1000);

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 10), 1500);

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 4), 2000);

                    } else {

                        // Otherwise task one is drawn as done at once: number shown, play icon
                        // gone, first pipe green, active background and tick. Step 5 follows after
                        // 1000 ms.
                        if (getActivity() != null) {

                            if (arenaTask1Number != null) {
                                arenaTask1Number.setVisibility(View.VISIBLE);
                            }

                            if (arenaTask1Play != null) {
                                arenaTask1Play.setVisibility(View.GONE);
                            }

                            if (connectPipe1 != null) {
                                connectPipe1.setBackgroundResource(R.color.green_30alpha);
                            }

                            if (arenaTask1 != null) {
                                arenaTask1.setImageResource(R.drawable.arena_button_active);
                            }
                            playTickLottieOne(true);

                            lbBodyChild.postDelayed(new ArenaAnimationTask(this, 5), 1000);
                        }
                    }

                } else if (this.currentTaskNo == 2) {
                    // currentTaskNo 2 with "GameOVer": task one is drawn done, task two stays
                    // active with its glow and callout, and steps 0, 6 and 7 run at 1000, 1500 and
                    // 2000 ms.
                    if (this.fromScreen.equals("GameOVer")) {
                        if (getActivity() != null) {
                            if (this.task2Callout != null)
                                this.task2Callout.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask1 != null) {
                            this.arenaTask1.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.arenaTask2 != null) {
                            this.arenaTask2.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.task2GlowUp != null) {
                            this.task2GlowUp.setVisibility(View.VISIBLE);
                        }

                        if (this.gravView2 != null) {
                            this.gravView2.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask1Play != null) {
                            this.arenaTask1Play.setVisibility(View.GONE);
                        }

                        if (this.arenaTask1Number != null) {
                            this.arenaTask1Number.setVisibility(View.VISIBLE);
                        }

                        if (connectPipe1 != null) {
                            connectPipe1.setBackgroundResource(R.color.green_30alpha);
                        }

                        playTickLottieOne(true);

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 0), 1000);

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 6), 1500);

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 7), 2000);
                    } else {
                        // Otherwise tasks one and two are drawn done with both ticks, and step 8
                        // follows after 1000 ms.
                        if (getActivity() != null) {

                            if (arenaTask1Number != null) {
                                arenaTask1Number.setVisibility(View.VISIBLE);
                            }

                            if (arenaTask1Play != null) {
                                arenaTask1Play.setVisibility(View.GONE);
                            }

                            if (connectPipe1 != null) {
                                connectPipe1.setBackgroundResource(R.color.green_30alpha);
                            }

                            if (arenaTask1 != null) {
                                arenaTask1.setImageResource(R.drawable.arena_button_active);
                            }

                            playTickLottieOne(true);

                            if (arenaTask2Number != null) {
                                arenaTask2Number.setVisibility(View.VISIBLE);
                            }

                            if (arenaTask2Play != null) {
                                arenaTask2Play.setVisibility(View.GONE);
                            }

                            if (connectPipe2 != null) {
                                connectPipe2.setBackgroundResource(R.color.green_30alpha);
                            }

                            if (arenaTask2 != null) {
                                arenaTask2.setImageResource(R.drawable.arena_button_active);
                            }

                            playTickLottieTwo(true);


                            this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 8), 1000);
                        }
                    }
                } else if (this.currentTaskNo == 3) {

                    // currentTaskNo 3 with "GameOVer": tasks one and two are drawn done, task
                    // three keeps its play icon, glow and callout, and steps 1 and 9 run at 1000
                    // and 1500 ms.
                    if (this.fromScreen.equals("GameOVer")) {

                        if (getActivity() != null) {
                            if (this.task3Callout != null) {
                                this.task3Callout.setVisibility(View.VISIBLE);
                            }
                        }

                        if (this.arenaTask1 != null) {
                            this.arenaTask1.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.arenaTask2 != null) {
                            this.arenaTask2.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.arenaTask3 != null) {
                            this.arenaTask3.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.task3GlowUp != null) {
                            this.task3GlowUp.setVisibility(View.VISIBLE);
                        }

                        if (this.gravView3 != null) {
                            this.gravView3.setVisibility(View.VISIBLE);
                        }

                        if (connectPipe1 != null) {
                            connectPipe1.setBackgroundResource(R.color.green_30alpha);
                        }

                        if (connectPipe2 != null) {
                            connectPipe2.setBackgroundResource(R.color.green_30alpha);
                        }

                        if (this.arenaTask1Play != null) {
                            this.arenaTask1Play.setVisibility(View.GONE);
                        }

                        if (this.arenaTask1Number != null) {
                            this.arenaTask1Number.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask2Play != null) {
                            this.arenaTask2Play.setVisibility(View.GONE);
                        }

                        if (this.arenaTask2Number != null) {
                            this.arenaTask2Number.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask3Play != null) {
                            this.arenaTask3Play.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask3Number != null) {
                            this.arenaTask3Number.setVisibility(View.INVISIBLE);
                        }

                        playTickLottieOne(true);

                        playTickLottieTwo(true);

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 1), 1000);

                        this.lbBodyChild.postDelayed(new ArenaAnimationTask(this, 9), 1500);

                    } else {

                        // Otherwise all three tasks are drawn done, including the third pipe, and
                        // no step is posted.
                        if (this.arenaTask1 != null) {
                            this.arenaTask1.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.arenaTask2 != null) {
                            this.arenaTask2.setImageResource(R.drawable.arena_button_active);
                        }

                        if (this.arenaTask3 != null) {
                            this.arenaTask3.setImageResource(R.drawable.arena_button_active);
                        }

                        if (connectPipe1 != null) {
                            connectPipe1.setBackgroundResource(R.color.green_30alpha);
                        }

                        if (connectPipe2 != null) {
                            connectPipe2.setBackgroundResource(R.color.green_30alpha);
                        }

                        if (connectPipe3 != null) {
                            connectPipe3.setBackgroundResource(R.color.green_30alpha);
                        }

                        if (this.arenaTask1Play != null) {
                            this.arenaTask1Play.setVisibility(View.GONE);
                        }

                        if (this.arenaTask1Number != null) {
                            this.arenaTask1Number.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask2Play != null) {
                            this.arenaTask2Play.setVisibility(View.GONE);
                        }

                        if (this.arenaTask2Number != null) {
                            this.arenaTask2Number.setVisibility(View.VISIBLE);
                        }

                        if (this.arenaTask3Play != null) {
                            this.arenaTask3Play.setVisibility(View.GONE);
                        }

                        if (this.arenaTask3Number != null) {
                            this.arenaTask3Number.setVisibility(View.VISIBLE);
                        }

                        playTickLottieOne(true);

                        playTickLottieTwo(true);

                        playTickLottieThree(true);

                    }

                }
            }
        }
    }

    /**
     * Launches only when the tapped button belongs to currentTaskNo; a tap on an earlier task's
     * button shows the battle_completed toast. Buttons past the current task have no listener, as
     * onViewCreated wires them.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == this.arenaTask1.getId()) {
            if (currentTaskNo == 0) {
                this.launchTask();
            } else {
                getActivity();
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = getString(R.string.battle_completed);
                toast.show();
            }
        } else if (view.getId() == this.arenaTask2.getId()) {
            if (currentTaskNo == 1) {
                this.launchTask();
            } else {
                getActivity();
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = getString(R.string.battle_completed);
                toast.show();
            }
        } else if (view.getId() == this.arenaTask3.getId()) {
            if (currentTaskNo == 2) {
                this.launchTask();
            } else {
                getActivity();
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = getString(R.string.battle_completed);
                toast.show();
            }
        }
    }

    // Starts the game mode of the current task, or shows the no-internet toast.
    public final void launchTask() {
        // The launch continues when MainActivity reports itself visible. With no activity attached
        // it also enters, but the check below then returns. An attached activity whose visible
        // flag is false gets the no_internet toast instead.
        if (getActivity() == null || ((MainActivity) getActivity()).isActivityVisible) {

            // The tutorial-pointer flag is stored before the checks below, so it stays set even
            // when the launch stops there.
            Storage.getInstance().setArenaTutPointerShown(true);

            // Returns once the fragment manager has saved state, where fragment transactions are
            // not allowed.
            if (getActivity() == null || getFragmentManager().isStateSaved())
                return;

            ArenaData[] data = ArenaData.getInstance();
            if (data == null)
                return;

            // currentMissionNo and currentTaskNo must index a real task here. onClick only calls
            // this with currentTaskNo 0 to 2.
            ArenaData.Task task = data[this.currentMissionNo].getTasks()[this.currentTaskNo];

            int mode = task.getMode();
            // The bet id is the value that mode 0 passes to onRoomSelected and mode 2 passes to
            // onChallengeError.
            int delay = task.getBetId();

            if (mode == 0) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).onRoomSelected(mode, delay);
                } else {
                    return;
                }

            } else if (mode == 1) {

                // Mode 1 opens the blitz time dialog only while the limited blitz flag in Storage
                // is on; otherwise the tap does nothing. A mode other than 0, 1 or 2 also does
                // nothing.
                if (Storage.getInstance().isShowLimitedBlitzModeOn()) {

                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showBlitzModeTimeDialog(this.limitedBlitzOn, new MainFragmentCallback(this));
                    }
                }


            } else if (mode == 2) {


                if (getActivity() != null) {
                    // Mode 2 needs a user id from getValidUserId; without one the launch stops.
                    if (((MainActivity) getActivity()).getValidUserId() == null) return;

                    ((MainActivity) getActivity()).onChallengeError(delay, ((MainActivity) getActivity()).getValidUserId());
                } else {
                    return;
                }

            }

        } else {
            // The toast is only shown while a context is still attached.
            if (getContext() != null) {
                getContext();
                FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                toast.message = getString(R.string.no_internet);
                toast.show();
            }
            return;
        }
    }

    /**
     * Plays three 700 ms battle_ripple animations on task two's ripple views, started at 0, 166
     * and 332 ms so the rings overlap; the last one ends about 1032 ms after the call. Each
     * listener shows its view at start and hides it with GONE at the end.
     */
    public final void playTask2Ripples() {
        // setDuration and setRepeatCount after loading override the resource's values, so each
        // ripple runs once for 700 ms.
        Animation ripple1Anim = AnimationUtils.loadAnimation(getActivity(), R.anim.battle_ripple);
        ripple1Anim.setDuration(700);
        ripple1Anim.setRepeatCount(0);
        ripple1Anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task2Ripple1 != null) {
                    task2Ripple1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() != null && task2Ripple1 != null) {
                    task2Ripple1.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (getActivity() != null && task2Ripple1 != null) {
            task2Ripple1.startAnimation(ripple1Anim);
        }

        final Animation ripple2Anim = AnimationUtils.loadAnimation(getActivity(), R.anim.battle_ripple);
        ripple2Anim.setDuration(700);
        ripple2Anim.setRepeatCount(0);

        ripple2Anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task2Ripple2 != null) {
                    task2Ripple2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() != null && task2Ripple2 != null) {
                    task2Ripple2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (getActivity() != null && task2Ripple2 != null) {
            // The second ripple starts through DelayedAnimationStarter with mode 1. The third uses an
            // inline runnable with the same guard.
            task2Ripple2.postDelayed(new DelayedAnimationStarter(this, ripple2Anim, 1), 166);
        }

        final Animation ripple3Anim = AnimationUtils.loadAnimation(getActivity(), R.anim.battle_ripple);
        ripple3Anim.setDuration(700);
        ripple3Anim.setRepeatCount(0);
        ripple3Anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task2Ripple3 != null) {
                    task2Ripple3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() != null && task2Ripple3 != null) {
                    task2Ripple3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (getActivity() != null && task2Ripple3 != null) {
            task2Ripple3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the delayed run fires, because the fragment can detach
                    // during the 332 ms wait.
                    if (getActivity() != null && task2Ripple3 != null) {
                        task2Ripple3.startAnimation(ripple3Anim);
                    }
                }
            }, 332);
        }
    }

    /**
     * The same three-ring ripple as playTask2Ripples, on task three's views. Both delayed starts
     * are inline runnables that repeat the attached check when they fire.
     */
    public final void playTask3Ripples() {
        Animation ripple1Anim = AnimationUtils.loadAnimation(getActivity(), R.anim.battle_ripple);
        ripple1Anim.setDuration(700);
        ripple1Anim.setRepeatCount(0);
        ripple1Anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task3Ripple1 != null) {
                    task3Ripple1.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() != null && task3Ripple1 != null) {
                    task3Ripple1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (getActivity() != null && task3Ripple1 != null) {
            task3Ripple1.startAnimation(ripple1Anim);
        }

        final Animation ripple2Anim = AnimationUtils.loadAnimation(getActivity(), R.anim.battle_ripple);
        ripple2Anim.setDuration(700);
        ripple2Anim.setRepeatCount(0);

        ripple2Anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task3Ripple2 != null) {
                    task3Ripple2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() != null && task3Ripple2 != null) {
                    task3Ripple2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (getActivity() != null && task3Ripple2 != null) {
            task3Ripple2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && task3Ripple2 != null) {
                        task3Ripple2.startAnimation(ripple2Anim);
                    }
                }
            }, 166);
        }

        final Animation ripple3Anim = AnimationUtils.loadAnimation(getActivity(), R.anim.battle_ripple);
        ripple3Anim.setDuration(700);
        ripple3Anim.setRepeatCount(0);
        ripple3Anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task3Ripple3 != null) {
                    task3Ripple3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getActivity() != null && task3Ripple3 != null) {
                    task3Ripple3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (getActivity() != null && task3Ripple3 != null) {
            task3Ripple3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && task3Ripple3 != null) {
                        task3Ripple3.startAnimation(ripple3Anim);
                    }
                }
            }, 332);
        }
    }

    /**
     * Turns task one's button into the playable state with no animation. The number is hidden with
     * INVISIBLE, so the layout keeps its space, the play icon is shown and active_task_button_bg
     * becomes the image.
     */
    public final void revealTask1() {
        if (this.arenaTask1Number != null) {
            this.arenaTask1Number.setVisibility(View.INVISIBLE);
        }
        if (this.arenaTask1Play != null) {
            this.arenaTask1Play.setVisibility(View.VISIBLE);
        }
        if (this.arenaTask1 != null) {
            this.arenaTask1.setImageResource(R.drawable.active_task_button_bg);
        }
    }

    /**
     * Makes the same button change as revealTask1, for task two, then runs a chain. task2Parent
     * grows to 120 % over 250 ms; when that ends, it shrinks back, the glow and particles fade in,
     * the callout unfolds and the level-open sound plays.
     */
    public final void revealTask2() {

        if (this.arenaTask2Number != null) {
            this.arenaTask2Number.setVisibility(View.INVISIBLE);
        }
        if (this.arenaTask2Play != null) {
            this.arenaTask2Play.setVisibility(View.VISIBLE);
        }
        if (this.arenaTask2 != null) {
            this.arenaTask2.setImageResource(R.drawable.active_task_button_bg);
        }

        // Scales only vertically, from 0 to full height with the pivot at the top edge, so the
        // callout unfolds downward over 600 ms. The callout becomes visible as it starts.
        final ScaleAnimation shrinkAnim = new ScaleAnimation(
                1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f
        );
        shrinkAnim.setFillAfter(true);
        shrinkAnim.setDuration(600);
        shrinkAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task2Callout != null) {
                    task2Callout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // One fade from 0 to 1 over 350 ms, started on both the particle view and the glow; its
        // start callback makes both visible.
        final AlphaAnimation fadeAnim = new AlphaAnimation(0f, 1f);
        fadeAnim.setDuration(350);
        fadeAnim.setFillAfter(true);
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task2GlowUp != null && gravView2 != null) {
                    task2GlowUp.setVisibility(View.VISIBLE);
                    gravView2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Pops back from 1.2 to 1.0 around the centre, and the overshoot interpolator makes it
        // pass 1.0 briefly before it settles. fillAfter keeps each animation's last frame once it
        // ends.
        final ScaleAnimation popAnim = new ScaleAnimation(
                1.2f,
                1f,
                1.2f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );

        popAnim.setFillAfter(true);
        popAnim.setDuration(250);
        popAnim.setInterpolator(new OvershootInterpolator());
        popAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        // First step of the chain: 1.0 to 1.2 around the centre over 250 ms. Its end listener
        // starts the rest.
        Animation inflateAnim = new ScaleAnimation(
                1.0f,
                1.2f,
                1.0f,
                1.2f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );

        inflateAnim.setFillAfter(true);
        inflateAnim.setDuration(250);
        inflateAnim.setInterpolator(new OvershootInterpolator());
        inflateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // All five targets must be present; otherwise none of the follow-up animations or
                // the sound runs. A gravView2 nulled by onStop therefore blocks the whole chain.
                if (getActivity() != null && task2Parent != null && task2GlowUp != null && gravView2 != null && task2Callout != null) {
                    task2Parent.startAnimation(popAnim);
                    gravView2.startAnimation(fadeAnim);
                    task2GlowUp.startAnimation(fadeAnim);
                    task2Callout.startAnimation(shrinkAnim);
                    SoundHandler.playBattleLevelOpen(getActivity());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Nothing animates when the fragment is detached or the parent view is missing.
        if (getActivity() != null && task2Parent != null) {
            task2Parent.startAnimation(inflateAnim);
        }
    }

    /**
     * Works exactly like revealTask2, on task three's button, parent, glow, particles and callout.
     */
    public final void revealTask3() {

        if (this.arenaTask3Number != null) {
            this.arenaTask3Number.setVisibility(View.INVISIBLE);
        }

        if (this.arenaTask3Play != null) {
            this.arenaTask3Play.setVisibility(View.VISIBLE);
        }

        if (this.arenaTask3 != null) {
            this.arenaTask3.setImageResource(R.drawable.active_task_button_bg);
        }

        final ScaleAnimation shrinkAnim = new ScaleAnimation(
                1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f
        );
        shrinkAnim.setFillAfter(true);
        shrinkAnim.setDuration(600);
        shrinkAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task3Callout != null) {
                    task3Callout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        final AlphaAnimation fadeAnim = new AlphaAnimation(0f, 1f);
        fadeAnim.setDuration(350);
        fadeAnim.setFillAfter(true);
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (getActivity() != null && task3GlowUp != null && gravView3 != null) {
                    task3GlowUp.setVisibility(View.VISIBLE);
                    gravView3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        final ScaleAnimation popAnim = new ScaleAnimation(
                1.2f,
                1f,
                1.2f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );

        popAnim.setFillAfter(true);
        popAnim.setDuration(250);
        popAnim.setInterpolator(new OvershootInterpolator());
        popAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        Animation inflateAnim = new ScaleAnimation(
                1.0f,
                1.2f,
                1.0f,
                1.2f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );

        inflateAnim.setFillAfter(true);
        inflateAnim.setDuration(250);
        inflateAnim.setInterpolator(new OvershootInterpolator());
        inflateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The same guard as in revealTask2: a missing gravView3, as after onStop, stops
                // the chain and the sound.
                if (getActivity() != null && task3Parent != null && task3GlowUp != null && gravView3 != null && task3Callout != null) {
                    task3Parent.startAnimation(popAnim);
                    gravView3.startAnimation(fadeAnim);
                    task3GlowUp.startAnimation(fadeAnim);
                    task3Callout.startAnimation(shrinkAnim);
                    SoundHandler.playBattleLevelOpen(getActivity());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        if (getActivity() != null && task3Parent != null) {
            task3Parent.startAnimation(inflateAnim);
        }
    }

}
