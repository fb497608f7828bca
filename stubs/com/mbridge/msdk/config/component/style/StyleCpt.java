/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.mbridge.msdk.config.component.style;

public class StyleCpt {
    public static void g(StyleCpt target) { }
}
