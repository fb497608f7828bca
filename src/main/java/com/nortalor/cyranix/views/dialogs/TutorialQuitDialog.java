/*
 * Asks whether to leave the tutorial. It offers a quit button, two cancel buttons and a clickable
 * root layout, and every one of them tries to close the dialog. Only the quit button calls back,
 * through GameQuitListener.onQuit, which the host assigns to quitListener before showing. Tap
 * sounds play only when that listener is set, so a dialog shown without one stays silent. Every
 * handler dismisses through canDismiss, which skips dismissal once the fragment manager has saved
 * its state.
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
import com.nortalor.cyranix.utils.media.SoundHandler;

public class TutorialQuitDialog extends DialogFragment {

    /**
     * When null, the quit button does nothing but close the dialog, and no button plays a sound.
     */
    public GameQuitListener quitListener;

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


        View view = inflater.inflate(R.layout.dialog_tutorial_quit, container, false);


        view.findViewById(R.id.btn_quit_game).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                if (quitListener != null) {
                    // onQuit runs before the sound and before dismissal, so the listener is called
                    // while the dialog is still attached.
                    quitListener.onQuit();
                    SoundHandler.playTap(getContext());
                }
                if (canDismiss(TutorialQuitDialog.this)) {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                if (quitListener != null) {
                    SoundHandler.playTap(getContext());
                }
                if (canDismiss(TutorialQuitDialog.this)) {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_cancel_game).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                if (quitListener != null) {
                    SoundHandler.playTap(getContext());
                }
                if (canDismiss(TutorialQuitDialog.this)) {
                    dismiss();
                }
            }
        });
        // A tap on the root layout closes the dialog silently, without a sound or a callback.
        view.findViewById(R.id.root_dialog_game_quit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                if (canDismiss(TutorialQuitDialog.this)) {
                    dismiss();
                }
            }
        });

        return view;
    }

    /**
     * Shared by every handler here. True only when a fragment manager exists and its isStateSaved() returns
     * false.
     */
    public static boolean canDismiss(TutorialQuitDialog tutorialQuitDialog) {
        return tutorialQuitDialog.getFragmentManager() != null && !tutorialQuitDialog.getFragmentManager().isStateSaved();
    }

    /**
     * Implemented by the host to react when the user confirms leaving the tutorial.
     */
    public interface GameQuitListener {
        void onQuit();
    }
}
