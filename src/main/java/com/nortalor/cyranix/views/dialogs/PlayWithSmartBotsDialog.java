/*
 * Shows a full-screen dialog from first_time_launch_dialog with the good_job title and
 * tutorial_completed text, and asks one question through FirstTimeLaunchDialogCallback. A non-null
 * response means yes, and null means no. The close cross also answers null. Only the variant2
 * button row is shown, with its yes button relabelled start_the_game and its no button hidden, so
 * starting the game and the cross are the only buttons that answer. Closing goes through
 * dismissSafely, which also requires a callback.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalor.cyranix.R;

public class PlayWithSmartBotsDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public LinearLayout variant1Layout, variant2Layout;
    public TextView yesVariant1Text, yesVariant2Text, noVariant1Text, noVariant2Text;
    public FirstTimeLaunchDialogCallback callback;
    public TextView descText;
    public TextView titleText;

    /**
     * Dismisses only when a fragment manager exists, its state is not saved and callback is set.
     * With no callback, the call does nothing.
     */
    public final void dismissSafely() {
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved() && callback != null) {
            dismiss();
        }
    }

    /**
     * Maps the four button ids to a response: the yes ids send a new non-null object and the no
     * ids send null. onCreateView gives this listener only to yesVariant2 and noVariant2.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.yesVariant1) {
            if (callback != null) {
                callback.onResponse(new Object());
            }
            dismissSafely();
        } else if (v.getId() == R.id.yesVariant2) {
            if (callback != null) {
                callback.onResponse(new Object());
            }
            dismissSafely();
        } else if (v.getId() == R.id.noVariant1) {
            if (callback != null) {
                callback.onResponse(null);
            }
            dismissSafely();
        } else if (v.getId() == R.id.noVariant2) {
            if (callback != null) {
                callback.onResponse(null);
            }
            dismissSafely();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.first_time_launch_dialog, container, false);
        descText = rootView.findViewById(R.id.desc_m_time_out);
        titleText = rootView.findViewById(R.id.title_m_time_out);
        variant1Layout = rootView.findViewById(R.id.variant1);
        variant2Layout = rootView.findViewById(R.id.variant2);
        yesVariant1Text = rootView.findViewById(R.id.yesVariant1);
        yesVariant2Text = rootView.findViewById(R.id.yesVariant2);
        noVariant1Text = rootView.findViewById(R.id.noVariant1);
        noVariant2Text = rootView.findViewById(R.id.noVariant2);
        String title = getString(R.string.good_job);
        String desc = getString(R.string.tutorial_completed);

        titleText.setText(title);
        descText.setText(desc);
        // Without a callback there is no one to answer, so close right away
        if (callback == null && getActivity() != null) {
            // dismiss() does not end this method, so the view below is still built and returned.
            dismiss();
        }

        View closeBtn = rootView.findViewById(R.id.btn_cancel_game_cross);

        // The cross counts as a no: it answers null, the same as the no buttons.
        closeBtn.setOnClickListener(v -> {
            if (callback != null)
                callback.onResponse(null);
            dismissSafely();
        });

        variant2Layout.setVisibility(View.VISIBLE);
        variant1Layout.setVisibility(View.GONE);
        // The variant1 listeners are cleared, so under this setup onClick never receives their
        // ids.
        yesVariant1Text.setOnClickListener(null);
        yesVariant2Text.setOnClickListener(this);
        noVariant1Text.setOnClickListener(null);
        noVariant2Text.setOnClickListener(this);
        yesVariant2Text.setText(getString(R.string.start_the_game));
        yesVariant2Text.setBackgroundResource(R.drawable.drawable_btn_main_green);
        // noVariant2 keeps its listener but is hidden, so start_the_game and the cross are the
        // only visible buttons that answer.
        noVariant2Text.setVisibility(View.GONE);

        return rootView;
    }

    public interface FirstTimeLaunchDialogCallback {
        void onResponse(Object response);
    }
}
