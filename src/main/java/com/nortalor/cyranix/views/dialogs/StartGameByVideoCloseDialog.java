/*
 * A fullscreen DialogFragment that inflates the first-launch layout, shows only the second variant
 * row, sets the description and button text, and wires the cross button to a separate close
 * listener. Every answer button handled in onClick just calls dismissDialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;

public class StartGameByVideoCloseDialog extends DialogFragment implements View.OnClickListener {
    public TextView descriptionView;
    public TextView yesVariant1Text;
    public TextView yesVariant2Text;
    public TextView noVariant1Text;
    public TextView noVariant2Text;
    public LinearLayout variant1Layout;
    public LinearLayout variant2Layout;

    /**
     * Dismisses the dialog unless the fragment manager has already saved its state. Nothing happens when there is no
     * fragment manager.
     */
    public final void dismissDialog() {
        // Checked because dismissing after the manager has saved its state would throw.
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            dismiss();
        }
    }

    @Override
    public final void onClick(View view) {
        // All four branches only dismiss the dialog. As wired in onCreateView, only yesVariant2
        // and noVariant2 get this listener, and noVariant2 is hidden.
        if (view.getId() == R.id.yesVariant1) {
            dismissDialog();
        } else if (view.getId() == R.id.yesVariant2) {
            dismissDialog();
        } else if (view.getId() == R.id.noVariant1) {
            dismissDialog();
        } else if (view.getId() == R.id.noVariant2) {
            dismissDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleNumber = R.style.fullscreeendialog_1;
        setStyle(STYLE_NORMAL, styleNumber);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested before inflation because features cannot be added once
        // content exists.
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.first_time_launch_dialog, container, false);
        descriptionView = rootView.findViewById(R.id.desc_m_time_out);
        TextView titleName = rootView.findViewById(R.id.title_m_time_out);
        variant1Layout = rootView.findViewById(R.id.variant1);
        variant2Layout = rootView.findViewById(R.id.variant2);

        yesVariant1Text = rootView.findViewById(R.id.yesVariant1);
        yesVariant2Text = rootView.findViewById(R.id.yesVariant2);

        noVariant1Text = rootView.findViewById(R.id.noVariant1);
        noVariant2Text = rootView.findViewById(R.id.noVariant2);

        descriptionView.setText(getString(R.string.ready_to_play_with_smartbots));

        rootView.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new StartGameCloseClickListener(this));

        // Variant 1 is hidden, so its buttons get null listeners below and only the variant 2
        // buttons respond to taps.
        variant1Layout.setVisibility(View.GONE);
        variant2Layout.setVisibility(View.VISIBLE);

        // Only the yes button stays visible in the variant 2 row.
        noVariant2Text.setVisibility(View.GONE);

        yesVariant1Text.setOnClickListener(null);
        yesVariant2Text.setOnClickListener(this);

        noVariant1Text.setOnClickListener(null);
        noVariant2Text.setOnClickListener(this);

        yesVariant2Text.setText(getString(R.string.startWhatsAppGame));


        return rootView;
    }

    /**
     * Fragments are recreated through a public no-argument constructor, so this one must exist.
     */
    public StartGameByVideoCloseDialog() {
    }

    public interface FirstTimeLaunchDialogCallback {
    }
}
