/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b() { }
    public static void a(android.content.Context context, SdkInitializationListener listener, String accountId, org.json.JSONObject consent) { }
    public static void b(SdkInitializationListener listener, String error) { }
}
