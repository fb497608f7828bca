/*
 * Shows a feedback layout with like and dislike buttons, and a tap on either one closes the
 * dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nortalor.cyranix.R;

public class LikeDislikeFeedbackDialog extends Dialog {
    /**
     * Public constant 0, which both click handlers read.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected LikeDislikeFeedbackDialog(Context context) {
        // Only the context is taken here. The layout is set later, in onCreate.
        super(context);
    }

    /**
     * Final, so subclasses keep this layout and button wiring.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run before the findViewById calls below. Otherwise they return null and
        // setOnClickListener throws.
        setContentView(R.layout.dialog_feedback2);
        // Like and dislike both just dismiss, and their handlers are identical.
        findViewById(R.id.btn_like_game)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        int value = DEFAULT_VALUE;
                    }
                });
        findViewById(R.id.btn_dislike_game)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        int value = DEFAULT_VALUE;
                    }
                });
    }

    /**
     * Declares no methods, so this dialog never calls back through it.
     */
    public interface GameFeedbackListener {
    }
}
