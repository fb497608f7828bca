/*
 * Base for full-screen dialogs. onCreate inflates the subclass's layout from getLayoutId and then
 * wires whichever of the close, first and second buttons that layout contains to a shared click
 * listener. Subclasses fill in setupViews and may override the button, shown and hidden hooks.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.listeners.OnFunction3;

import java.lang.ref.WeakReference;

public abstract class DefaultDialog extends Dialog {
    public static final int DEFAULT_RESULT = 0;
    public boolean dismissible = true;
    public final DialogClickListener clickListener = new DialogClickListener(this, 5);
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly: getCallback returns null once the referent has been collected.
     */
    public WeakReference callbackRef;
    public View closeButton;
    public View firstButton;
    public View secondButton;

    public DefaultDialog(Context context) {
        super(context, R.style.fullscreeendialog_4);
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    /**
     * Each button is optional; an id missing from the layout leaves its field null and no listener
     * set.
     */
    public void bindButtons() {
        closeButton = findViewById(R.id.btnDialogClose);
        firstButton = findViewById(R.id.btnDialogFirst);
        secondButton = findViewById(R.id.btnDialogSecond);
        View button = this.firstButton;
        if (button != null) {
            button.setOnClickListener(clickListener);
        }

        button = this.secondButton;
        if (button != null) {
            button.setOnClickListener(clickListener);
        }

        button = this.closeButton;
        if (button != null) {
            button.setOnClickListener(clickListener);
        }

    }

    public void onButtonPressed(int button) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindButtons, because findViewById searches the inflated
        // content.
        this.setContentView(this.getLayoutId());
        this.bindButtons();
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public final OnFunction3 getCallback() {
        WeakReference ref = this.callbackRef;
        Object callback;
        if (ref == null) {
            callback = null;
        } else {
            callback = ref.get();
        }

        // The cast fails with ClassCastException if the stored referent is not an OnFunction3.
        return (OnFunction3) callback;
    }
}
