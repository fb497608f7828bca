/*
 * Asks the user for a yes or no answer and reports it through FriendDialogCallback.onResponse. The
 * yes button passes a fresh non-null Object, while the no button and the cross both pass null. The
 * receiver can therefore tell the answers apart only by null versus non-null. The callback always
 * runs first, and then dismissIfAttached closes the dialog if the fragment manager still allows
 * it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;

public class UnfrnCyranix extends DialogFragment {

    /**
     * Assigned by the host before showing. When it is null, every button only closes the dialog.
     */
    public FriendDialogCallback confirmCallback;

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
        View view = inflater.inflate(R.layout.unfrn_cyranix_buddy_dialog, container, false);


        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null)
                    confirmCallback.onResponse(null);

                dismissIfAttached(UnfrnCyranix.this);
            }
        });

        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null)
                    confirmCallback.onResponse(new Object());

                dismissIfAttached(UnfrnCyranix.this);
            }
        });
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null)
                    confirmCallback.onResponse(null);

                dismissIfAttached(UnfrnCyranix.this);
            }
        });

        return view;

    }

    /**
     * Calls dismiss() only when a fragment manager exists and isStateSaved() is false. Otherwise the dialog is left
     * as it is.
     */
    public static void dismissIfAttached(UnfrnCyranix dialog) {
        if (dialog.getFragmentManager() != null && !dialog.getFragmentManager().isStateSaved()) {
            dialog.dismiss();
        }
    }
}
