/*
 * Shows the feedback layout as a plain Dialog and closes it when the share button or the layout's
 * root view is tapped. All of its listeners are attached in onCreate, so they exist only once the
 * dialog has been created and shown.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.nortalor.cyranix.R;

public class FeedbackDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Protected, so only subclasses or classes in this package can create it. The Dialog
     * superclass gets the given context.
     */
    protected FeedbackDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view has to be set before the findViewById calls below; otherwise they find
        // nothing and setting the listeners fails with a null reference.
        setContentView(R.layout.dialog_feedback);
        findViewById(R.id.btn_share_feedback)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        int value = DEFAULT_VALUE;
                    }
                });
        // Tapping the root also dismisses, so a tap anywhere on the background that no child view
        // handles closes the dialog just as the share button does.
        findViewById(R.id.root_dialog_feedback)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        int value = DEFAULT_VALUE;
                    }
                });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                int value = DEFAULT_VALUE;
            }
        });
    }

    public interface GameFeedbackListener {
    }
}
