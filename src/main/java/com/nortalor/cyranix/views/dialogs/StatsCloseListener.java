/*
 * Click handler that dismisses AlreadyLoginStatsDialog with no checks before calling dismiss().
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class StatsCloseListener implements View.OnClickListener {
    public final AlreadyLoginStatsDialog dialog;

    public StatsCloseListener(AlreadyLoginStatsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
