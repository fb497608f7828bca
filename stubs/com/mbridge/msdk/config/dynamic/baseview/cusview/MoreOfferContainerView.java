/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class MoreOfferContainerView {
    public static void b(MoreOfferContainerView target) { }
}
