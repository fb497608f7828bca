/*
 * Shows a coin result dialog: the earned amount formatted from totalCoins, or the lost-game text
 * when it is zero or less. When Storage's lost-coins-back flag is set, it appends the
 * get_by_watching text, shows the watch-ad row with its click handler, and clears the flag so this
 * variant appears once. The caller sets totalCoins before showing, and the instance-state bundle
 * preserves it across recreation. dismissSafely skips dismissal once state is saved.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.MainActivityCallbackHandler;

public class EarnedCoinsFromMultiPlayerDialog extends DialogFragment
{
    public MainActivity hostActivity;
    public int totalCoins;
    public View adFailedView;
    public View adProgressView;
    public LinearLayout watchAdParent;
    public boolean rewardGranted;

    public String placement;
    public MainActivityCallbackHandler responseCallback;

    /**
     * Does nothing when no fragment manager is attached or isStateSaved() returns true.
     */
    public static void dismissSafely(EarnedCoinsFromMultiPlayerDialog dlg)
    {
        if(dlg.getFragmentManager() == null || dlg.getFragmentManager().isStateSaved())
            return;
        // dismiss() commits a transaction that throws IllegalStateException after state is saved.
        dlg.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null)
        {
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().setDimAmount(.75f);
        }
        View view = inflater.inflate(R.layout.dialog_earned_total_coins_on_lobby, container, false);
        watchAdParent = view.findViewById(R.id.watch_rewardedAds_parent);
        adProgressView = view.findViewById(R.id.rewardAdProgressView);
        adFailedView = view.findViewById(R.id.rewardAdFailedView);
        TextView desc = view.findViewById(R.id.desc_m_time_out);
        if(savedInstanceState != null)
        {
            // A recreated dialog gets its amount back here; with no saved value it is 0, which in
            // the plain branch selects the lost-game text.
            totalCoins = savedInstanceState.getInt("totalCoins", 0);
        }

        if(Storage.getInstance().getLostCoinsBack())
        {
            if(getActivity() != null)
            {
                try {
                    // Spaces are removed from the formatted count before it fills the earnedCoins
                    // placeholder; a failure here is logged and desc keeps its layout text.
                    String curr = getString(R.string.earnedCoins, Utilities.getCoinCountText(totalCoins, 10000L).replace(" ", ""));
                    desc.setText(curr + "\n\n" + getString(R.string.get_by_watching));
                } catch (Exception e) {
                    CommonUtil.logException(e);
                    e.printStackTrace();
                }
                // Logged only while attached, unlike the flag reset and row setup that follow.
                AnalyticsHelper.logPlacementEvent("rewarded_available","First Game Win");
            }
            // Cleared even when no activity is attached, so a dialog recreated after this point
            // shows the plain result without the watch-ad row.
            Storage.getInstance().setLostCoinsBack(false);
            watchAdParent.setVisibility(View.VISIBLE);
            watchAdParent.setOnClickListener(new DialogClickListener(this, 1));
        }
        else
        {
            if(getActivity() != null)
            {
                if(totalCoins > 0)
                    desc.setText("" + getString(R.string.earnedCoins, Utilities.getCoinCountText(totalCoins, 10000L).replace(" ", "")));
                else
                    desc.setText(R.string.you_have_lost_the_game);
            }
        }

        view.findViewById(R.id.close_m_time_out).setOnClickListener(new EarnedCoinsCloseListener(this));

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("totalCoins", totalCoins);
    }


}
