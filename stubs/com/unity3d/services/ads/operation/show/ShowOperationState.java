/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void a(ShowOperationState target) { }
}
