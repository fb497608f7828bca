/*
 * Holds a room-id text field and a join button for a dialog whose click handling lives in
 * joinClickListener. That listener must be assigned before onCreate runs, which happens on first
 * show, because it is attached to the button only then.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nortalor.cyranix.R;

/**
 * EnterRoomIdDialog is a user interface component that provides an input dialog for user enter room id
 * to join room.
 */
public class EnterRoomIdDialog extends Dialog {

    public static final int defaultFlag = 0;
    public EditText roomIdInput;
    public EnterRoomIdDialogListener listener;
    public View.OnClickListener joinClickListener;

    /**
     * darkBackgroundFlag is passed to Dialog as the theme resource id.
     */
    public EnterRoomIdDialog(final Context context, int darkBackgroundFlag) {
        super(context, darkBackgroundFlag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_enter_room_id);
        roomIdInput = findViewById(R.id.enterRoomId_challengeFragment);
        View btnJoinRoom = findViewById(R.id.joinRoom_challengeFragment);
        btnJoinRoom.setOnClickListener(joinClickListener);
    }

    public interface EnterRoomIdDialogListener {


    }

}
