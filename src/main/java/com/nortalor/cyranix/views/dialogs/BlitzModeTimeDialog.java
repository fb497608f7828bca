/*
 * Builds a dialog about the blitz-mode time window. The public started flag chooses between the
 * started texts and the closed texts. Both show the stake of the blitz room kept in Storage and
 * the player's share of a pot worth four times that stake. The stake comes from RtmShared. The
 * share comes from the app config's blitz distribution list, or from a stored percentage when that
 * list gives nothing. An EmphasisAnimation on the OK text starts in onViewCreated and stops in
 * onDestroy, which also clears MainActivity's reference to this dialog, and onStart sets the width
 * to dialog_medium_width.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Extensions;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import java.util.List;

public class BlitzModeTimeDialog extends DialogFragment {
    /**
     * Called with null when the cross button is tapped, before the dialog tries to dismiss.
     */
    public Callback callback;
    public AnimationUtil.EmphasisAnimation emphasisAnimation;
    /**
     * Must be set before onCreateView runs. true gives the started title and texts and relabels OK
     * with the play string, and false gives the closed title and texts.
     */
    public boolean started;

    public BlitzModeTimeDialog() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up in the view created by onCreateView, so this has to follow it; the OK text is
        // the view that gets emphasised.
        emphasisAnimation = new AnimationUtil.EmphasisAnimation(view.findViewById(R.id.ok), view.findViewById(R.id.emphasisParent), view.findViewById(R.id.emphasisView));
        emphasisAnimation.start3();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.blitz_mode_limite_time_dialog, container, false);
        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResponse(null);
                }
                // dismiss after state has been saved would throw, so the dialog stays open when
                // there is no fragment manager or its state is saved; the callback has already run
                // in either case.
                if (BlitzModeTimeDialog.this.getFragmentManager() == null || BlitzModeTimeDialog.this.getFragmentManager().isStateSaved())
                    return;
                BlitzModeTimeDialog.this.dismiss();

            }
        });

        TextView ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new DialogClickListener(this, 2));
        TextView descM = view.findViewById(R.id.desc_m);
        TextView title = view.findViewById(R.id.title);
        // The stored room id has to parse as an int, because it is passed to Integer.parseInt both
        // here and in the lookups below.
        String blitzModeRoomId = Storage.getInstance().getBlitzModeBetRooms();
        int blitzModeRoomAmount = RtmShared.findRoomValue(Integer.parseInt(blitzModeRoomId), 1);
        // The pot is four stakes, so a room value of 500 gives 2000.
        int totalAmountWon = blitzModeRoomAmount * 4;
        List distributeList = Storage.getInstance().getAppConfig().getBlitzDistributionList();
        int playerDistribution = -1;
        // A key of -1 from findKeyListValue counts as no entry for this room and leaves
        // playerDistribution at -1.
        if (distributeList != null && Extensions.findKeyListValue(Integer.parseInt(blitzModeRoomId), distributeList).getKey() != -1) {
            try {
                // The first element of the entry's value list is cast to Double, multiplied by the
                // pot and truncated, so a pot of 2000 and 0.6 give 1200. An element that is not a
                // Double, or an empty list, throws; the exception is logged and the value stays
                // -1.
                playerDistribution = (int) (totalAmountWon * (Double) Extensions.findKeyListValue(Integer.parseInt(blitzModeRoomId), distributeList).getValue().get(0));
            } catch (Exception e) {
                CommonUtil.logException(e);
            }
        }
        // The fallback treats the first stored distribution value as a percentage, so 60 and a pot
        // of 2000 give (60 / 100) × 2000 = 1200.
        if (playerDistribution == -1)
            playerDistribution = (int) ((((float) Storage.getInstance().getBlitzModeCoinsDistribution()[0] / 100)) * totalAmountWon);

        // Each branch appends four lines, each ending in a newline, and formats coin amounts with
        // Utilities.getCoinCountText using 10000 as its second argument. The started text opens
        // with the stake and the share, and the closed text opens with the start and end times.
        StringBuilder blitzModeTimeDialogMessage = new StringBuilder();
        if (started) {
            ok.setText(getString(R.string.play));
            descM.setText(blitzModeTimeDialogMessage
                    .append(getString(R.string.blitz_started_msg1, Utilities.getCoinCountText(blitzModeRoomAmount, 10000L)))
                    .append("\n")
                    .append(getString(R.string.blitz_started_msg2, "" + Utilities.getCoinCountText(playerDistribution, 10000L)))
                    .append("\n")
                    .append(getString(R.string.blitz_started_msg3))
                    .append("\n")
                    .append(getString(R.string.blitz_started_msg4, Storage.getInstance().getLoacalBlitzModeLimtedStartTime(), Storage.getInstance().getLoacalBlitzModeLimtedEndTime()))
                    .append("\n")
            );
            title.setText(getString(R.string.vip_started_title));

        } else {
            descM.setText(blitzModeTimeDialogMessage.append(getString(R.string.blitz_closed_msg1, Storage.getInstance().getLoacalBlitzModeLimtedStartTime(), Storage.getInstance().getLoacalBlitzModeLimtedEndTime()))
                    .append("\n")
                    .append(getString(R.string.blitz_closed_msg2, Utilities.getCoinCountText(blitzModeRoomAmount, 10000L)))
                    .append("\n")
                    .append(getString(R.string.blitz_closed_msg3, Utilities.getCoinCountText(playerDistribution, 10000L)))
                    .append("\n")
                    .append(getString(R.string.blitz_closed_msg4))
                    .append("\n")

            );
            title.setText(getString(R.string.blitz_closed_title));
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the animation that onViewCreated started; the null check covers a fragment
        // destroyed before its view was made.
        if (emphasisAnimation != null) {
            emphasisAnimation.stop();
        }
        // Clears MainActivity's blitzModeTimeDialog field so the activity no longer holds this
        // destroyed fragment.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).blitzModeTimeDialog = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog d = this.getDialog();
        if (d != null) {
            WindowManager.LayoutParams params = d.getWindow().getAttributes();
            if (params != null) {
                // getDimension gives pixels as a float, and the cast truncates it; the height
                // stays whatever the window already had.
                params.width = (int) getResources().getDimension(R.dimen.dialog_medium_width);
                this.getDialog().getWindow().setAttributes(params);
            }

        }
    }
}
