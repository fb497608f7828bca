/*
 * Shows a full-screen-styled yes/no dialog with a close button and reports the choice through a
 * Callback. The yes button sends a new non-null Object, while close and no both send null. Each
 * button sends the response first and then calls dismissIfIdle. onStart widens the window to a
 * fixed dimension.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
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
import com.nortalor.cyranix.contracts.Callback;

public class MultiplayerTimeOutDialog extends DialogFragment {

    /**
     * Optional. Receivers can tell yes from no or close only by whether the response is null.
     */
    public Callback callback;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it applies when the dialog itself is created
        // afterwards.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so the no-title
        // request comes before the layout is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.dialog_multiplayer_timeout, container, false);

        rootView.findViewById(R.id.close_m_time_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs even when dismissIfIdle then skips the dismissal.
                if(callback != null) callback.onResponse(null);
                dismissIfIdle(MultiplayerTimeOutDialog.this);
            }
        });

        rootView.findViewById(R.id.yes_m_time_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) callback.onResponse(new Object());
                dismissIfIdle(MultiplayerTimeOutDialog.this);
            }
        });

        rootView.findViewById(R.id.no_m_time_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) callback.onResponse(null);
                dismissIfIdle(MultiplayerTimeOutDialog.this);
            }
        });

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            WindowManager.LayoutParams attr = getDialog().getWindow().getAttributes();
            if(attr != null) {
                // Only the width is changed; the height and the other window attributes keep their
                // current values.
                attr.width = (int)getResources().getDimension(R.dimen.dialog_large_width);
                this.getDialog().getWindow().setAttributes(attr);
            }
        }
    }

    /**
     * Dismissal is skipped when the fragment has no manager or when isStateSaved() on that manager returns
     * true.
     */
    public static void dismissIfIdle(@NonNull MultiplayerTimeOutDialog dialog) {
        // dismiss runs a fragment transaction, and running one after the manager has saved its
        // state throws, so the dialog simply stays until it is dismissed later.
        if(dialog.getFragmentManager() != null && !dialog.getFragmentManager().isStateSaved())
            dialog.dismiss();
    }
}
