/*
 * Stand-in for the User Messaging Platform consent API (not served). Consent is not required here: the info
 * update succeeds, no form is shown, ads may be requested and no privacy options entry point is needed.
 * Called members only.
 */
package com.google.android.ump;

/** Consent is not required here, so the parameters change nothing and are not kept. */
public class ConsentRequestParameters {
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
