/*
 * Sign-out confirmation built on DefaultDialog. Each lifecycle hook passes itself to the callback
 * with a code: 0 on setup, -1 when shown and -2 when hidden. When no callback is set, each hook
 * just dismisses the dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;

import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils;

public class SignOutConfirmDialog extends DefaultDialog {

    public SignOutConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sign_out_confirm;
    }

    @Override
    public final void setupViews() {
        if (getCallback() != null) {
            getCallback().invoke(this, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public final void onShown() {
        if (getCallback() != null) {
            getCallback().invoke(this, -1);
            if(getContext() != null) {
                // Clearing the stored preferences and resetting the debug flag happen as soon as
                // the dialog is shown, and only when there is both a callback and a context.
                SharedPrefUtils.Companion.clearPreferences(getContext());
                CyraNixApp.isDebugMode = false;
            }
        } else {
            dismiss();
        }
    }

    @Override
    public final void onHidden() {
        if (getCallback() != null) {
            getCallback().invoke(this, -2);
        } else {
            dismiss();
        }
    }
}
