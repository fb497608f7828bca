/*
 * Shows a reward-wall dialog with a close action and a double-claim action bound through the
 * data-binding layout, plus a coin amount taken from the stored daily reward list. onCreateView
 * inflates the binding and wires both RewardWallAction listeners. onViewCreated picks the amount
 * by the current spin streak, and onStart sizes the window and hides the system bars. Every
 * dismissal, whatever triggers it, is reported to dismissCallback.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.databinding.LayoutDoubleRewardWallBinding;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DoubleDailyRewardWallDialog  extends DialogFragment {

    public LayoutDoubleRewardWallBinding binding;
    public com.nortalor.cyranix.views.DialogActionListener dismissCallback;
    /**
     * Built once per fragment instance, so the same listener object is rebound whenever the view
     * is recreated, while the close action is new each time.
     */
    public final RewardWallAction doubleClaimListener = new RewardWallAction(this, 1);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setDimAmount(.75f);
            }
        }
        binding = LayoutDoubleRewardWallBinding.inflate(inflater, container, false);
        binding.setOnClose(new RewardWallAction(this, 0));
        binding.setOnDoubleClaim(doubleClaimListener);
        binding.setWatchVideoButtonEnabled(true);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if(dismissCallback != null)
            dismissCallback.invoke(3);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        try
        {
            if (getDialog() != null)
            {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                if(params != null)
                {
                    // A missing dimension throws Resources.NotFoundException, caught below, so the
                    // window keeps its previous size and the flags after it are not applied.
                    params.width = getResources().getDimensionPixelSize(R.dimen.dp400);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    getDialog().getWindow().setAttributes(params);
                    // Sticky immersive mode hides the status and navigation bars and lets a swipe
                    // reveal them only briefly.
                    getDialog().getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        }
        catch(Resources.NotFoundException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] rewardCoins = Storage.getInstance().getDailyRewardCoins();
        int weekNumber = 0;
        try
        {
            if (DailySpinWheelRdb.getInstance().stats != null)
            {
                // A streak of 3 gives index 2, the third entry of rewardCoins; a streak of 0 gives
                // -1, which the clamp below turns into 0.
                weekNumber = DailySpinWheelRdb.getInstance().stats.streak - 1;
            }
        }
        catch(Exception ex)
        {
            FirebaseCrashlytics.getInstance().log("Handled Exception");
            FirebaseCrashlytics.getInstance().recordException(ex);
            weekNumber = 0;
        }
        weekNumber = Math.max(weekNumber, 0);
        // When the list is missing or shorter than the index, no amount is set and the binding
        // keeps whatever it held.
        if(rewardCoins != null && rewardCoins.length > weekNumber) {
            // Plus signs are stripped, so an entry "+500" displays as "500".
            binding.setCoinsValue(rewardCoins[weekNumber].replace("+", ""));
        }
    }

}
