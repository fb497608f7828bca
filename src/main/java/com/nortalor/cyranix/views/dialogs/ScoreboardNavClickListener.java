/*
 * Handles clicks on a scoreboard dialog's navigation controls. Mode 0 closes the dialog, but only
 * while it is resumed. Mode 1 steps the round back, and mode 2 or any other value steps it
 * forward; both then scroll the pager with animation and refresh the round display.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

public final class ScoreboardNavClickListener implements View.OnClickListener {
    public final int mode;
    public final ScoreboardTeamDialog dialog;

    public ScoreboardNavClickListener(ScoreboardTeamDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ScoreboardTeamDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                if (dialog.resumed) {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (dialog.currentRound > 0) {
                    dialog.currentRound--;
                }
                dialog.roundPager.setCurrentItem(dialog.currentRound, true);
                dialog.updateRoundUi();
                break;
            default:
                // The round stays within 0..lastRound. At either end the pager is still moved to
                // the unchanged round and the UI is redrawn.
                if (dialog.currentRound < dialog.lastRound) {
                    dialog.currentRound++;
                }
                dialog.roundPager.setCurrentItem(dialog.currentRound, true);
                dialog.updateRoundUi();
                break;
        }
    }
}
