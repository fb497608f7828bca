/*
 * Asks the user to confirm joining a room and reports the answer to listener: accept passes
 * roomId, the cross passes null. Either button then closes the dialog unless state is already
 * saved. Title and description are filled from the fields once, when the view is built.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.MainActivityCallbackHandler;

/**
 * Confirms joining a room reached through a link. The caller sets roomId, entryFee and
 * listener before showing it.
 */
public class JoinRoomDialogFromDynamicLink extends DialogFragment {


    /**
     * Read only in onCreateView, so changing them after the view exists does not update the text.
     */
    public String roomId, entryFee;
    /**
     * Optional; when null the buttons only dismiss.
     */
    public MainActivityCallbackHandler listener;

    public JoinRoomDialogFromDynamicLink() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);

        // entryFee is the format argument of the description string, and an unset roomId shows in
        // the title as the text "null".
        final View view = inflater.inflate(R.layout.join_room_dialog_from_dynamic_link, container, false);
        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Null tells the listener the user declined.
                    listener.onResponse(null);
                }
                // Dismissing after state is saved would throw IllegalStateException, so the dialog
                // then stays open.
                if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.accept_to_join_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Accepting passes roomId. The listener is notified before the dialog
                    // closes.
                    listener.onResponse(roomId);
                }
                if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                    dismiss();
                }

            }
        });


        ((TextView) view.findViewById(R.id.desc_join_room)).setText(getResources().getString(R.string.join_room_from_dynamic_link_msg, entryFee));
        ((TextView) view.findViewById(R.id.title_join_room_dialog)).setText(roomId + "");


        return view;
    }


}
