/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package com.facebook;

public class y_2 {
    public y_2(Object accessToken, String graphPath, Object parameters, c0_2 httpMethod, w_2 callback, int flags) { }
    public void d() { }
}
