/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package com.mbridge.msdk.tracker;

public class e_2 {
}
