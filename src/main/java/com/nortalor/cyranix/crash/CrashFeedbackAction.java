/*
 * Runs one of two follow-ups for SendLogActivity when a CrashDialog button fires: index 0 opens
 * the splash screen through callStartMainActivity, and any other index only finishes the activity.
 */
package com.nortalor.cyranix.crash;

import com.nortalor.cyranix.utils.listeners.OnFunction1;

public final class CrashFeedbackAction implements OnFunction1 {
    public final SendLogActivity $activity;
    public final int $index;

    public CrashFeedbackAction(SendLogActivity activity, int i) {
        this.$index = i;
        this.$activity = activity;
    }

    @Override // com.nortalor.cyranix.utils.listeners.OnFunction1
    public final void invoke() {
        switch (this.$index) {
            case 0:
                SendLogActivity.callStartMainActivity(this.$activity);
                return;
            default:
                this.$activity.finish();
                return;
        }
    }
}
