/*
 * Stand-in for the User Messaging Platform consent API (not served). Consent is not required here: the info
 * update succeeds, no form is shown, ads may be requested and no privacy options entry point is needed.
 * Called members only.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
