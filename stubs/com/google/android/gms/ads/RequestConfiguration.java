/*
 * Stand-in for the Google Mobile Ads SDK public API (play-services-ads-api is not served). No ad network is
 * reached: initialisation completes, a load succeeds with a stand-in ad, show() reports shown, then the reward
 * for a rewarded ad, then dismissed. Called members only.
 */
package com.google.android.gms.ads;

import java.util.List;

/** No ad is requested, so the test devices are not kept. */
public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
