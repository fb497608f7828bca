/*
 * Shows a quit confirmation in a dimmed dialog with no title. The quit button calls the listener's
 * onQuit and then closes the dialog. The cross, the cancel button and a tap on the root only close
 * it. Every close is checked with isAttached, so dismiss is never tried without a fragment manager
 * or after state has been saved.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;

//ChatBlock dialog
public class ChatBlockDialog extends DialogFragment {
    /**
     * Set by the caller; when it is null a quit tap only closes the dialog.
     */
    public ChatBlockListener listener;

    public interface ChatBlockListener {
        void onQuit();
    }

    public ChatBlockDialog() {
    }

    // Checks that the fragment manager is there and allows dismissing the dialog
    public static boolean isAttached(ChatBlockDialog f) {
        // dismiss after onSaveInstanceState throws, which is why every button checks this before
        // closing.
        return f.getFragmentManager() != null && !f.getFragmentManager().isStateSaved();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.dialog_chat_block_quit, container, false);
        view.findViewById(R.id.btn_quit_game).setOnClickListener(v -> {
            // Copied to a local so that the null check and the call use the same reference.
            ChatBlockListener listener = this.listener;
            if (listener != null) {
                listener.onQuit();
            }
            if (isAttached(this)) {
                dismiss();
            }

        });
        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(v -> {
            if (isAttached(this)) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel_game).setOnClickListener(v -> {
            if (isAttached(this)) {
                dismiss();
            }
        });
        view.findViewById(R.id.root_dialog_game_quit).setOnClickListener(v -> {
            if (isAttached(this)) {
                dismiss();
            }
        });
        return view;
    }

}
