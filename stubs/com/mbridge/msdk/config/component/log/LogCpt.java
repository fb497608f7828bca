/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package com.mbridge.msdk.config.component.log;

public class LogCpt {
    public static boolean g(com.mbridge.msdk.tracker.e_2 event) { return false; }
}
