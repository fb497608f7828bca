/*
 * Shows a fixed notification message from resources in a plain dialog. The OK button calls
 * callback.onConfirm and then closes; a tap on the root view closes without calling it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;

public class KingOfWeekNotificationDialog extends Dialog {

    /**
     * Optional; set before OK is pressed. When null, OK just closes.
     */
    public CallBack callback;

    public KingOfWeekNotificationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_king_of_week);
        // Tapping anywhere on the root dismisses without notifying callback.
        findViewById(R.id.root_dialog_auto_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });

        // The text comes from a string resource, so it is the same every time the dialog opens.
        TextView txt_ok = findViewById(R.id.txt_ok);
        if (getContext() != null) {
            txt_ok.setText(getContext().getString(R.string.king_of_the_week_notification));
        }

    }

    /**
     * Implemented by the caller to react to the OK button only.
     */
    public interface CallBack {
        void onConfirm();
    }
}
