package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Consumes taps on the content so they do not reach the dismissing root.
 */
class AlreadyLoginStatsDialog$5 implements View.OnClickListener {
    public AlreadyLoginStatsDialog$5() {
    }

    @Override
    public final void onClick(View view) {

    }
}
