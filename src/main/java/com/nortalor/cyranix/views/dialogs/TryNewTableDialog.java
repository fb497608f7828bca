/*
 * Shows a full-screen, dimmed prompt and, as soon as its view is built, records in shared Storage
 * that the board type has been changed once. The host sets responseCallback before showing it. The
 * OK button reports to that callback with a null payload and then closes the dialog, while the
 * close button only closes it. Both closing paths check the fragment manager first, so a click
 * that lands after the host's state was saved leaves the dialog open instead of failing.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivityCallbackHandler;

public class TryNewTableDialog extends DialogFragment {

    /**
     * Set by the host before showing. If it is left null, the OK button still closes the dialog
     * but reports nothing.
     */
    public MainActivityCallbackHandler responseCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window feature requests must happen before the dialog's content is attached, which is
        // why they are made here while the view is being built. The dim amount of 0.75 darkens
        // what lies behind the dialog.
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setDimAmount(0.75f);

        View view = inflater.inflate(R.layout.dialog_to_try_new_board, container, false);

        // Runs on every view creation, without waiting for any button press, so the flag is set
        // even if the user leaves through the close button.
        Storage.getInstance().setCurrentBoardTypeChangedOnce(true);
        ((TextView) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (responseCallback != null) {
                    // The callback runs before the dismiss check, so it fires even when dismiss() is
                    // skipped.
                    responseCallback.onResponse(null);
                }

                FragmentManager tempFragManager = getFragmentManager();
                // dismiss() runs only when a fragment manager exists and its isStateSaved() returns false.
                if (tempFragManager != null && !tempFragManager.isStateSaved()) {
                        dismiss();
                }
            }
        });

        view.findViewById(R.id.close_m_time_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager tempFragManager = getFragmentManager();
                if (tempFragManager != null && !tempFragManager.isStateSaved()) {
                    dismiss();
                }
            }
        });

        return view;
    }
}
