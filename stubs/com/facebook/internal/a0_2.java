/* Stand-in for an SDK-internal type that only the SDK cases of the merged dispatcher
 * indigg.view.fragments.DispatchRunnable name; the app never runs those cases. Called members only. */
package com.facebook.internal;

public class a0_2 {
    public interface Callback {
        void c(boolean enabled);
    }

    public Callback a;
    public y_2 b;
}
