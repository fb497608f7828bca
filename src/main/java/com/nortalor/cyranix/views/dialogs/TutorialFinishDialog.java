/*
 * Shows a full-screen, dimmed screen at the end of the tutorial with a cross and a start button.
 * Neither button reports to a caller or changes stored state; each one only closes the dialog.
 * Both guard the dismiss so that nothing is attempted once the fragment manager's state is saved.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.R;

public class TutorialFinishDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setDimAmount(0.75f);

        View view = inflater.inflate(R.layout.tut_finish_dialog, container, false);

        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager tempFragManager = getFragmentManager();
                // dismiss() is reached only with a fragment manager present and isStateSaved() false.
                if (tempFragManager != null && !tempFragManager.isStateSaved()) {
                    dismiss();
                }
            }
        });

        // Uses the same guard as the cross button. Dismissing after state is saved would commit a
        // fragment transaction too late and throw, so the click is ignored in that case.
        view.findViewById(R.id.startNow).setOnClickListener(new View.OnClickListener() {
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
