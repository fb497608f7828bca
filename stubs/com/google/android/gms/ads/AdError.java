/*
 * Stand-in for the Google Mobile Ads SDK public API (play-services-ads-api is not served). No ad network is
 * reached: initialisation completes, a load succeeds with a stand-in ad, show() reports shown, then the reward
 * for a rewarded ad, then dismissed. Called members only.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
