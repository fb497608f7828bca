/*
 * Stand-in for the User Messaging Platform consent API's debug settings (not served). Consent is not required
 * here, so the debug settings change nothing and are not kept. Called members only.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String id) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
