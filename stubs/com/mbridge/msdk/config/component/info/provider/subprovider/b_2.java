/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class b_2 {
    public static void a(b_2 target) { }
}
