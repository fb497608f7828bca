/*
 * Shows a full-screen dialog of fifteen daily reward tiles, flags the tile for the user's current
 * streak day, and offers claim and double-reward buttons. onCreate reads the reward-wall variant
 * from Storage, onCreateView inflates the binding and wires the close action, onViewCreated fills
 * the tiles and starts the emphasis animation, and onStart stretches the window on every start.
 * Results reach the host through resultCallback: 3 when dismissed while the activity is gone or
 * finishing, 1 from onDestroy if the callback is still set. onAdUnavailable resets the buttons
 * after a rewarded-ad failure.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.databinding.LayoutRewardWallBinding;
import com.nortalor.cyranix.models.RewardWallItem;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.DialogActionListener;
import com.google.gson.Gson;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DailyRewardWallDialog extends DialogFragment {

    /**
     * Variant flag read in onCreate; it stays 0 until then, and a value of 1 hides the claim
     * button in onViewCreated.
     */
    public int rewardWallAb = 0;
    /**
     * Created in onViewCreated, so onAdUnavailable needs the view to have been created before it
     * runs.
     */
    public AnimationUtil.EmphasisAnimation emphasisAnimation;
    /**
     * Assigned in onCreateView and read by onViewCreated and the ad-failure path.
     */
    public LayoutRewardWallBinding binding;

    /**
     * Set by the host; the shown code sends it 3 from dismiss and 1 from onDestroy.
     */
    public DialogActionListener resultCallback;
    /**
     * One instance shared by all fifteen day tiles and the claim button; the double-reward button
     * gets its own listener built with 1.
     */
    public final DailyRewardClickListener clickListener = new DailyRewardClickListener(this, 0);

    /**
     * Returns "" when the index is past the end or the entry is null, the raw entry when parsing
     * fails, and otherwise "+" followed by Utilities' count text. Example: "+1,500c" becomes
     * "1500", which is parsed to 1500 and formatted with the 10000 threshold.
     */
    public static String formatCoinReward(String[] arr, int index) {
        String xp = "";
        if (arr.length > index && arr[index] != null) {
            xp = arr[index];
            try {
                // strip sign, separators and currency suffixes before formatting the amount
                int xpc = Integer.parseInt(xp.toLowerCase().replace("+", "").replace(",","").replace("cs","").replace("ks","").replace("c", ""));
                String countText = Utilities.getCoinCountText(xpc, 10000L);
                xp = "+" + countText;
            } catch (Exception ignore) {
            }
        }
        return xp;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style applied in onCreate, before the dialog is built.
        int style = R.style.fullscreeendialog_1;
        setStyle(STYLE_NORMAL, style);

        // Read once per fragment creation; a changed stored value shows only on the next dialog.
        rewardWallAb = Storage.getInstance().getDailyRewardWallAB();

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature request has to happen before the dialog's content is set, which is
        // why it is done here rather than in onStart.
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().requestFeature(1);
            // Darkens whatever lies behind the dialog to 75 percent of full dim.
            this.getDialog().getWindow().setDimAmount(0.75f);
        }
        binding = LayoutRewardWallBinding.inflate(inflater, container, false);
        // The close button gets its own action object built with 2, separate from the tile
        // listener.
        binding.setOnClose(new RewardWallAction(this, 2));
        return binding.getRoot();
    }

    /**
     * True while the fragment is visible or resumed, so it can report true before the view is
     * actually on screen.
     */
    public final boolean isShowing() {
        return isVisible() || isResumed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This reports 1 on every destroy unless dismiss() already cleared the callback.
        if (resultCallback != null) {
            resultCallback.invoke(1);
        }
    }

    @Override
    public final void onStart() {
        // Runs on every start, so the full-size layout is reapplied after the dialog comes back
        // from the background.
        super.onStart();
        try {
            if (getDialog() != null) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                if (params != null) {
                    // MATCH_PARENT on both axes makes the dialog window cover the whole screen.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getDialog().getWindow().setAttributes(params);
                    getDialog().getWindow().getDecorView().setSystemUiVisibility(5126);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /** DialogFragment's own dismiss, which dismiss() runs on the UI thread (DialogActionRunnable 1). */
    public final void dismissFragment() {
        super.dismiss();
    }

    @Override
    public final void dismiss() {
        // With no activity, or one that is finishing, there is no UI thread to post to, so the
        // dialog is dismissed directly here.
        if (getActivity() == null || getActivity().isFinishing()) {
            super.dismiss();
            if (resultCallback != null) {
                // Code 3 marks this path; the callback is cleared afterward so onDestroy does not
                // send a second result.
                resultCallback.invoke(3);
            }
            resultCallback = null;
            return;
        }
        // runOnUiThread runs the action at once when already on the UI thread and posts it
        // otherwise; the callback is not touched on this path.
        getActivity().runOnUiThread(new DialogActionRunnable(this, 1));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Local copy of the field; both refer to the same inflated binding.
        LayoutRewardWallBinding binding = this.binding;

        // Each entry is a reward string whose suffix picks the icon: "cs" for cash, "ks" for the
        // other logo, anything else for the per-day coin drawable.
        String[] array = Storage.getInstance().getDailyRewardCoins();

        int day = 0;
        try {
            if (DailySpinWheelRdb.getInstance().stats != null) {
                // Streak is one-based and day is zero-based: a streak of 3 gives day 2, which
                // flags the third tile.
                day = DailySpinWheelRdb.getInstance().stats.streak - 1;
            }
        } catch (Exception exception) {
            // If reading stats throws, the failure goes to Crashlytics and day stays 0.
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        // A streak of 0, or missing stats, would give -1; the clamp flags day one instead. A
        // streak above 15 yields a day no tile matches, so none is flagged.
        day = Math.max(day, 0);

        Gson gson = new Gson();
        gson.toJson(array);

        // A non-null array must hold at least fifteen non-null entries, since each index from 0 to
        // 14 is read directly.
        if (array != null) {
            // "cs" is checked first, so an entry containing both "cs" and "ks" gets the cash icon.
            if (array[0].toLowerCase().contains("cs")) {
                binding.layoutRewardDay1.setItem(new RewardWallItem(1, R.drawable.cash_icon, formatCoinReward(array, 0), 0 == day));
            } else if (array[0].toLowerCase().contains("ks")) {
                binding.layoutRewardDay1.setItem(new RewardWallItem(1, R.drawable.indi_gg_new_logo, formatCoinReward(array, 0), 0 == day));
            } else {
                binding.layoutRewardDay1.setItem(new RewardWallItem(1, R.drawable.coins_day1, formatCoinReward(array, 0), 0 == day));
            }

            if (array[1].toLowerCase().contains("cs")) {
                binding.layoutRewardDay2.setItem(new RewardWallItem(2, R.drawable.cash_icon, formatCoinReward(array, 1), 1 == day));
            } else if (array[1].toLowerCase().contains("ks")) {
                binding.layoutRewardDay2.setItem(new RewardWallItem(2, R.drawable.indi_gg_new_logo, formatCoinReward(array, 1), 1 == day));
            } else {
                binding.layoutRewardDay2.setItem(new RewardWallItem(2, R.drawable.coins_day2, formatCoinReward(array, 1), 1 == day));
            }

            if (array[2].toLowerCase().contains("cs")) {
                binding.layoutRewardDay3.setItem(new RewardWallItem(3, R.drawable.cash_icon, formatCoinReward(array, 2), 2 == day));
            } else if (array[2].toLowerCase().contains("ks")) {
                binding.layoutRewardDay3.setItem(new RewardWallItem(3, R.drawable.indi_gg_new_logo, formatCoinReward(array, 2), 2 == day));
            } else {
                binding.layoutRewardDay3.setItem(new RewardWallItem(3, R.drawable.coins_day3, formatCoinReward(array, 2), 2 == day));
            }

            if (array[3].toLowerCase().contains("cs")) {
                binding.layoutRewardDay4.setItem(new RewardWallItem(4, R.drawable.cash_icon, formatCoinReward(array, 3), 3 == day));
            } else if (array[3].toLowerCase().contains("ks")) {
                binding.layoutRewardDay4.setItem(new RewardWallItem(4, R.drawable.indi_gg_new_logo, formatCoinReward(array, 3), 3 == day));
            } else {
                binding.layoutRewardDay4.setItem(new RewardWallItem(4, R.drawable.coins_day4, formatCoinReward(array, 3), 3 == day));
            }

            if (array[4].toLowerCase().contains("cs")) {
                binding.layoutRewardDay5.setItem(new RewardWallItem(5, R.drawable.cash_icon, formatCoinReward(array, 4), 4 == day));
            } else if (array[4].toLowerCase().contains("ks")) {
                binding.layoutRewardDay5.setItem(new RewardWallItem(5, R.drawable.indi_gg_new_logo, formatCoinReward(array, 4), 4 == day));
            } else {
                binding.layoutRewardDay5.setItem(new RewardWallItem(5, R.drawable.coins_day5, formatCoinReward(array, 4), 4 == day));
            }

            if (array[5].toLowerCase().contains("cs")) {
                binding.layoutRewardDay6.setItem(new RewardWallItem(6, R.drawable.cash_icon, formatCoinReward(array, 5), 5 == day));
            } else if (array[5].toLowerCase().contains("ks")) {
                binding.layoutRewardDay6.setItem(new RewardWallItem(6, R.drawable.indi_gg_new_logo, formatCoinReward(array, 5), 5 == day));
            } else {
                binding.layoutRewardDay6.setItem(new RewardWallItem(6, R.drawable.coins_day6, formatCoinReward(array, 5), 5 == day));
            }

            if (array[6].toLowerCase().contains("cs")) {
                binding.layoutRewardDay7.setItem(new RewardWallItem(7, R.drawable.cash_icon, formatCoinReward(array, 6), 6 == day));
            } else if (array[6].toLowerCase().contains("ks")) {
                binding.layoutRewardDay7.setItem(new RewardWallItem(7, R.drawable.indi_gg_new_logo, formatCoinReward(array, 6), 6 == day));
            } else {
                binding.layoutRewardDay7.setItem(new RewardWallItem(7, R.drawable.coins_day7, formatCoinReward(array, 6), 6 == day));
            }

            if (array[7].toLowerCase().contains("cs")) {
                binding.layoutRewardDay8.setItem(new RewardWallItem(8, R.drawable.cash_icon, formatCoinReward(array, 7), 7 == day));
            } else if (array[7].toLowerCase().contains("ks")) {
                binding.layoutRewardDay8.setItem(new RewardWallItem(8, R.drawable.indi_gg_new_logo, formatCoinReward(array, 7), 7 == day));
            } else {
                binding.layoutRewardDay8.setItem(new RewardWallItem(8, R.drawable.coins_day8, formatCoinReward(array, 7), 7 == day));
            }

            if (array[8].toLowerCase().contains("cs")) {
                binding.layoutRewardDay9.setItem(new RewardWallItem(9, R.drawable.cash_icon, formatCoinReward(array, 8), 8 == day));
            } else if (array[8].toLowerCase().contains("ks")) {
                binding.layoutRewardDay9.setItem(new RewardWallItem(9, R.drawable.indi_gg_new_logo, formatCoinReward(array, 8), 8 == day));
            } else {
                binding.layoutRewardDay9.setItem(new RewardWallItem(9, R.drawable.coins_day9, formatCoinReward(array, 8), 8 == day));
            }

            if (array[9].toLowerCase().contains("cs")) {
                binding.layoutRewardDay10.setItem(new RewardWallItem(10, R.drawable.cash_icon, formatCoinReward(array, 9), 9 == day));
            } else if (array[9].toLowerCase().contains("ks")) {
                binding.layoutRewardDay10.setItem(new RewardWallItem(10, R.drawable.indi_gg_new_logo, formatCoinReward(array, 9), 9 == day));
            } else {
                binding.layoutRewardDay10.setItem(new RewardWallItem(10, R.drawable.coins_day10, formatCoinReward(array, 9), 9 == day));
            }

            if (array[10].toLowerCase().contains("cs")) {
                binding.layoutRewardDay11.setItem(new RewardWallItem(11, R.drawable.cash_icon, formatCoinReward(array, 10), 10 == day));
            } else if (array[10].toLowerCase().contains("ks")) {
                binding.layoutRewardDay11.setItem(new RewardWallItem(11, R.drawable.indi_gg_new_logo, formatCoinReward(array, 10), 10 == day));
            } else {
                binding.layoutRewardDay11.setItem(new RewardWallItem(11, R.drawable.coins_day11, formatCoinReward(array, 10), 10 == day));
            }

            if (array[11].toLowerCase().contains("cs")) {
                binding.layoutRewardDay12.setItem(new RewardWallItem(12, R.drawable.cash_icon, formatCoinReward(array, 11), 11 == day));
            } else if (array[11].toLowerCase().contains("ks")) {
                binding.layoutRewardDay12.setItem(new RewardWallItem(12, R.drawable.indi_gg_new_logo, formatCoinReward(array, 11), 11 == day));
            } else {
                binding.layoutRewardDay12.setItem(new RewardWallItem(12, R.drawable.coins_day12, formatCoinReward(array, 11), 11 == day));
            }

            if (array[12].toLowerCase().contains("cs")) {
                binding.layoutRewardDay13.setItem(new RewardWallItem(13, R.drawable.cash_icon, formatCoinReward(array, 12), 12 == day));
            } else if (array[12].toLowerCase().contains("ks")) {
                binding.layoutRewardDay13.setItem(new RewardWallItem(13, R.drawable.indi_gg_new_logo, formatCoinReward(array, 12), 12 == day));
            } else {
                binding.layoutRewardDay13.setItem(new RewardWallItem(13, R.drawable.coins_day13, formatCoinReward(array, 12), 12 == day));
            }

            if (array[13].toLowerCase().contains("cs")) {
                binding.layoutRewardDay14.setItem(new RewardWallItem(14, R.drawable.cash_icon, formatCoinReward(array, 13), 13 == day));
            } else if (array[13].toLowerCase().contains("ks")) {
                binding.layoutRewardDay14.setItem(new RewardWallItem(14, R.drawable.indi_gg_new_logo, formatCoinReward(array, 13), 13 == day));
            } else {
                binding.layoutRewardDay14.setItem(new RewardWallItem(14, R.drawable.coins_day14, formatCoinReward(array, 13), 13 == day));
            }

            if (array[14].toLowerCase().contains("cs")) {
                binding.layoutRewardDay15.setItem(new RewardWallItem(15, R.drawable.cash_icon, formatCoinReward(array, 14), 14 == day));
            } else if (array[14].toLowerCase().contains("ks")) {
                binding.layoutRewardDay15.setItem(new RewardWallItem(15, R.drawable.indi_gg_new_logo, formatCoinReward(array, 14), 14 == day));
            } else {
                binding.layoutRewardDay15.setItem(new RewardWallItem(15, R.drawable.coins_day15, formatCoinReward(array, 14), 14 == day));
            }
        }


        // Listeners are attached even when the array is null and the tiles received no items.
        binding.layoutRewardDay1.setClickListener(clickListener);
        binding.layoutRewardDay2.setClickListener(clickListener);
        binding.layoutRewardDay3.setClickListener(clickListener);
        binding.layoutRewardDay4.setClickListener(clickListener);
        binding.layoutRewardDay5.setClickListener(clickListener);
        binding.layoutRewardDay6.setClickListener(clickListener);
        binding.layoutRewardDay7.setClickListener(clickListener);
        binding.layoutRewardDay8.setClickListener(clickListener);
        binding.layoutRewardDay9.setClickListener(clickListener);
        binding.layoutRewardDay10.setClickListener(clickListener);
        binding.layoutRewardDay11.setClickListener(clickListener);
        binding.layoutRewardDay12.setClickListener(clickListener);
        binding.layoutRewardDay13.setClickListener(clickListener);
        binding.layoutRewardDay14.setClickListener(clickListener);
        binding.layoutRewardDay15.setClickListener(clickListener);

        this.binding.tvDoubleReward.setOnClickListener(new DailyRewardClickListener(this, 1));
        // Variant 1 removes the claim button from the layout, leaving only double reward; every
        // other value wires claim to the shared tile listener.
        if (rewardWallAb == 1) {
            this.binding.tvClaimReward.setVisibility(View.GONE);
        } else {
            this.binding.tvClaimReward.setOnClickListener(clickListener);
        }

        emphasisAnimation = new AnimationUtil.EmphasisAnimation(this.binding.doubleRewardParent, this.binding.emphasisParent, this.binding.emphasisView);
        // Started as soon as the views exist; onAdUnavailable restarts it with the same call after
        // a failed ad.
        emphasisAnimation.start3();

        // The daily layout is hidden and the close button shown once setup ends, whatever the
        // reward data was.
        this.binding.dailyLayout.setVisibility(View.GONE);
        this.binding.btnDialogClose.setVisibility(View.VISIBLE);
    }

    public final void onAdUnavailable() {
        isShowing();
        // Both buttons are re-enabled and the progress spinner hidden so the user can try again
        // after the toast.
        binding.tvDoubleReward.setEnabled(true);
        binding.tvClaimReward.setEnabled(true);
        binding.actionWatchVideoProgress.setVisibility(View.GONE);
        FontCache.CustomToast.getInstance().showMessage(getString(R.string.ad_not_avail_try_again));
        // Needs emphasisAnimation from onViewCreated; calling this before the view exists would
        // dereference a null field.
        emphasisAnimation.start3();
    }

    /** ActivityObserver's name for onAdUnavailable, called when the rewarded ad fails to load. */
    public final void onAdLoadFailed() {
        onAdUnavailable();
    }
}
