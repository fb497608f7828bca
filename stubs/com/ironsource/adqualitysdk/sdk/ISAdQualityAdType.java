/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityAdType {
    public static ISAdQualityAdType fromInt(int a0) { return null; }
    public static com.ironsource.adqualitysdk.sdk.ISAdQualityAdType UNKNOWN;
}
