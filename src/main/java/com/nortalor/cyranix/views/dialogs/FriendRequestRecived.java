/*
 * Shows a notification dialog pinned to the top of the screen with the sender's avatar and a
 * message in one of three modes. With isSpecialNotificationUI set, reject is hidden, accept uses
 * SpecialInviteAcceptListener and a room invite message is shown. Otherwise a pending request
 * shows accept and reject, and an existing friend shows an online message plus a challenge button
 * when not in an online game. The caller fills the public fields before showing it, and
 * onCreateView reads them to build the view; only the two mode flags are written to the saved
 * state and read back.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.utils.Utilities;

public class FriendRequestRecived extends DialogFragment {

    public Callback callback ;

    public String senderName ;
    public String avatarUrl ;
    public boolean alreadyFriends ;
    public boolean isInOnlineGame;
    public String roomName ;
    public String inviteCode;
    public Intent acceptIntent ;
    public boolean isSpecialNotificationUI ;


    /**
     * DialogFragment dismissal commits a fragment transaction, which throws IllegalStateException
     * after state is saved, so it returns instead.
     */
    public final void dismissDialog() {

        if (getFragmentManager() == null || getFragmentManager().isStateSaved()) {
            return;
        }
        dismiss();

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_3);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to precede setting the window's content, so it runs before the view
        // is built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE );
        getDialog().getWindow().setDimAmount(0.75f);
        if (savedInstanceState != null) {
            // The current field values serve as defaults when a key is absent.
            isSpecialNotificationUI = savedInstanceState.getBoolean("isSpecialNotificationUI", isSpecialNotificationUI);
            isInOnlineGame = savedInstanceState.getBoolean("isInOnlineGame", isInOnlineGame);
        }
        View view = inflater.inflate(R.layout.in_game_friend_request_notification, container, false);

        final ImageView userPic = view.findViewById(R.id.senderAvtar);

        TextView textView = view.findViewById(R.id.notification_msg);
        final TextView spTextView = view.findViewById(R.id.sp_notification_msg);

        // Accept and reject get listeners only for a pending request; for an existing friend both
        // are hidden, and in special mode only accept remains.
        if(!isSpecialNotificationUI) {
            if (!alreadyFriends) {

                view.findViewById(R.id.reject_friend_request).setOnClickListener(new FriendRequestRejectListener(this));

                view.findViewById(R.id.accepted_friend_request).setOnClickListener(new FriendRequestAcceptListener(this));

            } else {
                view.findViewById(R.id.reject_friend_request).setVisibility(View.GONE);
                view.findViewById(R.id.accepted_friend_request).setVisibility(View.GONE);

            }
        } else {
            view.findViewById(R.id.reject_friend_request).setVisibility(View.GONE);
            view.findViewById(R.id.accepted_friend_request).setOnClickListener(new SpecialInviteAcceptListener(this));
        }

        // The close button gets its listener in every mode.
        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new FriendRequestCloseListener(this));

        // Without an avatar URL the image view keeps its layout content.
        if(avatarUrl != null){
            Utilities.showCircularUserAvatar(getContext(), userPic,avatarUrl);
        }

        if(!isSpecialNotificationUI) {

            // With no senderName the message keeps its layout text in both non-special modes.
            if (senderName != null) {

                if (!alreadyFriends) {
                    String msg = getString(R.string.friend_request_recieved_msg, senderName);
                    textView.setText(msg);
                } else {


                    // The challenge button appears only outside an online game and only when the
                    // layout contains it.
                    if (!isInOnlineGame) {
                        View viewById = view.findViewById(R.id.btnChallengeNow);
                        if (viewById != null) {
                            viewById.setVisibility(View.VISIBLE);
                            viewById.setOnClickListener(new DialogClickListener(this, 8));
                        }
                    }
                    String msg = getString(R.string.frn_online_noti_msg, senderName);
                    textView.setText(msg);
                }
            }
        }else{
            // Fills senderName, roomName and inviteCode into one message and swaps which text view
            // is visible.
            String msg = getString(R.string.special_room_invite_fcm_msg, senderName, roomName, inviteCode);
            spTextView.setText(msg);
            textView.setVisibility(View.GONE);
            spTextView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the ones onCreateView reads back on recreation.
        outState.putBoolean("isSpecialNotificationUI", isSpecialNotificationUI);
        outState.putBoolean("isInOnlineGame", isInOnlineGame);
    }

    /**
     * Pins the window to the top edge at full width, as tall as its strip, every time it starts.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            WindowManager.LayoutParams params = d.getWindow().getAttributes();
            if (params != null) {
                params.gravity = Gravity.TOP | Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }
}
