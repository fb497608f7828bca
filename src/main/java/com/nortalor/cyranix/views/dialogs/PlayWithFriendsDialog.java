/*
 * Shows a plain Dialog built from dialog_play_with_friends. Its fl_root view and its cancel button
 * both close it. Taps on rl_root_dialog_friends_play are taken by an empty listener and do
 * nothing.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.nortalor.cyranix.R;

public class PlayWithFriendsDialog extends Dialog {
    /**
     * The constructor is protected, so only this package or a subclass can create the dialog.
     */
    protected PlayWithFriendsDialog(Context context) {
        super(context);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                PlayWithFriendsDialog.this.dismiss();
            }
        });
        // The content view must be set before the findViewById calls below, which would otherwise
        // find nothing.
        setContentView(R.layout.dialog_play_with_friends);

        findViewById(R.id.rl_root_dialog_friends_play).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        findViewById(R.id.fl_root_dialog_friends_play).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PlayWithFriendsDialog.this.dismiss();
            }
        });

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PlayWithFriendsDialog.this.dismiss();
            }
        });

        findViewById(R.id.btn_login_to_fb).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
    }

}
