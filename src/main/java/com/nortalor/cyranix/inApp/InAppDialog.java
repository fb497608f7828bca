/*
 * A sliding dialog reports the outcome of an in-app purchase. The constructor keeps an error code,
 * and onCreate turns that code into a message in the dialog body. The dialog widens itself to full
 * screen width and wires two buttons to one shared listener. That listener forwards to the
 * optional InAppDialogCallback, which a caller sets on the public field before the buttons are
 * tapped.
 */
package com.nortalor.cyranix.inApp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortalor.cyranix.R;

public class InAppDialog extends Dialog {

    public static final int NO_ERROR = 0;

    /**
     * Stays null until a caller assigns it. Clicks made while it is null are ignored, not queued.
     */
    public InAppDialogCallback callback = null;

    /**
     * One listener serves both buttons and picks the action by view id. A click on any other view
     * does nothing.
     */
    public final View.OnClickListener clickListener = v -> {

        // Clicks from a view that is INVISIBLE or GONE are dropped.
        if(v.getVisibility()==View.VISIBLE) {
            int id = v.getId();
            if (id == R.id.contact_inAppDialog) {
                if (callback != null) {
                    callback.onContactClicked();
                }
            } else if (id == R.id.ok_inAppDialog) {
                if (callback != null) {
                    callback.onOkClicked();
                }
            }
        }
    };

    public final Context context;

    public final int errorCode;

    public InAppDialog(@NonNull Context context, int errorCode) {
        super(context, R.style.SlidingDialog);
        this.context = context;
        this.errorCode = errorCode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_inapp);

        // Resizing the window is best effort. Any exception here, such as a null window, is
        // printed, and the layout is still filled in below.
        try {

            WindowManager.LayoutParams lp;
            lp=getWindow().getAttributes();
            if(lp!=null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().setAttributes(lp);
            }

        }
        catch (Exception err)
        {
            err.printStackTrace();
        }

        TextView msg=findViewById(R.id.msg_inAppDialog);
        Button contact=findViewById(R.id.contact_inAppDialog);
        // The contact button alone gets the emphasis animation. It starts before the message is
        // set.
        contact.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_emphasis));
        contact.setOnClickListener(clickListener);
        findViewById(R.id.ok_inAppDialog).setOnClickListener(clickListener);


        // Codes 1 and 1000 give the timeout text. Codes 400 and 404 give the same invalid-purchase
        // text. Code 10001 gives a fixed literal, not a resource. Codes 502 and 10002 give the
        // server-error text, and so does any other value. NO_ERROR (0), for example, has no case,
        // so it shows the server-error message.
        switch (errorCode) {
            case 1: {
                msg.setText(context.getString(R.string.purchase_fail_timeout));
                break;
            }

            case 400: {
                msg.setText(context.getString(R.string.google_not_verified_invalid_purchase));
                break;
            }

            case 404:{
                msg.setText(context.getString(R.string.google_not_verified_invalid_purchase));
                break;
            }

            case 502:{
                msg.setText(context.getString(R.string.purchase_fail_server_error));
                break;
            }

            case 1000:{
                msg.setText(context.getString(R.string.purchase_fail_timeout));
                break;

            }

            case 10001: {
                msg.setText("We have already reflected this purchase into your account");
                break;

            }

            case 10002: {
                msg.setText(context.getString(R.string.purchase_fail_server_error));

                break;
            }

            default: {
                msg.setText(context.getString(R.string.purchase_fail_server_error));
            }
        }
    }

    public interface InAppDialogCallback
    {
        void onContactClicked();

        void onOkClicked();
    }
}
