/*
 * Click handler whose onClick throws a NullPointerException on any click.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class SettingsUnusedClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
