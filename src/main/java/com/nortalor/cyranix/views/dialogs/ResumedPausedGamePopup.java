/*
 * Full-screen dialog fragment that asks whether to resume a paused game. onCreateView removes the
 * title bar, dims the screen behind it at 0.75 and wires three buttons to separate listener
 * classes that share this fragment's pauseListener. The yes button sends a new non-null Object,
 * the no button sends null, and the close button dismisses without calling the listener.
 * pauseListener is a plain public field, so callers set it before showing, and it is not restored
 * after the fragment is recreated.
 */
package com.nortalor.cyranix.views.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;

public class ResumedPausedGamePopup extends DialogFragment {
    public com.nortalor.cyranix.views.main.LobbyCallbacks pauseListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.dialog_resumed_paused_game, container, false);
        rootView.findViewById(R.id.close_m_time_out).setOnClickListener(new ResumePopupCloseListener(this));
        rootView.findViewById(R.id.yes_resume).setOnClickListener(new ResumePopupYesListener(this));
        rootView.findViewById(R.id.no_resume).setOnClickListener(new ResumePopupNoListener(this));
        return rootView;
    }
}
