/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.unity3d.services.core.properties;

public class SdkProperties {
    public static void d(com.unity3d.ads.InitializationListener listener, int code, String message) { }

    public static void e(com.unity3d.ads.InitializationListener listener) { }
}
