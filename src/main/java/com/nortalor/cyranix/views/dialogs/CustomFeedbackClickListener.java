/*
 * Handles CustomFeedbackDialog clicks, most of which concern the email privacy panel, with the
 * type chosen at construction. Types 0 and the default only collapse an expanded panel. Type 1
 * opens the issue spinner, then collapses. Type 2 toggles the panel, growing it with an overshoot
 * scale animation. Type 3 always calls collapseEmailPrivacy. The privacyExpanded flag and
 * privacyAnimator are shared with collapseEmailPrivacy, which keeps the toggle in step.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class CustomFeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final CustomFeedbackDialog dialog;

    public CustomFeedbackClickListener(CustomFeedbackDialog customFeedbackDialog, int i) {
        this.type = i;
        this.dialog = customFeedbackDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CustomFeedbackDialog customFeedbackDialog = this.dialog;
        switch (i) {
            case 0:
                if (customFeedbackDialog.privacyExpanded) {
                    customFeedbackDialog.collapseEmailPrivacy();
                    return;
                } else {
                    return;
                }
            case 1:
                // performClick opens the spinner as if it were tapped; an expanded panel is
                // collapsed after that.
                customFeedbackDialog.issueSpinner.performClick();
                if (customFeedbackDialog.privacyExpanded) {
                    customFeedbackDialog.collapseEmailPrivacy();
                    return;
                }
                return;
            case 2:
                // A second tap while expanded collapses the panel instead of growing it again.
                if (customFeedbackDialog.privacyExpanded) {
                    customFeedbackDialog.collapseEmailPrivacy();
                    return;
                } else if (customFeedbackDialog.emailPrivacyParent != null) {
                    // A panel shown for the first time starts from scale 0 and INVISIBLE, so it
                    // grows in from nothing.
                    if (customFeedbackDialog.emailPrivacyParent.getVisibility() == View.GONE) {
                        customFeedbackDialog.emailPrivacyParent.setScaleX(0.0f);
                        customFeedbackDialog.emailPrivacyParent.setScaleY(0.0f);
                        customFeedbackDialog.emailPrivacyParent.setVisibility(View.INVISIBLE);
                    }
                    // A running animator, such as a half-done collapse, is cancelled so two
                    // animators never set the scale at once.
                    ValueAnimator valueAnimator = customFeedbackDialog.privacyAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    // The new animation starts from the current scaleX: a panel caught at 0.4
                    // grows 0.4 to 1.0, while a first showing grows 0 to 1.0.
                    customFeedbackDialog.privacyAnimator = ValueAnimator.ofFloat(customFeedbackDialog.emailPrivacyParent.getScaleX(), 1.0f);
                    customFeedbackDialog.privacyAnimator.addUpdateListener(new DialogAnimationUpdateListener(customFeedbackDialog, 1));
                    // The overshoot goes briefly past scale 1.0 before settling, within the 300 ms
                    // duration.
                    customFeedbackDialog.privacyAnimator.setInterpolator(new OvershootInterpolator());
                    customFeedbackDialog.privacyAnimator.setDuration(300L);
                    customFeedbackDialog.privacyAnimator.start();
                    // The flag is raised at the start, not at the end, so a tap during the grow
                    // animation is treated as expanded and collapses it.
                    customFeedbackDialog.privacyExpanded = true;
                    customFeedbackDialog.emailPrivacyParent.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case 3:
                // Unlike the other types, this calls collapse without checking privacyExpanded.
                customFeedbackDialog.collapseEmailPrivacy();
                return;
            default:
                if (customFeedbackDialog.privacyExpanded) {
                    customFeedbackDialog.collapseEmailPrivacy();
                    return;
                }
                return;
        }
    }
}
