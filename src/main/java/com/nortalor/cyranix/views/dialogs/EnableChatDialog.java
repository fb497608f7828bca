/*
 * Shows a confirmation popup with yes, no and close controls, and reports only a yes, through
 * Callback.onConfirm, dismissing afterwards. The close control always dismisses, while yes and no
 * do nothing unless callback is set. The activity field must be assigned before the dialog is
 * created, since onCreate sizes the window from its screen width.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;

public class EnableChatDialog extends Dialog implements View.OnClickListener {

    public TextView yesButton;
    public TextView noButton;
    public ImageView cancelButton;

    public Callback callback;
    public FragmentActivity activity;

    public EnableChatDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel_game_cross) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_yes) {
            // With no callback set, yes leaves the dialog open; onConfirm runs before dismiss.
            if (callback != null) {
                this.callback.onConfirm();
                this.dismiss();
            }
        } else if (v.getId() == R.id.btn_no) {
            if (callback != null) {
                this.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.enable_chat_popup);

        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        try {
            WindowManager.LayoutParams windowLayoutParams = this.getWindow().getAttributes();
            if (windowLayoutParams != null) {
                //Computing width accordingly to the device aspect ratio
                windowLayoutParams.width = (int) (Utilities.getScreenWidth(activity) / 1.3f);
                windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                this.getWindow().setAttributes(windowLayoutParams);
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
            e.printStackTrace();
        }

        this.getWindow().getAttributes().windowAnimations = R.style.ArenaPopupAppearing;

        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);
        cancelButton = findViewById(R.id.btn_cancel_game_cross);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Implemented by the caller to act on a confirmed yes; no and close report nothing.
     */
    public interface Callback {

        void onConfirm();
    }
}
