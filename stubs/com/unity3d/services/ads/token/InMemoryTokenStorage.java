/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    public static void a(String token) { }
}
