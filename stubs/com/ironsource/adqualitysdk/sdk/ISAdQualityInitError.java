/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityInitError {
    public static com.ironsource.adqualitysdk.sdk.ISAdQualityInitError AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK;
}
