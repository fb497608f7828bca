/*
 * Shows a message dialog that sets its layout in onCreate and hands the root view and the OK
 * button to listeners built around this dialog. It fills the OK text with the auto-play-enabled
 * string.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.nortalor.cyranix.R;

public class AutoPlayDialog extends Dialog {

    public AutoPlayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_auto_play);

        (this.findViewById(R.id.root_dialog_auto_play)).setOnClickListener(new AutoPlayRootDismissListener(this));
        (this.findViewById(R.id.btn_ok)).setOnClickListener(new AutoPlayOkListener(this));

        TextView txtOK = this.findViewById(R.id.txt_ok);

        // The text is set only when a context is available.
        if (this.getContext() != null) {
            txtOK.setText(this.getContext().getString(R.string.auto_play_enabled_msg));
        }

    }

}
