/*
 * Click handler that dismisses AlreadyLoginStatsDialog directly, with no activity or state checks.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class StatsAvatarDismissListener implements View.OnClickListener {
    public final AlreadyLoginStatsDialog dialog;

    public StatsAvatarDismissListener(AlreadyLoginStatsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
