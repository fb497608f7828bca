/*
 * Feeds a ValueAnimator's current float into dialog views on every frame, with a case id choosing
 * which views. Cases 0 and 1 apply the value as both scale factors of the feedback dialog's
 * privacy popup. Any other case slides the spin wheel's reward views and two side lights apart and
 * fades them. The animated value must be a Float, or the cast throws.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.ValueAnimator;
import android.view.View;

public final class DialogAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int caseId;

    public DialogAnimationUpdateListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        switch (caseId) {

            case 0:
                CustomFeedbackDialog customFeedbackDialog = (CustomFeedbackDialog) target;
                float value = (float) animation.getAnimatedValue();
                customFeedbackDialog.emailPrivacyParent.setScaleX(value);
                customFeedbackDialog.emailPrivacyParent.setScaleY(value);
                break;
            case 1:
                CustomFeedbackDialog linkPrivacyDialog = (CustomFeedbackDialog) target;
                float value2 = (float) animation.getAnimatedValue();
                linkPrivacyDialog.emailPrivacyParent.setScaleX(value2);
                linkPrivacyDialog.emailPrivacyParent.setScaleY(value2);
                break;
            default:
            case 2:
                DailySpinWheelDialog dialog = (DailySpinWheelDialog) target;
                float v = (float) animation.getAnimatedValue();
                // At v = 0.5 the offset is 150 px and alpha 0.5; at v = 1 the views sit 300 px out
                // and are fully transparent.
                float translationX = v * 300f;
                float v2 = (1f - v);
                float value3 = -translationX;
                // rightRewardViews and light D take the negative offset and leftRewardViews and
                // light C the positive one, so the two groups move in opposite directions.
                for (View lView : dialog.rightRewardViews) {
                    lView.setTranslationX(value3);
                    lView.setAlpha(v2);
                }
                for (View rView : dialog.leftRewardViews) {
                    rView.setTranslationX(translationX);
                    rView.setAlpha(v2);
                }
                dialog.lightImageD.setTranslationX(value3);
                dialog.lightImageD.setAlpha(v2);
                dialog.lightImageC.setTranslationX(translationX);
                dialog.lightImageC.setAlpha(v2);
                break;
        }

    }
}
