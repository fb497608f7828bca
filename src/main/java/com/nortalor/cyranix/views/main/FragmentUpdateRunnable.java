/*
 * Pushes fresh numbers into either the daily-task screen or the lobby screen, chosen by which
 * constructor built the object. The shared value, time and data fields carry different things on
 * each path. On the daily-task path, run animates the progress bar and its numeric label together
 * over 700 ms and then hands off to a TreasureRevealListener. On the lobby path, it refreshes
 * spins, level, coins, the VIP and special-room locks, and the arena badge and timer icon, then
 * starts the arena timer.
 */
package com.nortalor.cyranix.views.main;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.BuildTypePrefrences;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.rdb.dbModel.DailyTaskData;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.Utilities;

public final class FragmentUpdateRunnable implements Runnable {
    /**
     * 0 for the daily-task path and 1 for the lobby path; run treats any value other than 0 as the
     * lobby path.
     */
    public final int action;
    public final Fragment target;
    /**
     * Target bar progress on the daily-task path, or the level-bar progress on the lobby path.
     */
    public final int value;
    /**
     * Target label number on the daily-task path, narrowed to int in run, or the coin count shown
     * in the lobby.
     */
    public final long time;
    /**
     * Holds a DailyTaskData or a UserStats, cast back in run according to action.
     */
    public final Object data;

    /**
     * run reads view heights here, and before layout those heights are 0, so the label would not
     * move.
     */
    public FragmentUpdateRunnable(DailyTaskFragment fragment, int value, long time, DailyTaskData dailyTaskData) {
        this.action = 0;
        this.target = fragment;
        this.value = value;
        this.time = time;
        this.data = dailyTaskData;
    }

    /**
     * level goes into value and drives only the level bar; the level number shown comes from
     * fragment.userLevel.
     */
    public FragmentUpdateRunnable(LobbyFragment fragment, UserStats user, long time, int level) {
        this.action = 1;
        this.target = fragment;
        this.data = user;
        this.time = time;
        this.value = level;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int startValue = 0;
                int endValue = 0;
                DailyTaskFragment fragment = (DailyTaskFragment) target;
                DailyTaskData data = (DailyTaskData) this.data;
                // The bar's pixel height sets how far the label travels at 100 percent, and half
                // the label's height is the offset passed to DailyTaskProgressListener.
                int scale = fragment.binding.dailyTaskProgress.getHeight();
                int baseOffset = (int) (0.5f * fragment.binding.progressText.getHeight());
                // The animation starts from the progress already shown, so the bar does not jump
                // back to 0.
                startValue = fragment.binding.dailyTaskProgress.getProgress();
                endValue = value;
                ValueAnimator progressAnimator = ValueAnimator.ofInt(startValue, endValue);
                progressAnimator.addUpdateListener(new DailyTaskProgressListener(fragment, scale, baseOffset));
                // The label's current text is parsed as the start number, so it must hold a plain
                // integer or parseInt throws NumberFormatException.
                startValue = Integer.parseInt(fragment.binding.progressText.getText().toString());
                endValue = (int) (this.time);
                ValueAnimator textAnimator = ValueAnimator.ofInt(startValue, endValue);
                textAnimator.addUpdateListener(new LobbyAnimationListener(fragment, 0));
                AnimatorSet animatorSet = new AnimatorSet();
                // Duration and interpolator set on the AnimatorSet apply to both child animators,
                // so the bar and the label move in step.
                animatorSet.setDuration(700);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.playTogether(progressAnimator, textAnimator);
                animatorSet.start();
                // The listener gets the task data and the target number; because it is attached
                // after start(), only callbacks fired after this point reach it.
                animatorSet.addListener(new DailyTaskFragment.TreasureRevealListener(fragment, data, time));
                break;
            default:
                LobbyFragment fragment1 = (LobbyFragment) target;
                UserStats user1 = (UserStats) this.data;
                // isAdded keeps the code from touching views of a fragment that is not attached to
                // its activity.
                if (fragment1.isAdded()) {
                    if (fragment1.spinsText != null) {
                        // Spins shown are getTs() plus getDs() from the user's M record; for
                        // example, 3 and 2 show 5.
                        int availablesSpins = user1.getM().getTs();
                        fragment1.spinsText.setText((availablesSpins + user1.getM().getDs()) + "");
                    }

                    if (fragment1.userLevelText != null) {
                        fragment1.userLevelText.setText(fragment1.userLevel + "");
                        fragment1.userLevelText.setVisibility(View.VISIBLE);
                    }

                    if (fragment1.coinsText != null) {
                        // The coin text is formatted with 10000 as the second argument and its
                        // spaces removed, then the container is asked to lay out again so its size
                        // follows the new text.
                        fragment1.coinsText.setText(Utilities.getCoinCountText(this.time, 10000).replace(" ", ""));
                        fragment1.coinsContainerView.requestLayout();
                    }

                    if (fragment1.levelProgress != null) {
                        fragment1.levelProgress.setProgress(this.value);
                        fragment1.levelProgress.setVisibility(View.VISIBLE);
                    }

                    // The invite button shows from level 3 up and is hidden below it; for example,
                    // level 2 hides it.
                    if (fragment1.inviteFriendsButton != null && fragment1.userLevel >= 3) {
                        fragment1.inviteFriendsButton.setVisibility(View.VISIBLE);
                    } else if (fragment1.inviteFriendsButton != null) {
                        fragment1.inviteFriendsButton.setVisibility(View.GONE);
                    }

                    // Below the unlock level, the locked icon is shown with a message naming that
                    // level. The message is set only when vipImage exists.
                    if (fragment1.userLevel < BuildTypePrefrences.getInstance().getVipUnlockLevel()) {
                        if (fragment1.vipImage != null) {
                            Utilities.loadImage(fragment1.requireActivity(), R.drawable.ic_vip_locked, fragment1.vipImage);
                            fragment1.blitzMessageText.setText(fragment1.getString(R.string.msg_vip_locked, BuildTypePrefrences.getInstance().getVipUnlockLevel()));
                        }
                    } else if (fragment1.vipImage != null) {
                        Utilities.loadImage(fragment1.requireActivity(), R.drawable.ic_vip, fragment1.vipImage);
                        fragment1.blitzMessageText.setText(fragment1.getString(R.string.msg_vip_unlocked));
                    }

                    // Same lock rule as VIP, but the required level comes from Storage, and the
                    // locked text reuses msg_vip_locked filled with that level.
                    if (fragment1.userLevel < Storage.getInstance().getSpecialRoomReqLevel()) {
                        if (fragment1.specialRoomImage != null) {
                            Utilities.loadImage(fragment1.requireActivity(), R.drawable.ic_specialroom_locked, fragment1.specialRoomImage);
                            fragment1.specialRoomDesc.setText(fragment1.getString(R.string.msg_vip_locked, Storage.getInstance().getSpecialRoomReqLevel()));
                        }
                    } else if (fragment1.specialRoomImage != null) {
                        Utilities.loadImage(fragment1.requireActivity(), R.drawable.ic_specialroom, fragment1.specialRoomImage);
                        fragment1.specialRoomDesc.setText(fragment1.getString(R.string.special_room));
                    }

                    // Badge and timer work runs only when the stored arena flag is non-zero and
                    // the root view exists.
                    if (Storage.getInstance().getArenaBattleIsOn() != 0 && fragment1.rootView != null) {
                        // Badge numbers count from 1: badge n uses ArenaData entry n-1, and 0 or
                        // less clears the image's background.
                        int badge = user1.getM().getD();
                        ImageView badgeImage = (ImageView) fragment1.rootView.findViewById(R.id.user_arena_badge);
                        if (badge > 0) {
                            if (ArenaData.getInstance() != null && badge - 1 < ArenaData.getInstance().length) {
                                // A badge that ArenaData reports as present is loaded through
                                // loadIfExist; otherwise a non-empty badge string is passed
                                // straight to loadImage.
                                if (ArenaData.getBadgeExist(ArenaData.getInstance()[badge - 1].getBadge())) {
                                    Utilities.loadImage(fragment1.getActivity(), ArenaData.loadIfExist(ArenaData.getInstance()[badge - 1].getBadge()), badgeImage);
                                } else if (ArenaData.getInstance()[badge - 1].getBadge() != null && ArenaData.getInstance()[badge - 1].getBadge().length() > 0) {
                                    Utilities.loadImage(fragment1.getActivity(), ArenaData.getInstance()[badge - 1].getBadge(), badgeImage);
                                }
                            }
                        } else {
                            badgeImage.setBackgroundResource(0);
                        }

                        // Stats are read again from Storage here rather than from the UserStats
                        // passed in.
                        if (Storage.getInstance().getArenaBattleIsOn() != 0 && Storage.getInstance().getUserStats() != null) {
                            UserStats user = Storage.getInstance().getUserStats();
                            if (user.getM() != null) {
                                int arenaId = user.getM().getD();
                                int taskId = user.getM().getG();
                                // Both indices are compared with the last valid slot before the
                                // task mode is read.
                                if (ArenaData.getInstance() != null && arenaId <= ArenaData.getInstance().length - 1 && taskId <= ArenaData.getInstance()[arenaId].getTasks().length - 1) {
                                    int mode = ArenaData.getInstance()[arenaId].getTasks()[taskId].getMode();
                                    if (fragment1.rootView != null) {
                                        TextView liveTimer = (TextView) fragment1.rootView.findViewById(R.id.arena_live_timer);
                                        ImageView liveTimerIcon = (ImageView) fragment1.rootView.findViewById(R.id.img_mission_icon_live);
                                        // All three timer texts and icons start hidden so that at
                                        // most one icon is shown afterwards; the timer texts stay
                                        // invisible here.
                                        liveTimer.setVisibility(View.INVISIBLE);
                                        liveTimerIcon.setVisibility(View.INVISIBLE);
                                        TextView normalTimer = (TextView) fragment1.rootView.findViewById(R.id.arena_private_timer);
                                        ImageView normalTimerIcon = (ImageView) fragment1.rootView.findViewById(R.id.img_mission_icon2);
                                        normalTimer.setVisibility(View.INVISIBLE);
                                        normalTimerIcon.setVisibility(View.INVISIBLE);
                                        TextView vipTimer = (TextView) fragment1.rootView.findViewById(R.id.arena_vip_timer);
                                        ImageView vipTimerIcon = (ImageView) fragment1.rootView.findViewById(R.id.img_mission_icon3);
                                        vipTimer.setVisibility(View.INVISIBLE);
                                        vipTimerIcon.setVisibility(View.INVISIBLE);
                                        // Mode 0 picks the live timer and falls through to
                                        // default's break, 2 picks the private timer, 1 the VIP
                                        // one, and other modes leave arenaTimerText as it was.
                                        switch (mode) {
                                            case 0:
                                                liveTimerIcon.setVisibility(View.VISIBLE);
                                                fragment1.arenaTimerText = liveTimer;
                                            default:
                                                break;
                                            case 2:
                                                normalTimerIcon.setVisibility(View.VISIBLE);
                                                fragment1.arenaTimerText = normalTimer;
                                                break;
                                            case 1:
                                                vipTimerIcon.setVisibility(View.VISIBLE);
                                                fragment1.arenaTimerText = vipTimer;
                                        }

                                        // Called for every mode, including unlisted ones where
                                        // arenaTimerText keeps its earlier value.
                                        fragment1.startArenaTimer();
                                    }
                                }
                            }
                        }
                    }
                }
        }

    }
}
