/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static void b(com.unity3d.ads.core.domain.InternalLoadListener listener) { }
}
