/*
 * Shows a fullscreen yes/no prompt and reports the choice through FirstTimeLaunchDialogCallback: a
 * non-null Object for yes, null for no or the close icon. onCreateView fills the layout, shows
 * only the second variant and wires the clicks. onClick and the close listener call the callback
 * first and then dismissIfSafe. The callback field must be set before the view is created, because
 * dismissIfSafe never closes the dialog without one.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;

public class WowOnGameOverDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public TextView descText;
    public TextView titleText;

    public TextView yesVariant1Button;
    public TextView noVariant1Button;
    public TextView yesVariant2Button;
    public TextView noVariant2Button;
    public LinearLayout variant1Layout;
    public LinearLayout variant2Layout;
    public ImageView closeButton;

    public FirstTimeLaunchDialogCallback callback;

    /**
     * Calls dismiss() only when a fragment manager exists, its isStateSaved() returns false and a
     * callback is set. Otherwise it does nothing.
     */
    public final void dismissIfSafe() {
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            if (callback != null)
                dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // Both yes ids send a new Object, and both no ids send null. Only yesVariant2 and
        // noVariant2 get this listener, and noVariant2 is hidden, so yesVariant2 is the branch a
        // user can reach.
        if (v.getId() == R.id.yesVariant1) {
            if (callback != null) callback.onResponse(new Object());
            dismissIfSafe();
        } else if (v.getId() == R.id.yesVariant2) {
            if (callback != null) callback.onResponse(new Object());
            dismissIfSafe();
        } else if (v.getId() == R.id.noVariant1) {
            if (callback != null) callback.onResponse(null);
            dismissIfSafe();
        } else if (v.getId() == R.id.noVariant2) {
            if (callback != null) callback.onResponse(null);
            dismissIfSafe();
        }
    }

    /**
     * Receives the answer: any non-null object means yes, and null means no or closed.
     */
    public interface FirstTimeLaunchDialogCallback {
        void onResponse(@Nullable Object o);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run here, before the dialog is built, for the fullscreen max-width theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);
    }

    /**
     * getDialog() is dereferenced without a check, so the fragment must be shown as a dialog
     * rather than added as a plain fragment.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Hides the title bar which is by default at the top of dialog
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //Dims the background behind the dialog box
        getDialog().getWindow().setDimAmount(0.75f);

        //Inflates the dialog box layout view
        View view = inflater.inflate(R.layout.first_time_launch_dialog, container, false);

        descText = view.findViewById(R.id.desc_m_time_out);
        titleText = view.findViewById(R.id.title_m_time_out);
        variant1Layout = (LinearLayout) view.findViewById(R.id.variant1);
        variant2Layout = (LinearLayout) view.findViewById(R.id.variant2);
        yesVariant1Button = (TextView) view.findViewById(R.id.yesVariant1);
        yesVariant2Button = (TextView) view.findViewById(R.id.yesVariant2);
        noVariant1Button = (TextView) view.findViewById(R.id.noVariant1);
        noVariant2Button = (TextView) view.findViewById(R.id.noVariant2);
        closeButton = view.findViewById(R.id.btn_cancel_game_cross);

        // The title and description come from string resources and are the same on every creation.
        String desc = getString(R.string.only_5_percent);
        String title = getString(R.string.awesome);

        descText.setText(desc);
        titleText.setText(title);

        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onResponse(null);
                dismissIfSafe();
            }
        });


        // Variant 1 stays hidden and its buttons lose their listeners. Variant 2 shows only its
        // yes button, which is relabelled and coloured green below.
        variant2Layout.setVisibility(View.VISIBLE);
        variant1Layout.setVisibility(View.GONE);
        noVariant2Button.setVisibility(View.GONE);


        yesVariant1Button.setOnClickListener(null);
        yesVariant2Button.setOnClickListener(this);
        noVariant1Button.setOnClickListener(null);
        noVariant2Button.setOnClickListener(this);


        yesVariant2Button.setText(getString(R.string.startWhatsAppGame));
        yesVariant2Button.setBackgroundResource(R.drawable.drawable_btn_main_green);

        // With no callback set, dismiss() is called at once when an activity is attached.
        // The view is returned either way.
        if (callback != null) return view;

        if (getActivity() != null) {
            dismiss();
        }
        return view;
    }
}
