/*
 * Hides the system bars on decorView again whenever the system UI visibility changes, without
 * reading the new visibility flags.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.utils.Utilities;

public final class SystemUiVisibilityListener implements android.view.View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(View view) {
        this.decorView = view;
    }

    public final void onSystemUiVisibilityChange(int i) {
        Utilities.hideSystemUI(this.decorView);
    }
}
