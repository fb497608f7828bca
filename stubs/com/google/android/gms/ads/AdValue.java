/*
 * Stand-in for the Google Mobile Ads SDK public API (play-services-ads-api is not served). No ad network is
 * reached: initialisation completes, a load succeeds with a stand-in ad, show() reports shown, then the reward
 * for a rewarded ad, then dismissed. Called members only.
 */
package com.google.android.gms.ads;

public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
